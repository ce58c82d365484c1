/*
 * Full-screen viewer that pages through a list of image URLs passed in the launching intent,
 * starting at a requested index. onCreate reads the list and the start index, then resetScroll
 * wires an ImagePagerAdapter with this activity as its listener and keeps an "n/total" indicator
 * in step with page changes. Tapping an image closes the viewer with a fade. Long-pressing an
 * image loads it through Glide, saves it to the album and reports the outcome in a toast.
 */
package com.garledex.huamao.module.common;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.TextView;

import com.garledex.android.common.glide.GlideUtils;
import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.sdk.util.FileUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.photoview.HackyViewPager;
import com.belvara.android.bar.StatusBarHelper;

import java.io.File;
import java.util.ArrayList;

public class ImagesPreviewActivity extends BaseActivity implements ImagePagerAdapter.OnImageActionListener {
    private TextView pageIndicator;
    private ArrayList<String> imageUrls;
    private int currentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hm_activity_preview);
        overridePendingTransition(R.anim.hh_alpha_in_200, R.anim.hh_alpha_out_200);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The "items" extra must be a serializable list of URL strings; a null or empty list ends
        // the activity at once.
        imageUrls = (ArrayList<String>) getIntent().getSerializableExtra("items");
        if (!ValidationUtils.isNotEmpty(imageUrls)) {
            finish();
        } else {
            currentPosition = getIntent().getIntExtra("pos", 0);
            // A start index at or past the end falls back to the first image, e.g. pos 7 with 5
            // images opens image 1.
            if (currentPosition >= imageUrls.size()) {
                currentPosition = 0;
            }
            // Must be found before resetScroll, which writes the first indicator text into it.
            pageIndicator = (TextView) findViewById(R.id.tv_pos);
            resetScroll();
        }
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void setupStatusBar() {
        statusBar = StatusBarHelper.with(this);
        statusBar.setDarkFont(true).apply();
    }

    @Override
    public void onImageLongClick(String imageUrl) {
        saveImage(imageUrl);
    }

    @Override
    public void onImageTap() {
        // Applied after finish so the closing fade replaces the default exit animation.
        finish();
        overridePendingTransition(R.anim.hh_alpha_in_200, R.anim.hh_alpha_out_200);
    }

    public void updatePageIndicator(int position) {
        currentPosition = position;
        // The zero-based page becomes a 1-based label: position 2 of 5 images shows 3/5.
        pageIndicator.setText(currentPosition + 1 + "/" + imageUrls.size());
    }


    private void resetScroll() {
        if (imageUrls != null && imageUrls.size() > 0) {
            HackyViewPager viewPager = (HackyViewPager) findViewById(R.id.view_pager);
            ImagePagerAdapter adapter = new ImagePagerAdapter(imageUrls);
            adapter.setOnImageActionListener(this);
            viewPager.setAdapter(adapter);
            // The listener is added after the first page is set, so the starting page is not
            // reported through it; the text set below covers that case.
            viewPager.setCurrentItem(currentPosition);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    updatePageIndicator(position);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        pageIndicator.setText(String.format("%d/%d", currentPosition + 1, imageUrls.size()));
    }

    private void saveImage(String imageUrl) {
        GlideUtils.getBitmap(this, imageUrl, new GlideUtils.OnImageReadyListener() {
            @Override
            public void onImageReady(Bitmap bitmap) {
                saveBitmap(bitmap);
            }
        });
    }

    private void saveBitmap(Bitmap bitmap) {
        // Starts as the failure message and switches to success only when the album save returns a
        // non-empty path; a null bitmap skips saving.
        String toastStr = getResources().getString(R.string.save_images_error);
        if (bitmap != null) {
            String path = FileUtils.saveBitmapToAlbum(this, bitmap);
            if (ValidationUtils.isNotEmpty(path)) {
                toastStr = getResources().getString(R.string.save_images_success);
            }
            // Exceptions while resolving the saved file, such as from a null path, are caught and
            // logged so the toast below still appears.
            try {
                File sdFile = new File(path);
                Uri uri = FileUtils.getImageContentUri(this, sdFile);
                FileUtils.getFilePathFromUri(ImagesPreviewActivity.this, uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        showToast(toastStr);
    }
}
