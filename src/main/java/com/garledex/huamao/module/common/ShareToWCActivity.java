/*
 * Saves a batch of images to the album and hands them to the WeChat helper, while showing a
 * simulated progress counter and a frame animation. onCreate first calls resetScroll, which loads
 * each URL from the "urls" JSON extra on an IO thread, saves it and turns its file into a content
 * URI. onEntryClick then starts the progress timer and the animation. Both subscriptions are
 * registered through addSubscription, and finish is overridden to suppress the transition.
 */
package com.garledex.huamao.module.common;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.log.SavingAnimationHelper;
import com.garledex.huamao.log.WeChatHelper;
import com.garledex.huamao.sdk.util.FileUtils;
import com.garledex.huamao.sdk.util.ImageLoader;
import com.garledex.huamao.sdk.util.JsonUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.belvara.android.bar.StatusBarHelper;
import com.belvara.android.toast.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class ShareToWCActivity extends BaseActivity {

    private int progress = 0;
    private SavingAnimationHelper savingAnimation;
    private TextView progressText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.tf_activity_share_to_wc);
        resetScroll();

        onEntryClick();
    }

    public void resetScroll() {
        // The extra is a JSON array of URL strings; an empty result finishes the activity before
        // any download starts.
        String mj = getIntent().getStringExtra("urls");
        List<String> images = JsonUtils.fromJsonArray(mj, String[].class);
        if (!ValidationUtils.isNotEmpty(images)) {
            finish();
        } else {
            // Captured so the buffer size and the success check both use the original image count.
            final int total = images.size();
            addSubscription(
                    Observable.from(images)
                            .observeOn(Schedulers.io())
                            .map(new Func1<String, Uri>() {
                                @Override
                                public Uri call(String url) {
                                    // Runs on the IO scheduler, one URL after another; a save that
                                    // returns no path yields a null URI rather than an error, so
                                    // the remaining URLs are still processed.
                                    Bitmap bitmap = ImageLoader.loadBitmapSync(ShareToWCActivity.this, url);
                                    String path = FileUtils.saveBitmapToAlbum(ShareToWCActivity.this, bitmap);
                                    if (ValidationUtils.isNotEmpty(path)) {
                                        return FileUtils.getImageContentUri(ShareToWCActivity.this, new File(path));
                                    }
                                    return null;
                                }
                            })
                            // deliver all saved images as one list
                            .buffer(total)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<List<Uri>>() {

                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable oe) {
                                    // Any exception thrown while loading or saving ends the whole
                                    // batch here with a failure message.
                                    showToast("图片保存失败，请再试一次");
                                    finish();
                                }

                                @Override
                                public void onNext(List<Uri> uris) {
                                    int count = 0;
                                    // Counts the images that were saved; nulls mark failures.
                                    for (Uri uri : uris) {
                                        if (uri != null) {
                                            count++;
                                        }
                                    }

                                    if (ValidationUtils.isNotEmpty(uris)) {
                                        // Only a fully saved batch is shared, e.g. 5 URLs with 5
                                        // URIs; with 3 saved, the message below reports 2 failed
                                        // images.
                                        if (count == total) {
                                            // If WeChat is not installed, the images remain saved
                                            // in the album and only a message is shown.
                                            if (WeChatHelper.createWxApi(ShareToWCActivity.this).isWXAppInstalled()) {
                                                WeChatHelper.saveImage(ShareToWCActivity.this, (ArrayList<Uri>) uris);
                                            } else {
                                                showToast("分享失败，请先安装微信");
                                            }
                                            finish();
                                        } else {
                                            showToast("您有" + Math.abs(total - count) + "张图片加载失败，请再试一次");
                                            finish();
                                        }
                                    }
                                }
                            }));
        }
    }

    public void onEntryClick() {
        // Looked up lazily so a repeat call reuses the same view.
        if (progressText == null) {
            progressText = (TextView) findViewById(R.id.tv_progress);
        }
        // simulated progress: advances every 100 ms, slower past 50%, stops at 80%
        addSubscription(Observable.interval(0L, 100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.show(ShareToWCActivity.this, "保存图片失败，请再试一次！");
                        finish();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Each 100 ms tick adds 1% until 51%, which takes 51 ticks, about 5.1 s.
                        // After that a tick adds 1% only when the random boolean is false, roughly
                        // half the ticks. At 80% the subscriber unsubscribes and the counter stays
                        // there.
                        if (progress < 80) {
                            if (progress <= 50 || !(new Random().nextBoolean())) {
                                progressText.setText("正在保存图片... " + (++progress) + "%");
                            }
                        } else if (!isUnsubscribed()) {
                            unsubscribe();
                        }
                    }
                }));

        // Built only once per activity instance; onResume restarts it with the same arguments and
        // onPause stops it.
        if (savingAnimation == null) {
            savingAnimation = new SavingAnimationHelper();
            Integer[] savingImages = new Integer[]{
                    R.drawable.tf_share_to_wc_saving_1,
                    R.drawable.tf_share_to_wc_saving_2,
                    R.drawable.tf_share_to_wc_saving_3,
                    R.drawable.tf_share_to_wc_saving_4,
                    R.drawable.tf_share_to_wc_saving_5,
                    R.drawable.tf_share_to_wc_saving_6,
                    R.drawable.tf_share_to_wc_saving_7
            };
            savingAnimation.setFrames((ImageView) findViewById(R.id.iv_saving), savingImages);
            savingAnimation.start(true, 50);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (savingAnimation != null) {
            // Stopped while paused; savingAnimation is null only if onEntryClick has not run yet.
            savingAnimation.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (savingAnimation != null) {
            savingAnimation.start(true, 50);
        }
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        statusBar = StatusBarHelper.with(this);
        // The transparent color is applied first, then the dark-font setting in a second apply.
        statusBar.setStatusBarColor(com.garledex.huamao.R.color.transparent50).apply();

        statusBar.setDarkFont(true).apply();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after every finish, including those from the save flow and error handlers, so the
        // activity closes with no transition animation.
        overridePendingTransition(0, 0);
    }
}
