/*
 * Requests the share detail for an extra-info string and publishes it through observable fields
 * that the activity and layout watch. Loading begins in the constructor; a response sets detail,
 * which triggers the activity's rebuild, and then sets loaded. Clicks are forwarded to
 * KdfShareCallback, and openPreview opens ImagesPreviewActivity on the tapped image.
 */
package com.garledex.huamao.module.share.kdf;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import rx.Subscriber;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.KdfShare;
import com.garledex.huamao.module.common.ImagesPreviewActivity;
import com.garledex.huamao.sdk.util.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

public class KdfShareViewModel extends RequestHelper {

    private BaseActivity activity;

    private KdfShareCallback callback;

    private String extraInfo;
    public ObservableField<KdfShare.KdfShareResponse> detail = new ObservableField<>();
    /**
     * Text the layout shows until the activity formats a real count.
     */
    public ObservableField<String> selectedCountText = new ObservableField<>("（已选择0张图片）");
    public ObservableBoolean loaded = new ObservableBoolean(false);

    public KdfShareViewModel(@NonNull BaseActivity activity, KdfShareCallback callback, String extraInfo) {
        super(ApiClient.getInstance(), activity.getMobilePage());
        this.activity = activity;
        this.callback = callback;
        this.extraInfo = extraInfo;

        // The request is sent during construction, so the activity must already accept progress
        // and error calls.
        loadDetail();
    }


    private void loadDetail() {
        // Progress shows on subscribe and hides on completion or error.
        addSubscription(request(new KdfShare.KdfShareRequest(extraInfo), KdfShare.KdfShareResponse.class).subscribe(new Subscriber<KdfShare.KdfShareResponse>() {
            @Override
            public void onStart() {
                activity.showProgress();
            }

            @Override
            public void onCompleted() {
                activity.hideProgress();
            }

            // Detail and loaded stay unchanged; the error is shown.
            @Override
            public void onError(Throwable e) {
                activity.hideProgress();
                activity.showErrorDialog(e.getMessage());
            }

            @Override
            public void onNext(KdfShare.KdfShareResponse kdfShareResponse) {
                handleDetail(kdfShareResponse);
            }

            private void handleDetail(KdfShare.KdfShareResponse detail) {
                // Setting detail first means loaded turns true only once the data is in place.
                setDetail(detail);
                loaded.set(true);
            }
        }));
    }

    private void setDetail(KdfShare.KdfShareResponse detail) {
        this.detail.set(detail);
    }


    public void showTopImage() {
        if (callback != null) {
            callback.resetScroll();
        }
    }

    public void onTopImageClick() {
        // Tracking waits until detail has loaded.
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

    public void openPreview(List<String> imgs, String clickedUrl) {
        // Nothing opens without a non-empty image list and a tapped URL.
        if (!ValidationUtils.isEmpty(imgs) && !TextUtils.isEmpty(clickedUrl)) {
            ArrayList<String> previewList = new ArrayList<>();
            int pos = 0;
            for (int index = 0; index < imgs.size(); index++) {
                // pos becomes the tapped index, for example 2 for c in [a, b, c]; a tap on index 0
                // leaves pos at 0, and a later duplicate of that URL would move it.
                if (pos == 0 && clickedUrl.equals(imgs.get(index))) {
                    pos = index;
                }
                previewList.add(imgs.get(index));
            }
            Intent intent = new Intent(activity, ImagesPreviewActivity.class);
            // ImagesPreviewActivity gets the URL list and the start position under these keys.
            intent.putStringArrayListExtra("items", previewList);
            intent.putExtra("pos", pos);

            activity.startActivity(intent);
        }
    }

    public interface KdfShareCallback {
        void resetScroll();

        void onEntryClick();

        void openRecords();
    }
}
