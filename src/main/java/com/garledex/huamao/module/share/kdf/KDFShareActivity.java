/*
 * Shows a share screen driven by KdfShareViewModel, which loads from an extra-info string in the
 * intent. Each time detail changes, the observer fills the header images and texts, chooses QR or
 * plain wording, and rebuilds the image list with the first image preselected. Row toggles update
 * selectedImgUrls and the count text, and sharing turns each selected URL into a ShareItem2 passed
 * to the inherited share method. Here the QR switch changes only the displayed and copied texts,
 * not the shared items.
 */
package com.garledex.huamao.module.share.kdf;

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
import com.garledex.huamao.data.network.api.KdfShare;
import com.garledex.huamao.data.network.api.model.ShareItem2;
import com.garledex.huamao.databinding.HmActivityCommonShareItemBinding;
import com.garledex.huamao.databinding.ShareKdfImgSubitemBinding;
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

public class KDFShareActivity extends BaseActivity implements KdfShareViewModel.KdfShareCallback, HmSwitchView.OnCheckedChangeListener {
    private HmActivityCommonShareItemBinding binding;
    private KdfShareViewModel viewModel;

    private List<String> imgUrlList;

    ArrayList<ShareItem2> shareItems = new ArrayList<>();
    /**
     * URL set behind the count text; duplicate URLs collapse to one entry.
     */
    Set<String> selectedImgUrls = new HashSet<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_common_share_item);
        showTitleBar("分享宝贝给好友");

        // The view model starts loading in its constructor with the key_extra_info value, which is
        // null if the intent lacks that extra.
        viewModel = new KdfShareViewModel(this, this, getIntent().getStringExtra("key_extra_info"));
        binding.setViewModel(viewModel);
        // One and a half screen heights, for example 1920 px on a 1280 px tall screen.
        binding.rlItemContainer.getLayoutParams().height = (int) (ScreenUtils.getScreenHeight() * 1.5);
        imgAdapter = new ModelAdapter<>(this, R.layout.hm_share_kdf_img_subitem);
        binding.rvImgList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvImgList.setAdapter(imgAdapter);
        binding.hmSwitchView.setOnCheckedChangeListener(this);

        // Fires on each set of detail, so each load resets the list and selection.
        viewModel.detail.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                KdfShare.KdfShareResponse detail = viewModel.detail.get();

                binding.arivTopDetail.setImageUrl(detail.topDetailImage);
                binding.arivTop.setImageUrl(detail.topImage);
                binding.tvShareTip.setText(detail.shareText);

                // The count starts at one to match the first image, which the loop below
                // preselects, or at zero when there are no images.
                viewModel.selectedCountText.set(getString(R.string.share_item_check_imgs, detail.imgUrlList.isEmpty() ? 0 : 1));
                imgAdapter.clear();
                List<KdfShareImageItem> modelList = new ArrayList<>();
                // Cleared together with the list, so no URL from a previous load stays counted.
                selectedImgUrls.clear();

                imgUrlList = detail.imgUrlList;
                // The QR code switch is offered only when every QR code field is present
                if (TextUtils.isEmpty(detail.qrCodeUrl) || TextUtils.isEmpty(detail.qrCodeShareContent) || TextUtils.isEmpty(detail.qrCodeComment)) {
                    binding.tvShareContent.setText(detail.shareContent);
                    binding.tvComment.setText(detail.comment);
                } else {
                    // Reached only when qrCodeUrl, qrCodeShareContent and qrCodeComment are all
                    // non-empty; no configured background image is checked here.
                    ViewUtils.show(binding.hmSwitchView);
                    ViewUtils.show(binding.tvQr);

                    binding.tvShareContent.setText(detail.qrCodeShareContent);
                    binding.tvComment.setText(detail.qrCodeComment);
                }

                for (int i = 0; i < detail.imgUrlList.size(); i++) {
                    // Every listener shares the activity's selection set, so toggles from any row
                    // change the one count.
                    KdfShareImageItem item = new KdfShareImageItem(imgUrlList.get(i), new KdfShareImageItem.KdfShareImageItemListener() {
                        @Override
                        public void onPreview(String imageUrl) {
                            viewModel.openPreview(imgUrlList, imageUrl);
                        }

                        @Override
                        public void onToggle(String imageUrl) {
                            // Toggles by URL: with [a, b] and a preselected, tapping b raises the
                            // count to 2, and tapping a then lowers it to 1.
                            if (!selectedImgUrls.contains(imageUrl)) {
                                selectedImgUrls.add(imageUrl);
                            } else {
                                selectedImgUrls.remove(imageUrl);
                            }

                            viewModel.selectedCountText.set(getString(R.string.share_item_check_imgs, selectedImgUrls.size()));
                        }
                    });
                    // Index 0 is the preselected row that the count set above assumes.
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
     * Created in onCreate before the detail observer is registered.
     */
    private ModelAdapter<ShareKdfImgSubitemBinding, KdfShareImageItem.KdfShareImageItemListener, KdfShareImageItem> imgAdapter;


    /**
     * Called through the view model's showTopImage; of these three views, it leaves only the top
     * image visible.
     */
    @Override
    public void resetScroll() {
        binding.arivTopDetail.setVisibility(View.GONE);
        binding.ivShare.setVisibility(View.GONE);
        binding.arivTop.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEntryClick() {
        // Copies the same comment that onCheckedChanged displays for the current switch state.
        ClipboardUtils.copy(binding.hmSwitchView.isChecked() ? viewModel.detail.get().qrCodeComment : viewModel.detail.get().comment);
        new OpenWechatDialog(this, "复制评论成功", 1).show();
    }

    @Override
    public void openRecords() {
        // With no image selected, the user gets a toast and nothing is shared or copied.
        if (selectedImgUrls.size() < 1) {
            showToast("请至少选择一张图片");
            return;
        }

        buildShareItems();

        // Empty text is skipped for the clipboard, but the toast is still shown.
        String str = binding.hmSwitchView.isChecked() ? viewModel.detail.get().qrCodeShareContent : viewModel.detail.get().shareContent;

        if (!TextUtils.isEmpty(str)) {
            ClipboardUtils.copy(str);
        }
        showCopiedToast();


    }

    /**
     * Built lazily by showCopiedToast and reused on later shares.
     */
    private IToast toast = null;

    private void showCopiedToast() {
        if (toast == null) {
            TextView view2 = new TextView(this);
            view2.setText("分享文案已自动复制，您可直\n接进行粘贴");
            view2.setPadding(20, 10, 20, 10);
            view2.setBackgroundResource(R.drawable.toast_bg2);
            view2.setTextColor(Color.parseColor("#FFFFFF"));
            view2.setGravity(Gravity.CENTER);
            toast = new ToastBuilder(this)
                    .setView(view2)
                    .setPosition(Gravity.CENTER, 0, 0).build();
        }
        toast.show();
    }

    private void buildShareItems() {
        // Each share rebuilds the list from the current selection only.
        shareItems.clear();

        for (String str : selectedImgUrls) {
            // Items carry only the image URL, so the switch does not affect what is shared;
            // HashSet order decides the item order.
            ShareItem2 item = new ShareItem2(str);
            shareItems.add(item);
        }

        // Skipped when the selection is empty, a case openRecords already rules out.
        if (ValidationUtils.isNotEmpty(shareItems)) {
            share(null, shareItems, "", "", "", true, null);
        }

    }


    @Override
    public void onCheckedChanged(HmSwitchView view, boolean isChecked) {
        // Moving the switch swaps the comment and share text between QR and plain wording.
        binding.tvComment.setText(isChecked ? viewModel.detail.get().qrCodeComment : viewModel.detail.get().comment);
        binding.tvShareContent.setText(isChecked ? viewModel.detail.get().qrCodeShareContent : viewModel.detail.get().shareContent);
    }

}
