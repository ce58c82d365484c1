/*
 * Shows share items full screen in a swipeable pager. The items come from the "items" intent
 * extra, and the pager starts at the "pos" extra. The pager is not built until one background
 * image has been fetched, and that bitmap is handed to PreviewPagerAdapter for every page. A label
 * shows "current/total" and follows page changes. A tap closes the screen with a fade. A long
 * press snapshots the pressed page and saves it to the photo album, with a toast reporting the
 * result.
 */
package com.garledex.huamao.module.share.cycle;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.garledex.android.common.glide.GlideUtils;
import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.data.cache.AppConfigCache;
import com.garledex.huamao.data.network.api.model.ShareItem2;
import com.garledex.huamao.sdk.util.FileUtils;
import com.garledex.huamao.sdk.util.ImageLoader;
import com.garledex.huamao.sdk.util.ScreenUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.photoview.HackyViewPager;
import com.belvara.android.bar.StatusBarHelper;

import java.io.File;
import java.util.ArrayList;

public class SharePreviewActivity extends BaseActivity implements PreviewPagerAdapter.PreviewItemListener {

    /**
     * Zero-based; the label shows it plus one.
     */
    private int position = 0;
    private TextView positionText;
    private ArrayList<ShareItem2> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hm_activity_preview);
        overridePendingTransition(R.anim.hh_alpha_in_200, R.anim.hh_alpha_out_200);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        items = (ArrayList<ShareItem2>) getIntent().getSerializableExtra("items");
        // A missing or empty list closes the screen at once, so later code can assume at least one
        // item.
        if (!ValidationUtils.isNotEmpty((items))) {
            finish();
        } else {
            position = getIntent().getIntExtra("pos", 0);
            // An out-of-range start falls back to the first page: pos 5 with 3 items becomes 0.
            if (position < 0 || position >= items.size()) {
                position = 0;
            }
            positionText = (TextView) findViewById(R.id.tv_pos);
            showProgress();

            // Only the first item decides which background URL is used, and that one image serves
            // all pages.
            ImageLoader.getBitmap(this, TextUtils.isEmpty(items.get(0).qrCodeUrl)?
                            AppConfigCache.getInstance().getShareBgImageUrl():
                            AppConfigCache.getInstance().getShareQRCodeBgImageUrl(),
                    new GlideUtils.OnImageReadyListener() {
                        @Override
                        public void onImageReady(Bitmap bitmap) {
                            hideProgress();
                            if (bitmap != null) {
                                showImages(bitmap);
                            } else {
                                showToast("加载图片失败！");
                            }
                        }
                    });
        }
    }

    private void showImages(Bitmap bitmap) {
        if (items != null && items.size() > 0) {
            HackyViewPager viewPager = (HackyViewPager) findViewById(R.id.view_pager);
            // The pager is made 1.5 times the screen height.
            viewPager.getLayoutParams().height = (int) (ScreenUtils.getScreenHeight() * 1.5);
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
            PreviewPagerAdapter pagerAdapter = new PreviewPagerAdapter(items, bitmap);
            pagerAdapter.setListener(this);
            viewPager.setAdapter(pagerAdapter);
            // This runs after setAdapter so the page exists; the label is set just below in case
            // no page-change event fires.
            viewPager.setCurrentItem(position);
        }
        // For position 2 and 5 items this shows "3/5".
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
        saveViewImage(v);
    }

    @Override
    public void onPreviewClick() {
        // Overriding the transition after finish makes the close fade like the open.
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
            // Reads the view's current drawing cache as the image to save.
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            bitmap = view.getDrawingCache();
        }
        // Starts as the error message and is replaced only when saving returns a non-empty URI
        // string.
        String msg = getResources().getString(R.string.save_images_error);
        if (bitmap != null) {
            String uriString = FileUtils.saveBitmapToAlbum(this, bitmap);
            msg = ValidationUtils.isNotEmpty(uriString) ?
                    getResources().getString(R.string.save_images_success) : msg;
            try {
                // Any exception here is only printed; the toast message is already decided.
                FileUtils.getFilePathFromUri(this, FileUtils.getImageContentUri(this, new File(uriString)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        showToast(msg);
    }
}
