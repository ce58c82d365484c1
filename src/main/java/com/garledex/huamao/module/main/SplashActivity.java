/*
 * Takes the advert cell if there is one and arms a timer. Every way out (timer, tap on the advert,
 * skip, back) goes through openMain, and the opened flag lets only the first of them start
 * MainActivity.
 */
package com.garledex.huamao.module.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.GlobalState;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.Cell;
import com.garledex.huamao.sdk.util.ImageLoader;
import com.garledex.huamao.sdk.util.JsonUtils;

/**
 * Splash advert: shows the first cell of the Block kept in GlobalState.getSplashBlock(), then opens
 * MainActivity. A tap on the advert hands its skipEvent to MainActivity ("skipEvent" extra, as
 * LoadActivity does); "skip" opens MainActivity at once.
 */
public class SplashActivity extends Activity {

    /**
     * Milliseconds the advert stays up before the timer opens MainActivity.
     */
    private static final long SHOW_TIME = 3000;

    /**
     * Created without a looper, so it posts to the thread that builds the activity, the main
     * thread.
     */
    private final Handler handler = new Handler();
    /**
     * Set by the first openMain call; later calls from the timer, a tap or back return at once.
     */
    private boolean opened;
    private final Runnable openMain = new Runnable() {
        @Override
        public void run() {
            openMain(null);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hm_activity_splash);

        Block block = GlobalState.getSplashBlock();
        // A null block, a null list or an empty list gives no cell; the image then gets no click
        // listener.
        final Cell cell = block != null && block.cellList != null && !block.cellList.isEmpty() ? block.cellList.get(0) : null;
        if (cell != null) {
            ImageView image = (ImageView) findViewById(R.id.splash_image);
            ImageLoader.loadImage(this, cell.imageUrl, 0, 0, image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The skipEvent is turned back into JSON for MainActivity to parse; a cell
                    // without one opens MainActivity plainly.
                    openMain(cell.skipEvent != null ? JsonUtils.toJson(cell.skipEvent) : null);
                }
            });
        }
        findViewById(R.id.splash_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMain(null);
            }
        });
        // With no cell the delay is 0, so MainActivity opens as soon as the posted runnable runs
        // instead of after 3000 ms.
        handler.postDelayed(openMain, cell == null ? 0 : SHOW_TIME);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops the timer from starting MainActivity after this
        // activity is gone.
        handler.removeCallbacks(openMain);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the app here; it acts like skip.
        openMain(null);
    }

    private void openMain(String skipEvent) {
        if (opened) return;
        opened = true;
        Intent intent = new Intent(this, MainActivity.class);
        if (skipEvent != null) intent.putExtra("skipEvent", skipEvent);
        startActivity(intent);
        finish();
    }
}
