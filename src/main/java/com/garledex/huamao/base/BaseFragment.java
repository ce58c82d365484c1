/*
 * Base fragment that copies the host BaseActivity's source page name and id into pageName and
 * pageId once the activity is created, and cancels toasts on every pause.
 */
package com.garledex.huamao.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    protected String pageName;
    protected String pageId;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hosts that are not a BaseActivity leave both fields null.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            pageName = ((BaseActivity) getActivity()).getFromPage();
            pageId = ((BaseActivity) getActivity()).getFromPageId();
        }
    }

    public void onLoad() {

    }

    @Override
    public void onPause() {
        super.onPause();
        com.belvara.android.toast.util.ToastUtils.cancel();
    }
}
