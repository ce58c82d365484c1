// Stand-in for the Alipay payment SDK (not served by any registry): only the members this app calls.
package com.alipay.sdk.app;

import com.alipay.sdk.util.H5PayResultModel;

public interface H5PayCallback {

    void onPayResult(H5PayResultModel result);
}
