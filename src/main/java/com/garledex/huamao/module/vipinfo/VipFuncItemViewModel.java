/*
 * Represents one benefit row on the VIP page. The constructor copies title and description from a
 * VipInfo and sets noSkipEvent when it has no skip event. bind loads the flag and icon images into
 * the row, and a tap is passed to the ItemClickListener.
 */
package com.garledex.huamao.module.vipinfo;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.garledex.huamao.R;
import com.garledex.huamao.base.adapter.BaseViewModel;
import com.garledex.huamao.data.network.api.VipInfoApi;
import com.garledex.huamao.databinding.VipFuncItemBinding;

/**
 * VIP功能item
 */
public class VipFuncItemViewModel extends BaseViewModel<VipFuncItemBinding, VipFuncItemViewModel.ItemClickListener> {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> description = new ObservableField<>();
    public ObservableBoolean noSkipEvent = new ObservableBoolean(false);

    private ItemClickListener listener;
    private VipInfoApi.VipInfo vipFuncInfo;

    public VipFuncItemViewModel(@NonNull VipInfoApi.VipInfo vipFuncInfo, @NonNull ItemClickListener listener) {
        title.set(vipFuncInfo.title);
        description.set(vipFuncInfo.desc);
        // Computed once at construction from skipEvent being null; later binds do not recompute
        // it.
        noSkipEvent.set((vipFuncInfo.skipEvent == null));
        this.listener = listener;
        this.vipFuncInfo = vipFuncInfo;
    }

    @Override
    public void bind(@NonNull VipFuncItemBinding binding) {
        super.bind(binding);

        if(vipFuncInfo != null) {
            // Images are set on every bind: the flag gets 0 for both drawable arguments, and the
            // icon gets rect_gray for both.
            binding.flag.setImageUrl(vipFuncInfo.flag, 0, 0);
            binding.icon.setImageUrl(vipFuncInfo.icon, R.drawable.rect_gray, R.drawable.rect_gray);
        }
    }

    public void onItemClick() {
        if (listener != null) {
            listener.onClick();
        }
    }

    public interface ItemClickListener {
        void onClick();
    }
}
