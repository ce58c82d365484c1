/*
 * Shows promotional share items full screen, using QrPagerAdapter with the items and start page
 * from the "items" and "pos" intent extras. Unlike the product preview, nothing is fetched first,
 * so the pager is built right away in onCreate. A "current/total" label follows page changes. A
 * tap closes the screen with a fade. A long press saves a snapshot of the page's sub-container to
 * the photo album and shows a toast with the result.
 */
package com.garledex.huamao.module.share.cycle;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.data.network.api.model.ShareItem2;
import com.garledex.huamao.sdk.util.FileUtils;
import com.garledex.huamao.sdk.util.ScreenUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.photoview.HackyViewPager;
import com.belvara.android.bar.StatusBarHelper;

import java.io.File;
import java.util.ArrayList;

public class SharePropagandaPreviewActivity extends BaseActivity implements QrPagerAdapter.QrItemListener {

    private int position = 0;
    private TextView positionText;
    private ArrayList<ShareItem2> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hm_activity_preview);
        overridePendingTransition(R.anim.hh_alpha_in_200, R.anim.hh_alpha_out_200);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        items = (ArrayList<ShareItem2>) getIntent().getSerializableExtra("items");
        // A missing or empty list closes the screen; otherwise at least one item is guaranteed
        // below.
        if (!ValidationUtils.isNotEmpty((items))) {
            finish();
        } else {
            position = getIntent().getIntExtra("pos", 0);
            // An out-of-range start falls back to 0, for example pos -1.
            if (position < 0 || position >= items.size()) {
                position = 0;
            }
            positionText = (TextView) findViewById(R.id.tv_pos);
            resetScroll();
        }
    }

    private void resetScroll() {
        if (items != null && items.size() > 0) {
            HackyViewPager viewPager = (HackyViewPager) findViewById(R.id.view_pager);
            // The pager is made 1.5 times the screen height.
            viewPager.getLayoutParams().height = (int) (ScreenUtils.getScreenHeight() * 1.5);
            QrPagerAdapter pagerAdapter = new QrPagerAdapter(items);
            pagerAdapter.setListener(this);
            viewPager.setAdapter(pagerAdapter);
            // The start page is set before the listener is added, so it never goes through
            // updatePosition; the label is set below instead.
            viewPager.setCurrentItem(position);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    updatePosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        // For position 0 and 4 items this shows "1/4".
        positionText.setText(String.format("%d/%d", position + 1, items.size()));
    }

    @Override
    protected void setupStatusBar() {
        statusBar = StatusBarHelper.with(this);
        statusBar.setDarkMode(true).apply();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onLongClick(View v) {
        // v is the sub-container passed by QrPagerAdapter, so only that region is saved, not the
        // whole page.
        saveViewImage(v);
    }

    @Override
    public void onPreviewClick() {
        finish();
        overridePendingTransition(R.anim.hh_alpha_in_200, R.anim.hh_alpha_out_200);
    }

    public void updatePosition(int pos) {
        position = pos;
        positionText.setText((position + 1) + "/" + items.size());
    }

    private void saveViewImage(View view) {
        Bitmap bitmap=null;
        if (view != null) {
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            bitmap = view.getDrawingCache();
        }
        // Stays the error message unless saving returns a non-empty URI string.
        String msg = getResources().getString(R.string.save_images_error);
        if (bitmap != null) {
            String uriString = FileUtils.saveBitmapToAlbum(this, bitmap);
            msg = ValidationUtils.isNotEmpty(uriString) ?
                    getResources().getString(R.string.save_images_success) : msg;
            try {
                // Exceptions here are only printed, and the toast message stays as already chosen.
                FileUtils.getFilePathFromUri(this, FileUtils.getImageContentUri(this, new File(uriString)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        showToast(msg);
    }
}
