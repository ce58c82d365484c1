/*
 * Builds one promotional page per share item: an invite-code title, a product image whose aspect
 * rate depends on whether the item is a GIF, and a QR code encoded locally from the item's link.
 * Whether the QR link and the invite code are present selects one of four layouts. That choice
 * decides whether the QR view and title are shown, and how applyQrSize and applyContainerSize size
 * the QR view and the sub-container that holds them. A tap calls onPreviewClick. A long press
 * hands the listener the subContainer view rather than the whole page, so the listener works on
 * that region only.
 */
package com.garledex.huamao.module.share.cycle;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.data.network.api.model.ShareItem2;
import com.garledex.huamao.sdk.util.ImageTypeUtils;
import com.garledex.huamao.sdk.util.QrCodeUtils;
import com.garledex.huamao.sdk.util.ScreenUtils;
import com.garledex.huamao.widget.RoundAspectRateImageView;

import java.util.List;

class QrPagerAdapter extends PagerAdapter {

    private QrItemListener listener;
    private List<ShareItem2> items;

    QrPagerAdapter(List<ShareItem2> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ShareItem2 item = items.get(position);
        FrameLayout layout = (FrameLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.hm_share_qr_pro_item, null);
        TextView titleText = (TextView) layout.findViewById(R.id.tv_title);
        titleText.setText("邀请码:" + item.inviteCode);

        // Drives both the image aspect rate and every size chosen by the two apply methods below.
        boolean isGif = ImageTypeUtils.isGifType(item.imageType);

        // Final so the long-click listener can pass it on later.
        final FrameLayout subContainer = (FrameLayout) layout.findViewById(R.id.sub_container);
        FrameLayout subContainer2 = (FrameLayout) layout.findViewById(R.id.sub2_container);
        ImageView qrView = (ImageView) layout.findViewById(R.id.iv_qr);

        final RoundAspectRateImageView imageView = (RoundAspectRateImageView) layout.findViewById(R.id.rariv_img);
        FrameLayout.LayoutParams subLayoutParams = (FrameLayout.LayoutParams) subContainer2.getLayoutParams();
        LinearLayout.LayoutParams qrLayoutParams = (LinearLayout.LayoutParams) qrView.getLayoutParams();
        // Width-to-height rate: 15/23 ≈ 0.65 (taller than wide) for GIFs, 69/45 ≈ 1.53 (wider than
        // tall) otherwise.
        imageView.setAspectRate(isGif ? (float) 15 / 23 : (float) 69 / 45);
        imageView.setImageUrl(item.imageUrl);

        boolean isEmptyQr = TextUtils.isEmpty(item.qrCodeUrl);
        boolean isEmptyCode = TextUtils.isEmpty(item.inviteCode);

        // Both present: QR view and title shown, container at its with-QR size.
        if (!isEmptyQr && !isEmptyCode) {
            applyQrSize(qrLayoutParams, isGif);
            qrView.setLayoutParams(qrLayoutParams);
            applyContainerSize(subLayoutParams, isGif, true);
            subContainer2.setLayoutParams(subLayoutParams);
            loadQrCode(item.qrCodeUrl, qrView);
        } else if (isEmptyQr && !isEmptyCode) {
            qrView.setVisibility(View.GONE);
            applyContainerSize(subLayoutParams, isGif, false);
            subContainer2.setLayoutParams(subLayoutParams);
        } else if (!isEmptyQr && isEmptyCode) {
            titleText.setVisibility(View.GONE);
            applyQrSize(qrLayoutParams, isGif);
            qrView.setLayoutParams(qrLayoutParams);
            applyContainerSize(subLayoutParams, isGif, true);
            subContainer2.setLayoutParams(subLayoutParams);
            loadQrCode(item.qrCodeUrl, qrView);
        } else {
            qrView.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
        }

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPreviewClick();
                }
            }
        });
        layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns true only when a listener took the event.
                boolean heard = false;
                if (listener != null) {
                    listener.onLongClick(subContainer);
                    heard = true;
                }
                return heard;
            }
        });

        // Both dimensions wrap the page content.
        container.addView(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return layout;
    }

    /**
     * The QR view is square: 55dp per side for GIF items, 75dp otherwise, converted to pixels for
     * the current screen.
     */
    public void applyQrSize(LinearLayout.LayoutParams params, boolean isGif) {
        if (isGif) {
            params.height = ScreenUtils.dpToPx(55f);
            params.width = ScreenUtils.dpToPx(55f);
        } else {
            params.height = ScreenUtils.dpToPx(75f);
            params.width = ScreenUtils.dpToPx(75f);
        }
    }

    /**
     * Width stays the same with or without a QR code (85dp for GIF, 105dp otherwise); only the
     * height changes: 80dp or 120dp with a QR code, 20dp or 30dp without.
     */
    public void applyContainerSize(FrameLayout.LayoutParams params, boolean isGif, boolean withQr) {
        if (withQr) {
            if (isGif) {
                params.height = ScreenUtils.dpToPx(80f);
                params.width = ScreenUtils.dpToPx(85f);
            } else {
                params.height = ScreenUtils.dpToPx(120f);
                params.width = ScreenUtils.dpToPx(105f);
            }
        } else {
            if (isGif) {
                params.height = ScreenUtils.dpToPx(20f);
                params.width = ScreenUtils.dpToPx(85f);
            } else {
                params.height = ScreenUtils.dpToPx(30f);
                params.width = ScreenUtils.dpToPx(105f);
            }
        }
    }

    /**
     * Encodes the URL as a 210x210 bitmap; on any exception the trace is printed and the view
     * keeps whatever image it already had.
     */
    public void loadQrCode(String url, ImageView imageView) {
        try {
            Bitmap bitmap = QrCodeUtils.encodeQrCode(url, 210, 210, null);
            imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setListener(QrItemListener listener) {
        this.listener = listener;
    }

    public interface QrItemListener {

        void onPreviewClick();

        void onLongClick(View view);

    }
}
