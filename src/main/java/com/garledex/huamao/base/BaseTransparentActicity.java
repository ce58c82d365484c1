/*
 * Base for see-through screens: opening and closing run with no transition animation, the status
 * bar is made transparent without the top-margin shift, and a swipe never finishes the screen.
 */
package com.garledex.huamao.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class BaseTransparentActicity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupStatusBar() {
        statusBar = com.belvara.android.bar.StatusBarHelper.with(this);
        statusBar.transparentStatusBar().apply();
    }

    @Override
    protected boolean canFinishOnSwipe() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
