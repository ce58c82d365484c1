/*
 * Shows a share sheet for either one prepared ShareItem or a list of ShareItem2 entries, turns the
 * list into image files saved to the album, and passes the result to the share action that
 * SharePopViewModel picked. Each share button calls onFunctionClick with a listener.
 * onFunctionClick picks one of three image paths, and each path saves bitmaps, collects their
 * content URIs and calls the listener once every item has one. SharePresenter callbacks store the
 * status, channel and error in fields. openRecords returns those fields as the activity result
 * when the screen closes through back, resume after a pause, an activity result or the end of the
 * Rx pipeline.
 */
package com.garledex.huamao.module.share;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.garledex.android.common.glide.GlideUtils;
import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.control.SharePresenter;
import com.garledex.huamao.data.cache.AppConfigCache;
import com.garledex.huamao.data.network.ShareItem;
import com.garledex.huamao.data.network.api.model.ShareItem2;
import com.garledex.huamao.databinding.TfActivityShareBinding;
import com.garledex.huamao.event.TextEvent;
import com.garledex.huamao.log.PlatformIcons;
import com.garledex.huamao.sdk.exception.SdkException;
import com.garledex.huamao.sdk.util.BitmapComposer;
import com.garledex.huamao.sdk.util.ErrorReporter;
import com.garledex.huamao.sdk.util.FileUtils;
import com.garledex.huamao.sdk.util.ImageLoader;
import com.garledex.huamao.sdk.util.ImageTypeUtils;
import com.garledex.huamao.sdk.util.KeyboardUtil;
import com.garledex.huamao.sdk.util.QrCodeUtils;
import com.garledex.huamao.sdk.util.ScreenUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.RoundAspectRateImageView;
import com.belvara.android.bar.StatusBarConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SharePopActivity extends BaseActivity {

    /**
     * Template for a composed card. On first use it is looked up and detached from fl_root, then
     * reused for every item, so each capture has to finish before the next item refills it.
     */
    RelativeLayout itemContainer;

    /**
     * Template used by shareMultipleItems. Like itemContainer, it is detached from fl_root on
     * first use and reused for each item.
     */
    FrameLayout subContainer;
    private TfActivityShareBinding binding;
    private SharePopViewModel viewModel;

    private ShareItem shareItem;
    private ArrayList<ShareItem2> shareItems;
    private String sharedId;
    private boolean isShareOriginalImage;

    /**
     * Stays 0 until a SharePresenter callback fires, and 0 is returned as-is in the result when no
     * share outcome was reported.
     */
    private int shareStatus = 0;// 1 成功 2 取消 3 失败
    /**
     * Set only by onShareFailed. On success or cancel, the last failure values (or the defaults)
     * are still returned.
     */
    private int errorCode;
    private String errorMessage;
    private String shareChannel;
    /**
     * Becomes true once the activity leaves the foreground, for example when a share target app
     * opens. The next onResume then treats the share as finished.
     */
    private boolean paused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareItem = getIntent().getParcelableExtra("shareItem");
        sharedId = getIntent().getStringExtra("sharedId");
        isShareOriginalImage = getIntent().getBooleanExtra("isShareOriImage", false);
        shareItems = (ArrayList<ShareItem2>) getIntent().getSerializableExtra("shareItems");

        // Closes at once when there is nothing to share. Past this branch, either shareItem is
        // non-null or shareItems has entries, which onFunctionClick relies on when it passes
        // shareItem straight to the listener.
        if (shareItem == null && !ValidationUtils.isNotEmpty(shareItems)) {
            finish();
        } else {
            viewModel = new SharePopViewModel(this);
            binding = DataBindingUtil.setContentView(this, R.layout.tf_activity_share);
            // Sizes the card template to 1.5 times the screen width, so a 720 px wide screen gives
            // a 1080 px tall card. This must happen before the container is detached, because its
            // captured size comes from these params.
            findViewById(R.id.rl_item_container).getLayoutParams().height = (int) (ScreenUtils.getScreenWidth() * 1.5);
            binding.setViewModel(viewModel);
            // Runs after the binding is set, because onEntryClick reads binding views and the
            // presenter has to exist before any button can act.
            resetScroll();
        }
    }

    @Override
    protected boolean isStatusBarHidden() {
        return true;
    }

    public void resetScroll() {
        // Every share button depends on this presenter. Until it is created, each
        // SharePopViewModel action does nothing.
        viewModel.initPresenter(new SharePresenter.ShareListener() {
            @Override
            public void onShareSuccess(String channel) {
                shareStatus = 1;
                shareChannel = channel;
            }

            @Override
            public void onShareCancel(String channel) {
                shareStatus = 2;
                shareChannel = channel;
            }

            @Override
            public void onShareFailed(String channel, int errorCode, String errorMsg) {
                shareStatus = 3;
                shareChannel = channel;
                SharePopActivity.this.errorCode = errorCode;
                errorMessage = errorMsg;
            }
        }, ValidationUtils.isNotEmpty(shareItems) && shareItems.size() > 1);
        onEntryClick();
    }

    /**
     * Applies only to the single shareItem case. A subtitle equal to the title is cleared, so with
     * title "A" and subtitle "A" the subtitle becomes "" and the hint uses size 16 instead of 14.
     */
    private void onEntryClick() {
        if (shareItem != null) {
            if (ValidationUtils.isNotEmpty(shareItem.title)) {
                if (shareItem.title.equals(shareItem.subTitle)) {
                    shareItem.subTitle = "";
                }
            }
            if (ValidationUtils.isEmpty(shareItem.subTitle)) {
                binding.tvTitleHint.setTextSize(16);
            } else {
                binding.tvTitleHint.setTextSize(14);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume. After returning from another app, it announces the share
        // through TextEvent and closes with the recorded result.
        if (paused) {
            new TextEvent(sharedId).post();
            openRecords();
        }
        // Reapplies the status bar style on each resume, because an external app may have changed
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setupStatusBar();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards first so the presenter can turn the returned data into a listener callback and
        // update shareStatus before openRecords reads it.
        viewModel.onActivityResult(requestCode, resultCode, data);
        openRecords();
    }

    @Override
    public void onBackPressed() {
        // Does not call super. Back still finishes the screen, but only after the result extras
        // are set.
        openRecords();
    }

    /**
     * setResult has to come before finish so the caller receives the extras. The caller reads
     * result code 8906 and the four extras below.
     */
    private void openRecords() {
        Intent intent = new Intent();
        intent.putExtra("shareStatus", shareStatus);
        intent.putExtra("channel", shareChannel);
        intent.putExtra("errorCode", errorCode);
        intent.putExtra("errorMessage", errorMessage);
        setResult(8906, intent);
        finish();
        // Called after finish to suppress the exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void setupStatusBar() {
        try {
            // Failures from the status bar library are caught and printed so they do not crash the
            // screen.
            StatusBarConfig.with(this).useDefaults().apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Progress is shown before dispatch and hidden by each path. Without a list, the prepared
     * shareItem is passed on directly. With isShareOriginalImage set, raw images are saved.
     * Otherwise the first item's source decides the route: "material" (compared
     * case-insensitively) goes to shareMultipleItems, and anything else goes to shareSingleItem.
     */
    public void onFunctionClick(OnShareItemListener listener) {
        showProgress();
        if (!ValidationUtils.isNotEmpty(shareItems)) {
            if (listener != null) {
                listener.onShareItem(shareItem);
            }
            hideProgress();
        } else if (isShareOriginalImage) {
            shareOriginalImages(listener);
        } else {
            if (shareItems.get(0) != null && "material".equalsIgnoreCase(shareItems.get(0).source)) {
                shareMultipleItems(listener);
            } else {
                shareSingleItem(listener);
            }
        }
    }

    /**
     * Loads one background for all items. The first item's qrCodeUrl decides which configured
     * background URL is used: the plain share background when it is empty, otherwise the QR-code
     * background.
     */
    private void shareSingleItem(final OnShareItemListener listener) {
        final String QrcodeImageUrl = TextUtils.isEmpty(shareItems.get(0).qrCodeUrl) ? AppConfigCache.getInstance().getShareBgImageUrl() : AppConfigCache.getInstance().getShareQRCodeBgImageUrl();
        ImageLoader.getBitmap(this, QrcodeImageUrl, new GlideUtils.OnImageReadyListener() {
            @Override
            public void onImageReady(final Bitmap bitmap) {
                // A null background stops the whole run with a toast, and no item is rendered.
                if (bitmap != null) {
                    final List<ShareItem2> items = shareItems;
                    if (items == null || items.size() == 0) {
                        hideProgress();
                        return;
                    }
                    final int size = items.size();
                    // The template is detached only once, because the cached field skips this
                    // block on later calls.
                    if (itemContainer == null) {
                        itemContainer = (RelativeLayout) findViewById(R.id.rl_item_container);
                        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.fl_root);
                        viewGroup.removeView(itemContainer);
                    }
                    // Items are emitted on a new thread and mapped on an io worker. Rx delivers
                    // them one at a time, which keeps the shared itemContainer from being filled
                    // by two items at once.
                    addSubscription(Observable.from(items)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(Schedulers.io())
                            .map(new Func1<ShareItem2, Uri>() {
                                @Override
                                public Uri call(final ShareItem2 shareItem) {
                                    try {
                                        Float QrSize = 696f;
                                        Float LogoSize = 1134f;
                                        Bitmap qrBitmap, bm;
                                        // An item without a QR code uses the shared background
                                        // unchanged. Otherwise a 210×210 QR code is drawn onto a
                                        // copy through BitmapComposer with the two size values
                                        // above.
                                        if (TextUtils.isEmpty(shareItem.qrCodeUrl)) {
                                            bm = bitmap;
                                        } else {
                                            qrBitmap = QrCodeUtils.encodeQrCode(shareItem.qrCodeUrl, 210, 210, null);
                                            bm = BitmapComposer.compose(bitmap, qrBitmap, QrSize, LogoSize);
                                        }
                                        // Synchronous load, which is acceptable because this runs
                                        // on the io scheduler.
                                        Bitmap itemImgBitmap = ImageLoader.loadBitmapSync(SharePopActivity.this, shareItem.imageUrl);

                                        ((ImageView) itemContainer.findViewById(R.id.iv_logo)).setImageResource(PlatformIcons.iconForPlatform(shareItem.itemType));
                                        ((TextView) itemContainer.findViewById(R.id.tv_title)).setText(shareItem.title);// 标题
                                        ((TextView) itemContainer.findViewById(R.id.tv_hand_price)).setText(shareItem.handPrice); // 券后价格
                                        ((TextView) itemContainer.findViewById(R.id.tv_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        ((TextView) itemContainer.findViewById(R.id.tv_price)).setText(shareItem.price);//原价
                                        // The coupon label is shown only when an amount exists;
                                        // otherwise it is hidden so it takes no space in the
                                        // capture.
                                        if (ValidationUtils.isNotEmpty(shareItem.couponAmount)) {//优惠券金额
                                            ((TextView) itemContainer.findViewById(R.id.tv_coupon)).setText(" ¥" + shareItem.couponAmount);
                                            itemContainer.findViewById(R.id.tv_coupon).setVisibility(View.VISIBLE);
                                        } else {
                                            itemContainer.findViewById(R.id.tv_coupon).setVisibility(View.GONE);
                                        }
                                        ((RoundAspectRateImageView) itemContainer.findViewById(R.id.rariv_img)).setImageBitmap(itemImgBitmap);

                                        itemContainer.setBackgroundDrawable(new BitmapDrawable(bm));
                                        // A null capture produces a null URI for this item, which
                                        // onImagesReady later counts as a failure.
                                        Bitmap result = KeyboardUtil.captureView(itemContainer);
                                        if (result == null) {
                                            return null;
                                        }
                                        String imagePath = FileUtils.saveBitmapToAlbum(SharePopActivity.this, result);
                                        itemContainer.setDrawingCacheEnabled(false);
                                        if (ValidationUtils.isNotEmpty(imagePath)) {
                                            return FileUtils.getImageContentUri(SharePopActivity.this, new File(imagePath));
                                        }
                                    } catch (Exception e) {
                                        // Any error while drawing or saving is reported and
                                        // produces null, so the stream keeps going and the other
                                        // items are still processed.
                                        ErrorReporter.report(new SdkException("分享二维码至微信，生成图片错误！", e));
                                    }
                                    return null;
                                }
                            })
                            .buffer(size)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<List<Uri>>() {
                                @Override
                                public void onNext(List<Uri> uris) {
                                    onImagesReady(uris);
                                }

                                @Override
                                public void onCompleted() {
                                    hideProgress();
                                    new TextEvent(sharedId).post();
                                    openRecords();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideProgress();
                                    showToast("图片生成失败，请再试一次");
                                    openRecords();
                                }

                                // The listener is called only when every entry is non-null. For
                                // example, 3 items with one null URI give actualSize 2, and the
                                // toast reports 1 failed image instead. The ShareItem uses the
                                // first item's QR code URL and title, the first image's file path,
                                // and a copy of all the URIs.
                                public void onImagesReady(List<Uri> uris) {
                                    if (ValidationUtils.isNotEmpty(uris)) {
                                        int actualSize = 0;
                                        for (Uri uri : uris) {
                                            if (uri != null) {
                                                actualSize++;
                                            }
                                        }
                                        if (actualSize == size) {
                                            if (listener != null) {
                                                listener.onShareItem(new ShareItem(shareItems.get(0).qrCodeUrl,
                                                        shareItems.get(0).title,
                                                        FileUtils.getFilePathFromUri(SharePopActivity.this, uris.get(0)),
                                                        shareItems.get(0).title,
                                                        new ArrayList<>(uris))
                                                );
                                            }
                                        } else {
                                            showToast("您有" + Math.abs(size - actualSize) + "张图片生成失败，请再试一次");
                                        }
                                    }
                                }
                            }));
                } else {
                    hideProgress();
                    showToast("加载图片失败！");
                }

            }
        });
    }

    /**
     * Loads each item's own image asynchronously and renders it into subContainer. The shared uris
     * list grows as callbacks arrive, so its order follows completion order, not item order.
     */
    private void shareMultipleItems(final OnShareItemListener listener) {
        final List<ShareItem2> items = shareItems;
        if (items == null || items.size() == 0) {
            hideProgress();
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        for (final ShareItem2 item : items) {
            ImageLoader.getBitmap(this, item.imageUrl, new GlideUtils.OnImageReadyListener() {
                @Override
                public void onImageReady(Bitmap bitmap) {
                    if (bitmap != null) {
                        final int size = items.size();
                        if (subContainer == null) {
                            subContainer = (FrameLayout) findViewById(R.id.sub_container);
                            ViewGroup viewGroup = (ViewGroup) findViewById(R.id.fl_root);
                            viewGroup.removeView(subContainer);
                        }
                        FrameLayout sub2Container = (FrameLayout) subContainer.findViewById(R.id.sub2_container);
                        ImageView ivQr = (ImageView) subContainer.findViewById(R.id.iv_qr);
                        RoundAspectRateImageView rarivImg2 = (RoundAspectRateImageView) subContainer.findViewById(R.id.rariv_img2);
                        TextView tvTitle2 = (TextView) subContainer.findViewById(R.id.tv_title2);
                        FrameLayout.LayoutParams subContainerPramas = (FrameLayout.LayoutParams) subContainer.getLayoutParams();
                        FrameLayout.LayoutParams sub2ContainerPramas = (FrameLayout.LayoutParams) sub2Container.getLayoutParams();
                        LinearLayout.LayoutParams ivQrPramas = (LinearLayout.LayoutParams) ivQr.getLayoutParams();

                        if (ImageTypeUtils.isLandscape(item.imageType)) {
                            subContainerPramas.height = (int) (ScreenUtils.getScreenWidth() * 0.65217391304347826086956521739130f);
                            rarivImg2.setAspectRate(0.65217391304347826086956521739130f);
                            sub2ContainerPramas.height = ScreenUtils.dp2px(80);
                            sub2ContainerPramas.width = ScreenUtils.dp2px(85);
                            ivQrPramas.height = ScreenUtils.dp2px(55);
                            ivQrPramas.width = ScreenUtils.dp2px(55);
                        } else {
                            subContainerPramas.height = (int) (ScreenUtils.getScreenWidth() * 1.5333333333333333333333333333333f);
                            rarivImg2.setAspectRate(1.5333333333333333333333333333333f);
                            sub2ContainerPramas.height = ScreenUtils.dp2px(120);
                            sub2ContainerPramas.width = ScreenUtils.dp2px(105);
                            ivQrPramas.height = ScreenUtils.dp2px(75);
                            ivQrPramas.width = ScreenUtils.dp2px(75);
                        }
                        subContainer.setLayoutParams(subContainerPramas);

                        tvTitle2.setVisibility(View.VISIBLE);
                        ivQr.setVisibility(View.VISIBLE);
                        // Four cases. With no QR code and no invite code, the box collapses to
                        // 0×0. With only a QR code, the invite text is hidden. With only an invite
                        // code, the box shrinks to 20×77 dp and the QR image is hidden. With both,
                        // the box keeps its orientation size.
                        if (TextUtils.isEmpty(item.qrCodeUrl) && TextUtils.isEmpty(item.inviteCode)) {
                            sub2ContainerPramas.height = ScreenUtils.dp2px(0);
                            sub2ContainerPramas.width = ScreenUtils.dp2px(0);
                            sub2Container.setLayoutParams(sub2ContainerPramas);
                        } else if (!TextUtils.isEmpty(item.qrCodeUrl) && TextUtils.isEmpty(item.inviteCode)) {
                            tvTitle2.setVisibility(View.GONE);
                            sub2Container.setLayoutParams(sub2ContainerPramas);
                        } else if (TextUtils.isEmpty(item.qrCodeUrl) && !TextUtils.isEmpty(item.inviteCode)) {
                            sub2ContainerPramas.height = ScreenUtils.dp2px(20);
                            sub2ContainerPramas.width = ScreenUtils.dp2px(77);
                            sub2Container.setLayoutParams(sub2ContainerPramas);
                            ivQr.setVisibility(View.GONE);
                        } else {
                            sub2Container.setLayoutParams(sub2ContainerPramas);
                        }


                        rarivImg2.setImageBitmap(bitmap);

                        ivQr.setLayoutParams(ivQrPramas);
                        tvTitle2.setText("邀请码:" + item.inviteCode);
                        try {
                            ivQr.setImageBitmap(QrCodeUtils.encodeQrCode(item.qrCodeUrl, 210, 210, null));
                            // Renders at the screen width, with the height computed from the same
                            // orientation factor used for the layout params.
                            Bitmap result = KeyboardUtil.renderView(subContainer, (int) ScreenUtils.getScreenWidth(), (int) (ScreenUtils.getScreenWidth() * (ImageTypeUtils.isLandscape(item.imageType) ? 0.65217391304347826086956521739130f : 1.5333333333333333333333333333333f)));
                            if (result != null) {
                                String imagePath = FileUtils.saveBitmapToAlbum(SharePopActivity.this, result);
                                subContainer.setDrawingCacheEnabled(false);
                                if (ValidationUtils.isNotEmpty(imagePath)) {
                                    uris.add(FileUtils.getImageContentUri(SharePopActivity.this, new File(imagePath)));
                                    if (ValidationUtils.isNotEmpty(uris)) {
                                        int actualSize = 0;
                                        for (Uri uri : uris) {
                                            if (uri != null) {
                                                actualSize++;
                                            }
                                        }
                                        // Whichever callback adds the last non-null URI calls the
                                        // listener, and it happens only once the count equals the
                                        // number of items. A failed save or a null URI means it is
                                        // never called.
                                        if (actualSize == size && listener != null) {
                                            listener.onShareItem(new ShareItem(shareItems.get(0).qrCodeUrl,
                                                    shareItems.get(0).title,
                                                    FileUtils.getFilePathFromUri(SharePopActivity.this, uris.get(0)),
                                                    shareItems.get(0).title,
                                                    new ArrayList<>(uris))
                                            );
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A failure here shows a toast for this item only. Callbacks for other
                            // items still run and can add their URIs.
                            e.printStackTrace();
                            hideProgress();
                            showToast("图片生成失败，请再试一次");
                        }
                    } else {
                        hideProgress();
                        showToast("加载图片失败！");
                    }
                }
            });

        }
    }

    /**
     * 直接分享原图，不生成图片
     */
    public void shareOriginalImages(final OnShareItemListener listener) {
        final List<ShareItem2> items = shareItems;
        if (items == null || items.size() == 0) {
            hideProgress();
            return;
        }
        try {
            final List<Uri> uris = new ArrayList<>();
            for (final ShareItem2 item : items) {
                ImageLoader.getBitmap(this, item.imageUrl, new GlideUtils.OnImageReadyListener() {

                    @Override
                    public void onImageReady(Bitmap bitmap) {
                        if (bitmap != null) {
                            final int size = items.size();
                            String imagePath = FileUtils.saveBitmapToAlbum(SharePopActivity.this, bitmap);
                            if (ValidationUtils.isNotEmpty(imagePath)) {
                                uris.add(FileUtils.getImageContentUri(SharePopActivity.this, new File(imagePath)));
                                if (ValidationUtils.isNotEmpty(uris)) {
                                    int actualSize = 0;
                                    for (Uri uri : uris) {
                                        if (uri != null) {
                                            actualSize++;
                                        }
                                    }
                                    // Called only when the count of non-null URIs equals the item
                                    // count, so a load failure for any item keeps the listener
                                    // from ever being called.
                                    if (actualSize == size && listener != null) {
                                        listener.onShareItem(new ShareItem(shareItems.get(0).qrCodeUrl,
                                                shareItems.get(0).title,
                                                FileUtils.getFilePathFromUri(SharePopActivity.this, uris.get(0)),
                                                shareItems.get(0).title,
                                                new ArrayList<>(uris))
                                        );
                                    }
                                }
                            }
                        } else {
                            hideProgress();
                            showToast("加载图片失败！");
                        }
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the ShareItem built by one of the onFunctionClick paths; SharePopViewModel supplies
     * one per share action.
     */
    public interface OnShareItemListener {
        void onShareItem(ShareItem item);
    }

}
