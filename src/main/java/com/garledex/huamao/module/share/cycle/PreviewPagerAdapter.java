/*
 * Builds one preview page per share item for a ViewPager. Each page is a card inflated from a
 * layout and filled with the platform logo, title, hand price, struck-through price and an
 * optional coupon amount; the product image loads asynchronously. The page background is the
 * shared background bitmap, or, when the item has a QR link, a new bitmap composed from that
 * background and a generated QR code. Taps and long presses go to the one listener set through
 * setListener, and the long press passes the whole page view. Pages are added to the container in
 * instantiateItem and removed in destroyItem, and the page view itself is the key object.
 */
package com.garledex.huamao.module.share.cycle;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.data.network.api.model.ShareItem2;
import com.garledex.huamao.log.PlatformIcons;
import com.garledex.huamao.sdk.util.BitmapComposer;
import com.garledex.huamao.sdk.util.ImageLoader;
import com.garledex.huamao.sdk.util.QrCodeUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.RoundAspectRateImageView;

import java.util.List;

class PreviewPagerAdapter extends PagerAdapter {

    /**
     * Shared by every page: pages without a QR link use it directly, while QR pages get a composed
     * copy built on top of it.
     */
    private Bitmap background;
    private PreviewItemListener listener;
    private List<ShareItem2> items;

    PreviewPagerAdapter(List<ShareItem2> items, Bitmap bk) {
        this.items = items;
        background = bk;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ShareItem2 item = items.get(position);
        // Inflated with no parent, so the layout params come from the addView call at the end of
        // this method.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.hm_share_pre_item, null);
        ImageView iconView = (ImageView) layout.findViewById(R.id.iv_logo);
        iconView.setImageResource(PlatformIcons.iconForPlatform(item.itemType));
        TextView titleText = (TextView) layout.findViewById(R.id.tv_title);
        titleText.setText(item.title);
        TextView priceText = (TextView) layout.findViewById(R.id.tv_hand_price);
        priceText.setText("¥" + item.handPrice);
        TextView oldPrice = (TextView) layout.findViewById(R.id.tv_price);
        // setFlags replaces every flag on this paint with just strike-through and anti-aliasing.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        oldPrice.setText("¥" + item.price);
        // The coupon label is shown only for a non-empty amount; otherwise it is GONE, so it takes
        // no space in the card.
        if (ValidationUtils.isNotEmpty((CharSequence) item.couponAmount)) {
            ((TextView) layout.findViewById(R.id.tv_coupon)).setText(" ¥" + item.couponAmount);
            layout.findViewById(R.id.tv_coupon).setVisibility(View.VISIBLE);
        } else {
            layout.findViewById(R.id.tv_coupon).setVisibility(View.GONE);
        }
        final RoundAspectRateImageView imageView = (RoundAspectRateImageView) layout.findViewById(R.id.rariv_img);

        // The callback may arrive after this method has returned; the final imageView reference
        // lets it reach this page's image view.
        ImageLoader.loadBitmap(container.getContext(), item.imageUrl, new ImageLoader.BitmapCallback() {
            @Override
            public void onImageLoaded(Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
            }
        });

        layout.findViewById(R.id.tv_coupon_price).setVisibility(View.GONE);
        try {
            Bitmap qrBitmap = null;
            Bitmap bitmap = null;
            // With no QR link, the plain shared background is used and nothing is encoded or
            // composed.
            boolean isNoQr = TextUtils.isEmpty(item.qrCodeUrl);
            if (!isNoQr) {
                // The QR code is encoded at 210x210 and composed onto the background with the
                // values 696 and 1134; if either step throws, the catch below leaves the layout's
                // inflated background in place.
                qrBitmap = QrCodeUtils.encodeQrCode(item.qrCodeUrl, 210, 210, null);
                bitmap = BitmapComposer.compose(background, qrBitmap, 696f, 1134f);
            }
            Bitmap bk = isNoQr ? background : bitmap;
            layout.setBackgroundDrawable(new BitmapDrawable(bk));
        } catch (Exception e) {
            e.printStackTrace();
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
                // The long press is consumed only when a listener exists; without one, false lets
                // the event continue as unhandled.
                boolean heard = false;
                if (listener != null) {
                    listener.onLongClick(v);
                    heard = true;
                }
                return heard;
            }
        });

        // Full width, height wrapped to content.
        container.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setListener(PreviewItemListener listener) {
        this.listener = listener;
    }

    /**
     * Lets the hosting screen react to taps and long presses without owning the page views.
     */
    public interface PreviewItemListener {

        void onPreviewClick();

        void onLongClick(View view);

    }
}
