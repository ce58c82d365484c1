// Stand-in for the Alipay payment SDK (not served by any registry): only the members this app calls.
package com.alipay.sdk.util;

/** Outcome of an intercepted web payment. */
public class H5PayResultModel {

    private String returnUrl = "";

    public String getReturnUrl() {
        return returnUrl;
    }
}
