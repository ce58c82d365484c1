/*
 * Binds one ShareCycleMaterialItem to a pro list row, filling title, content, date, comment block,
 * head image and share count, with images shown either as one sized picture or as a grid. Which of
 * the two is used is fixed in the constructor by whether the item holds exactly one share item.
 * Button clicks go to the callback supplied by ShareCycleProListPresenter, while the preview and
 * grid taps open SharePropagandaPreviewActivity directly with the item list and a start position.
 */
package com.garledex.huamao.module.share.cycle;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.data.network.api.ShareCycleMaterialApi.ShareCycleMaterialItem;
import com.garledex.huamao.data.network.api.model.ShareItem2;
import com.garledex.huamao.databinding.ShareCycleProItemBinding;
import com.garledex.huamao.sdk.util.ImageTypeUtils;
import com.garledex.huamao.sdk.util.ScreenUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.AspectRateImageView;
import com.garledex.huamao.widget.gridlayout.BaseAdapter;

public class ShareCycleProItemViewModel extends
        LayoutItemModel<ShareCycleProItemBinding, ShareCycleProItemViewModel.ShareCycleProItemCallback> {

    public ShareCycleMaterialItem item;
    public ObservableField<String> headUrl = new ObservableField<>();
    public ObservableField<String> imageUrl = new ObservableField<>();
    /**
     * Set once in the constructor and never recomputed on bind.
     */
    public ObservableBoolean singleImage = new ObservableBoolean(false);
    public ObservableField<String> shareCount = new ObservableField<>();

    private Context context;

    public ShareCycleProItemViewModel(Context context, @NonNull ShareCycleMaterialItem item,
                                      ShareCycleProItemCallback callback) {
        super();
        setData(callback);
        this.context = context;
        this.item = item;
        // True only for a non-empty list of exactly one element: one entry gives the single-image
        // layout, while zero or three entries give the grid.
        singleImage.set(ValidationUtils.isNotEmpty(this.item.shareItemList) && this.item.shareItemList.size() == 1);
    }

    @Override
    public void bind(@NonNull ShareCycleProItemBinding binding) {
        super.bind(binding);
        if (item != null) {
            binding.titleText.setText(item.title);
            // Published through the observable field so updateShareCount in the list presenter can
            // later replace it in place.
            shareCount.set(item.shareCount);
            binding.contentText.setText(item.content);
            if (singleImage.get()) {
                ShareItem2 shareItem2 = item.shareItemList.get(0);
                // A null first entry leaves the image URL and the view size as they were.
                if (shareItem2 != null) {
                    imageUrl.set(shareItem2.imageUrl);
                    ViewGroup.LayoutParams layoutParams = binding.networkImageView.getLayoutParams();
                    // Landscape images get a 230 by 150 dp box and all others the same box turned
                    // upright, 150 by 230 dp, both converted to pixels by ScreenUtils.
                    if (ImageTypeUtils.isLandscape(shareItem2.imageType)) {
                        layoutParams.width = ScreenUtils.dpToPx(230f);
                        layoutParams.height = ScreenUtils.dpToPx(150f);
                    } else {
                        layoutParams.width = ScreenUtils.dpToPx(150f);
                        layoutParams.height = ScreenUtils.dpToPx(230f);
                    }
                    // Reassigning the params makes the view lay itself out again with the new
                    // size.
                    binding.networkImageView.setLayoutParams(layoutParams);
                }
            } else {
                // Used for zero or several entries; the grid adapter reports 0 cells when the list
                // is null.
                binding.gridLayout.setAdapter(new ShareCycleProItemGridAdapter(item, context));
            }
            binding.dateText.setText(item.dateStr);
            // A null or empty comment hides the action layout; otherwise the layout shows the
            // comment.
            if (TextUtils.isEmpty(item.comment)) {
                binding.actionLayout.setVisibility(View.GONE);
            } else {
                binding.actionLayout.setVisibility(View.VISIBLE);
                binding.commentText.setText(item.comment);
            }
            headUrl.set(item.headUrl);
        }
    }

    /**
     * Must equal the key passed to registerLayout in ShareCycleProListPresenter.
     */
    @Override
    public int getLayoutId() {
        return 128;
    }

    public void onDetached() {

    }

    public void onSkipClick() {
        if (getData() != null) {
            getData().onSkipClick(item);
        }
    }

    public void onCopyShareClick() {
        if (getData() != null) {
            getData().onCopyShareClick(item);
        }
    }

    /**
     * Does not consult the callback: it always opens the preview at position 0 with the whole
     * list, so it works even when no callback was given.
     */
    public void onPreviewClick() {
        Intent intent = new Intent(context, SharePropagandaPreviewActivity.class);
        intent.putExtra("pos", 0);
        intent.putExtra("items",  item.shareItemList);
        context.startActivity(intent);
    }

    public void onCopyCommentClick() {
        if (getData() != null) {
            getData().onCopyCommentClick(item);
        }
    }

    /**
     * Builds cells the same way as the plain row model's grid, but taps open
     * SharePropagandaPreviewActivity; getView inflates a new cell on every call.
     */
    private static class ShareCycleProItemGridAdapter extends BaseAdapter {

        private ShareCycleMaterialItem shareItem;
        private Context context;

        public ShareCycleProItemGridAdapter(ShareCycleMaterialItem item, Context context) {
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
                    Intent intent = new Intent(context, SharePropagandaPreviewActivity.class);
                    // The captured final position tells the preview which entry was tapped.
                    intent.putExtra("pos", position);
                    intent.putExtra("items",  shareItem.shareItemList);
                    context.startActivity(intent);
                }
            });
            return convertView;
        }
    }

    /**
     * ShareCycleProListPresenter implements this and passes itself when it builds each row.
     */
    public interface ShareCycleProItemCallback {
        void onSkipClick(ShareCycleMaterialItem item);

        void onCopyShareClick(ShareCycleMaterialItem item);

        void onCopyCommentClick(ShareCycleMaterialItem item);
    }
}
