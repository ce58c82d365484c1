/*
 * Shows a product share screen whose content arrives through ShareItemViewModel. Each time the
 * view model's detail changes, the observer fills the header images and texts, picks plain or QR
 * code wording, and rebuilds the image list with the first image preselected. Row toggles update
 * selectedImgUrls, which drives the count text and, on share, the list of ShareItem2 entries
 * handed to the inherited share method. The QR switch decides which comment and share text are
 * shown and copied, and whether each shared item keeps its QR code URL.
 */
package com.garledex.huamao.module.share.item;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.adapter.ModelAdapter;
import com.garledex.huamao.data.cache.AppConfigCache;
import com.garledex.huamao.data.network.api.ItemShare;
import com.garledex.huamao.data.network.api.model.ShareItem2;
import com.garledex.huamao.databinding.ShareItemBinding;
import com.garledex.huamao.databinding.ShareItemImgSubitemBinding;
import com.garledex.huamao.log.ClipboardUtils;
import com.garledex.huamao.log.ViewUtils;
import com.garledex.huamao.module.mine.OpenWechatDialog;
import com.garledex.huamao.sdk.util.ScreenUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.HmSwitchView;
import com.belvara.android.toast.IToast;
import com.belvara.android.toast.ToastBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShareItemActivity extends BaseActivity implements ShareItemViewModel.ShareItemCallback, HmSwitchView.OnCheckedChangeListener {
    private ShareItemBinding binding;
    private ShareItemViewModel viewModel;

    private List<String> imgUrlList;

    ArrayList<ShareItem2> shareItems = new ArrayList<>();
    /**
     * Holds URLs, so duplicate URLs in the image list collapse to one entry; its size is the count
     * shown to the user.
     */
    Set<String> selectedImgUrls = new HashSet<>();
    /**
     * Product data from the latest detail; when null, the plain-wording branch is taken and
     * buildShareItems produces no items.
     */
    private ShareItem2 shareItem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_share_item);
        showTitleBar("分享宝贝给好友");

        // The view model starts its detail request inside its constructor, with this activity as
        // both host and callback.
        viewModel = new ShareItemViewModel(this, this, getIntent().getStringExtra("itemId"), getIntent().getStringExtra("type"));
        binding.setItem(viewModel);
        // Sets the container to one and a half screen heights, for example 2880 px on a 1920 px
        // tall screen; the int cast drops any fraction.
        binding.itemContainer.getLayoutParams().height = (int) (ScreenUtils.getScreenHeight() * 1.5);
        imgAdapter = new ModelAdapter<>(this, R.layout.hm_share_item_img_subitem);
        binding.imageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.imageList.setAdapter(imgAdapter);
        binding.switchView.setOnCheckedChangeListener(this);

        // Runs on every set of detail, so each load clears and rebuilds the list and selection
        // rather than appending to them.
        viewModel.detail.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ItemShare.ItemShareResponse detail = viewModel.detail.get();

                binding.topDetailImage.setImageUrl(detail.topDetailImage);
                binding.topImage.setImageUrl(detail.topImage);
                binding.shareTipText.setText(detail.shareText);

                // The count starts at one to match the first image, which the loop below
                // preselects, or at zero when there are no images.
                viewModel.selectedCountText.set(getString(R.string.share_item_check_imgs, detail.imgUrlList.isEmpty() ? 0 : 1));
                imgAdapter.clear();
                List<ShareImageItem> modelList = new ArrayList<>();
                // Clearing before the loop keeps the selection in step with the new list; the loop
                // re-adds only the first URL.
                selectedImgUrls.clear();
                shareItem = detail.shareItem;
                imgUrlList = detail.imgUrlList;
                // The QR code switch is offered only when every QR code field is present
                if (shareItem == null || TextUtils.isEmpty(shareItem.qrCodeUrl) || TextUtils.isEmpty(AppConfigCache.getInstance().getShareQRCodeBgImageUrl()) || TextUtils.isEmpty(detail.qrCodeShareContent) || TextUtils.isEmpty(detail.qrCodeComment)) {
                    binding.shareContentText.setText(detail.shareContent);
                    binding.commentText.setText(detail.comment);
                } else {
                    ViewUtils.show(binding.switchView);
                    ViewUtils.show(binding.qrText);

                    binding.shareContentText.setText(detail.qrCodeShareContent);
                    binding.commentText.setText(detail.qrCodeComment);
                }

                // Each row's listener closes over this activity's fields, so toggles from any row
                // update the one shared selection set and the count taken from its size.
                for (int i = 0; i < detail.imgUrlList.size(); i++) {
                    ShareImageItem item = new ShareImageItem(imgUrlList.get(i), new ShareImageItem.ShareImageItemListener() {
                        @Override
                        public void onPreview(String imageUrl) {
                            viewModel.openPreview(binding.switchView.isChecked(), shareItem, imgUrlList, imageUrl);
                        }

                        @Override
                        public void onToggle(String imageUrl) {
                            // Adds or removes by URL: with list [a, b] and a preselected, tapping
                            // b makes the size 2, and tapping a afterwards makes it 1.
                            if (!selectedImgUrls.contains(imageUrl)) {
                                selectedImgUrls.add(imageUrl);
                            } else {
                                selectedImgUrls.remove(imageUrl);
                            }

                            viewModel.selectedCountText.set(getString(R.string.share_item_check_imgs, selectedImgUrls.size()));
                        }
                    });
                    // Only the row at index 0 starts checked, which matches the count of one set
                    // above.
                    if (i == 0) {
                        item.setChecked(true);
                        selectedImgUrls.add(detail.imgUrlList.get(0));
                    }
                    modelList.add(item);
                }

                imgAdapter.setItems(modelList);
            }
        });
    }

    /**
     * Assigned in onCreate before the detail observer is registered.
     */
    private ModelAdapter<ShareItemImgSubitemBinding, ShareImageItem.ShareImageItemListener, ShareImageItem> imgAdapter;


    /**
     * Reached through the view model's showTopImage; of these three views, it leaves only the top
     * image visible.
     */
    @Override
    public void resetScroll() {
        binding.topDetailImage.setVisibility(View.GONE);
        binding.qrImage.setVisibility(View.GONE);
        binding.topImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEntryClick() {
        // Picks the comment by the same switch state that onCheckedChanged uses, so the copied
        // text matches the text on screen.
        ClipboardUtils.copy(binding.switchView.isChecked() ? viewModel.detail.get().qrCodeComment : viewModel.detail.get().comment);
        new OpenWechatDialog(this, "复制评论成功", 1).show();
    }

    @Override
    public void openRecords() {
        // Sharing needs at least one selected image; with none, a toast is shown and nothing is
        // built or copied.
        if (selectedImgUrls.size() < 1) {
            showToast("请至少选择一张图片");
            return;
        }

        buildShareItems();

        // Chooses the text that onCheckedChanged put on screen; empty text is not copied, but the
        // toast below is shown either way.
        String str = binding.switchView.isChecked() ? viewModel.detail.get().qrCodeShareContent : viewModel.detail.get().shareContent;

        if (!TextUtils.isEmpty(str)) {
            ClipboardUtils.copy(str);
        }
        showCopiedToast();

    }

    /**
     * Built on the first share and reused for every later one.
     */
    private IToast toast2 = null;

    private void showCopiedToast() {
        if (toast2 == null) {
            TextView view2 = new TextView(this);
            view2.setText("分享文案已自动复制，您可直\n接进行粘贴");
            view2.setPadding(20, 10, 20, 10);
            view2.setBackgroundResource(R.drawable.toast_bg2);
            view2.setTextColor(Color.parseColor("#FFFFFF"));
            view2.setGravity(Gravity.CENTER);
            toast2 = new ToastBuilder(this)
                    .setView(view2)
                    .setPosition(Gravity.CENTER, 0, 0).build();
        }
        toast2.show();
    }

    private void buildShareItems() {
        // Clearing first keeps items from an earlier share out of this one.
        shareItems.clear();

        if (shareItem != null) {
            // HashSet iteration order means the shared items need not follow the on-screen image
            // order.
            for (String str : selectedImgUrls) {
                ShareItem2 item = new ShareItem2(shareItem);
                item.imageUrl = str;
                // With the switch off, each item has its QR code URL cleared, the same rule
                // openPreview applies to previewed items.
                if (!binding.switchView.isChecked()) {
                    item.qrCodeUrl = null;
                }
                shareItems.add(item);
            }
        }

        // Nothing is shared when shareItem was null or no images were selected.
        if (ValidationUtils.isNotEmpty(shareItems)) {
            share(shareItems, "", "");
        }

    }


    @Override
    public void onCheckedChanged(HmSwitchView view, boolean isChecked) {
        // Swaps both texts between QR and plain wording as the switch moves; the detail observer
        // makes the switch visible only when all QR fields passed its check.
        binding.commentText.setText(isChecked ? viewModel.detail.get().qrCodeComment : viewModel.detail.get().comment);
        binding.shareContentText.setText(isChecked ? viewModel.detail.get().qrCodeShareContent : viewModel.detail.get().shareContent);
    }

}
