/*
 * Shows the guide layout. Both the start button and back lead to openMain, which opens
 * MainActivity with this activity's extras and then closes the guide.
 */
package com.garledex.huamao.module.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.garledex.huamao.R;

/**
 * First-run guide (LoadActivity opens it once per install). It passes every extra it received
 * ("router", "skipEvent", ...) on to MainActivity.
 */
public class GuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hm_activity_guide);
        findViewById(R.id.guide_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMain();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close the guide; like the start button it moves on to MainActivity,
        // so the guide never ends without reaching it.
        openMain();
    }

    private void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // With no intent or no extras, MainActivity is opened with a plain intent.
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        // Finishing here keeps back in MainActivity from returning to the guide.
        finish();
    }
}
