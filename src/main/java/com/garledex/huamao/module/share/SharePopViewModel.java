/*
 * Connects the share screen's buttons, through data binding, to SharePresenter. Each action checks
 * that a presenter exists, in some cases that WeChat is installed, and then asks
 * SharePopActivity.onFunctionClick to build images, passing a listener that picks the presenter
 * call. initPresenter must run first; before that, every action does nothing.
 */
package com.garledex.huamao.module.share;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.view.View;

import com.garledex.huamao.control.SharePresenter;
import com.garledex.huamao.data.network.ShareItem;
import com.garledex.huamao.log.WeChatHelper;
import com.garledex.huamao.sdk.util.ValidationUtils;

public class SharePopViewModel {

    private SharePopActivity activity;
    private SharePresenter presenter;
    /**
     * Bound by the layout. It is set from the flag passed to initPresenter, which is true only for
     * two or more items.
     */
    public ObservableBoolean isMultiItem=new ObservableBoolean(false);


    public SharePopViewModel(@NonNull SharePopActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing when activity is null. A null listener still creates the presenter, but no
     * share outcome will be recorded.
     */
    public void initPresenter(SharePresenter.ShareListener shareListener,boolean isMutliItem){
        if(activity!=null){
            presenter=new SharePresenter(activity);
            if(shareListener!=null){
                presenter.setListener(shareListener);
            }
            this.isMultiItem.set(isMutliItem);
        }
    }

    public void onCancel(){
        closeActivity();
    }

    public void onDismiss(){
        closeActivity();
    }

    public void shareToWeChat(){
        if(presenter!=null){
            // Checks before any image work, so nothing is rendered or saved when WeChat is
            // missing.
            if (!WeChatHelper.createWxApi(activity).isWXAppInstalled()) {
                activity.showToast("请先安装微信客户端~");
                return;
            }

            activity.onFunctionClick(new SharePopActivity.OnShareItemListener() {
                @Override
                public void onShareItem(ShareItem item) {
                    presenter.shareImageToWeichat(item, false);
                }
            });

        }
    }

    public void shareToWeChatMoments(){
        if(presenter!=null){

            if (!WeChatHelper.createWxApi(activity).isWXAppInstalled()) {
                activity.showToast("请先安装微信客户端~");
                return;
            }

            activity.onFunctionClick(new SharePopActivity.OnShareItemListener() {
                @Override
                public void onShareItem(ShareItem item) {
                    // More than one URI goes to the multi-image share. One URI or none, including
                    // the prepared single shareItem, goes to the single-image call with true.
                    if(ValidationUtils.isNotEmpty(item.imageUris) && item.imageUris.size()>1){
                        presenter.shareMultipleImagesToWeichat(item);
                    }else{
                        presenter.shareImageToWeichat(item, true);
                    }
                }
            });
        }
    }

    public void shareAsLink(){
        if(presenter!=null){
            activity.onFunctionClick(new SharePopActivity.OnShareItemListener() {
                @Override
                public void onShareItem(ShareItem item) {
                    presenter.shareToQzone(item);
                }
            });

        }
    }

    public void shareAsImage(){
        if(presenter!=null){
            activity.onFunctionClick(new SharePopActivity.OnShareItemListener() {
                @Override
                public void onShareItem(ShareItem item) {
                    presenter.shareToQq(item);
                }
            });
        }
    }

    /**
     * The image paths have already saved to the album before the listener runs, so the listener
     * only confirms with a toast.
     */
    public void saveToAlbum(View view) {
        if(presenter!=null){
            activity.onFunctionClick(new SharePopActivity.OnShareItemListener() {
                @Override
                public void onShareItem(ShareItem item) {
                    if(item!=null){
                        activity.showToast("图片已保存到相册");
                    }
                }
            });
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(presenter!=null){
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Finishes without calling setResult, so the caller gets none of the extras that openRecords
     * sends.
     */
    private void closeActivity() {
        if(activity!=null){
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }
}
