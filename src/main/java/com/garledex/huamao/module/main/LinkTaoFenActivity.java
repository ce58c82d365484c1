package com.garledex.huamao.module.main;

import android.app.Activity;
import android.os.Bundle;

/**
 * Transit screen of the partner link; nothing in the app starts it. TfPushIntentService keeps the
 * global push dialog off it, so it only closes itself.
 */
public class LinkTaoFenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
