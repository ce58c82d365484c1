/*
 * Loads the share detail for one item and exposes it to the layout and the activity through
 * observable fields. The request starts in the constructor; on success, detail is set, which the
 * activity observes to rebuild its views, and then loaded becomes true. Click handlers forward to
 * the ShareItemCallback, and openPreview builds one ShareItem2 per image and opens the preview
 * screen at the tapped position.
 */
package com.garledex.huamao.module.share.item;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import rx.Subscriber;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.ItemShare;
import com.garledex.huamao.data.network.api.model.ShareItem2;
import com.garledex.huamao.module.share.cycle.SharePreviewActivity;
import com.garledex.huamao.sdk.util.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareItemViewModel extends RequestHelper {

    private BaseActivity activity;

    private ShareItemCallback callback;

    private String itemId;
    private String type;
    public ObservableField<ItemShare.ItemShareResponse> detail = new ObservableField<>();
    /**
     * Placeholder text shown until the activity sets the formatted count from the loaded detail.
     */
    public ObservableField<String> selectedCountText = new ObservableField<>("（已选择0张图片）");
    /**
     * Becomes true only after a successful response has been applied.
     */
    public ObservableBoolean loaded = new ObservableBoolean(false);

    public ShareItemViewModel(@NonNull BaseActivity activity, ShareItemCallback callback, String itemId, String type) {
        super(ApiClient.getInstance(), activity.getMobilePage());
        this.activity = activity;
        this.callback = callback;
        this.itemId = itemId;
        this.type = type;

        // Because the request starts here, the activity must be able to show progress and errors
        // by the time it constructs this object.
        loadDetail();
    }


    private void loadDetail() {
        // Progress is shown on subscribe and hidden on either completion or error.
        addSubscription(request(new ItemShare.ItemShareRequest(itemId, type), ItemShare.ItemShareResponse.class).subscribe(new Subscriber<ItemShare.ItemShareResponse>() {
            @Override
            public void onStart() {
                activity.showProgress();
            }

            @Override
            public void onCompleted() {
                activity.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // Detail and loaded stay unchanged; the error is shown.
                e.printStackTrace();
                activity.hideProgress();
                activity.showErrorDialog(e.getMessage());
            }

            @Override
            public void onNext(ItemShare.ItemShareResponse itemShareResponse) {
                handleDetail(itemShareResponse);
            }

            private void handleDetail(ItemShare.ItemShareResponse detail) {
                // detail is set before loaded, so anything that reacts to loaded already finds the
                // data in place.
                setDetail(detail);
                loaded.set(true);
            }
        }));
    }

    private void setDetail(ItemShare.ItemShareResponse detail) {
        this.detail.set(detail);
    }


    public void showTopImage() {
        if (callback != null) {
            callback.resetScroll();
        }
    }

    public void onTopImageClick() {
        // Tracks the top image's event only once detail has loaded.
        if (detail.get() != null)
            activity.trackEvent("", "", detail.get().topImageSkipEvent);
    }

    public void onCopyComment() {
        if (callback != null) {
            callback.onEntryClick();
        }
    }

    public void onShareClick() {
        if (callback != null) {
            callback.openRecords();
        }
    }

    public void openPreview(boolean qrChecked, ShareItem2 shareItem, List<String> imgs, String clickedUrl) {
        // Does nothing without product data, a non-empty image list and a tapped URL.
        if (shareItem != null && !ValidationUtils.isEmpty(imgs) && !TextUtils.isEmpty(clickedUrl)) {
            ArrayList<ShareItem2> previewList = new ArrayList<>();
            int pos = 0;
            for (int index = 0; index < imgs.size(); index++) {
                // pos records the tapped index: with [a, b, c] and b tapped, pos becomes 1. A
                // match at index 0 leaves pos at 0, so a later duplicate of that URL would move
                // it.
                if (pos == 0 && clickedUrl.equals(imgs.get(index))) {
                    pos = index;
                }
                ShareItem2 item = new ShareItem2(shareItem);
                item.imageUrl = imgs.get(index);
                // With the QR switch off, previewed items drop their QR code URL, matching what
                // sharing would send.
                if (!qrChecked) {
                    item.qrCodeUrl = null;
                }
                previewList.add(item);
            }
            Intent intent = new Intent(activity, SharePreviewActivity.class);
            // SharePreviewActivity receives the start position and the full item list under these
            // keys.
            intent.putExtra("pos", pos);
            intent.putExtra("items", previewList);

            activity.startActivity(intent);
        }
    }

    public interface ShareItemCallback {
        void resetScroll();

        void onEntryClick();

        void openRecords();
    }
}
