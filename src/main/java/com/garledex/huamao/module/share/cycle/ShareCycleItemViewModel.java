/*
 * Binds one ShareCycleItem to a list row, filling title, content, a grid of price and image cells,
 * date, comment block and head image, with share count and head URL kept in observable fields for
 * data binding. Row button clicks are forwarded to the callback given at construction, while a tap
 * on a grid cell opens SharePreviewActivity directly with the whole item list and the tapped
 * position.
 */
package com.garledex.huamao.module.share.cycle;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.data.network.api.ShareCycleApi.ShareCycleItem;
import com.garledex.huamao.data.network.api.model.ShareItem2;
import com.garledex.huamao.databinding.ShareCycleItemBinding;
import com.garledex.huamao.sdk.util.ImageTypeUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.AspectRateImageView;
import com.garledex.huamao.widget.gridlayout.BaseAdapter;

public class ShareCycleItemViewModel extends
        LayoutItemModel<ShareCycleItemBinding, ShareCycleItemViewModel.ShareCycleItemCallback> {

    public ShareCycleItem item;
    public ObservableField<String> headUrl = new ObservableField<>();
    /**
     * Observable so a later share-count update can change the shown number without rebinding the
     * row.
     */
    public ObservableField<String> shareCount = new ObservableField<>();

    private Context context;

    public ShareCycleItemViewModel(Context context, @NonNull ShareCycleItem item,
                                   ShareCycleItemCallback callback) {
        super();
        // The callback is kept through setData and read back with getData; it may be null, which
        // every click handler checks.
        setData(callback);
        this.context = context;
        this.item = item;
    }

    @Override
    public void bind(@NonNull ShareCycleItemBinding binding) {
        super.bind(binding);
        binding.titleText.setText(item.title);
        shareCount.set(item.shareCount);
        binding.contentText.setText(buildContentText(item.type, item.content));
        // A new grid adapter is built on every bind, so a reused row never keeps another item's
        // cells.
        binding.flowLayout.setAdapter(new ShareItemGridAdapter(item, context));
        binding.dateText.setText(item.dateStr);
        // A null or empty comment hides the whole share layout; otherwise the layout is shown with
        // the comment text.
        if (TextUtils.isEmpty(item.comment)) {
            binding.shareLayout.setVisibility(View.GONE);
        } else {
            binding.shareLayout.setVisibility(View.VISIBLE);
            binding.commentCountText.setText(item.comment);
        }
        headUrl.set(item.headUrl);
        // The tag wording depends on ImageTypeUtils.isTaoPasswordType for the item's type: the
        // first text says a code is generated automatically after copying, the second invites
        // copying the comment.
        binding.shareTag.setText(ImageTypeUtils.isTaoPasswordType(item.type) ? "复制后自动生成淘口令" : "复制评论到朋友圈");
    }

    /**
     * Returns an empty string for empty content; otherwise the content, and only for type "0" a
     * suffix of four spaces plus a view-details label colored #FF2841. For example content "abc"
     * with type "0" gives an 11-character text whose last 8 characters are red.
     */
    private CharSequence buildContentText(String type, String content) {
        CharSequence charSequence = "";
        if (ValidationUtils.isNotEmpty((CharSequence) content)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(new SpannableString(content));
            if ("0".equals(type)) {
                SpannableString spannableString = new SpannableString("    查看详情");
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2841")),
                        0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(spannableString);
            }
            charSequence = builder;
        }
        return charSequence;
    }

    @Override
    public int getLayoutId() {
        // The adapter matches this value against keys passed to registerLayout, as
        // ShareCycleProListPresenter does with 128 for its rows, so it must equal the key
        // registered for this row's layout.
        return 125;
    }

    public void onDetached() {

    }

    public void onSkipClick() {
        // Each click handler does nothing when no callback was supplied.
        if (getData() != null) {
            getData().onSkipClick(item);
        }
    }

    public void onCopyShareClick() {
        if (getData() != null) {
            getData().onCopyShareClick(item);
        }
    }

    public void onCopyCommentClick() {
        if (getData() != null) {
            getData().onCopyCommentClick(item);
        }
    }

    /**
     * Builds grid cells from the item's share list; getCount returns 0 for a null item or list,
     * and getView inflates a fresh cell on every call without reusing views.
     */
    private static class ShareItemGridAdapter extends BaseAdapter {

        private ShareCycleItem shareItem;
        private Context context;

        public ShareItemGridAdapter(ShareCycleItem item, Context context) {
            this.shareItem = item;
            this.context = context;
        }

        @Override
        public int getCount() {
            return shareItem == null || shareItem.shareItemList == null ? 0 : shareItem.shareItemList.size();
        }

        @Override
        public View getView(final int position, ViewGroup parent) {
            ShareItem2 subItem = shareItem.shareItemList.get(position);
            View convertView = LayoutInflater.from(context).inflate(
                    R.layout.hm_share_cycle_item_grid_subitem, null);
            ((TextView) convertView.findViewById(R.id.tv_price)).setText(subItem.handPrice);
            ((AspectRateImageView) convertView.findViewById(R.id.raiv_img)).setImageUrl(subItem.imageUrl);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The preview starts at the tapped position under "pos" and receives the full
                    // list under "items", not just the tapped entry.
                    Intent intent = new Intent(context, SharePreviewActivity.class);
                    intent.putExtra("pos", position);
                    intent.putExtra("items",  shareItem.shareItemList);
                    context.startActivity(intent);
                }
            });
            return convertView;
        }
    }

    public interface ShareCycleItemCallback {
        void onSkipClick(ShareCycleItem item);

        void onCopyShareClick(ShareCycleItem item);

        void onCopyCommentClick(ShareCycleItem item);
    }
}
