package com.garledex.huamao.module.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garledex.huamao.R;

/**
 * Update prompt, started by LoadActivity for result 1001 with the server's "isUpdateForce"
 * ("1"/"0"), "updateTitle", "updateUrl", "updateVersion" and "fromFlag". RESULT_OK tells
 * LoadActivity to stop (the user goes to update, or a forced update is refused); any other result
 * lets loading go on.
 */
public class UpdateActivity extends Activity {

    private boolean force;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hm_activity_update);

        force = "1".equals(getIntent().getStringExtra("isUpdateForce"));
        final String url = getIntent().getStringExtra("updateUrl");
        String version = getIntent().getStringExtra("updateVersion");

        ((TextView) findViewById(R.id.update_title)).setText(getIntent().getStringExtra("updateTitle"));
        ((TextView) findViewById(R.id.update_version)).setText(TextUtils.isEmpty(version) ? "" : "V" + version);

        View cancel = findViewById(R.id.update_cancel);
        cancel.setVisibility(force ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.update_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download link is opened outside the app (AppVersion.updateUrl)
                if (!TextUtils.isEmpty(url)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A forced update cannot be skipped: backing out stops the loading too.
        setResult(force ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
