/*
 * Row model for a section divider, with title text, an optional divider and a first-row flag, each
 * exposed as an observable for data binding. A row whose text equals the fixed highlight label is
 * drawn in the FF2841 color, and other rows use neutral colors. Taps go to an optional listener.
 */
package com.garledex.huamao.module.pdd.itemdetail;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.garledex.huamao.R;
import com.garledex.huamao.databinding.PddItemDetailDivideBinding;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.adapter.LayoutItemModel;

public class ItemDetailDivideItem extends LayoutItemModel<PddItemDetailDivideBinding, ItemDetailDivideItem.DivideClickListener> {
    public static int viewType = 116;
    public static int layoutId = R.layout.hm_pdd_item_detail_divide;
    public ObservableField<String> text = new ObservableField<String>();
    public ObservableBoolean showDivider = new ObservableBoolean(false);
    public ObservableBoolean isFirst = new ObservableBoolean(false);
    private BaseActivity activity;
    private boolean highlighted;
    public ItemDetailDivideItem(@NonNull BaseActivity activity, boolean isFirst, boolean showDivider, String text, DivideClickListener listener) {
        // A null listener is not stored, and clickDivide then does nothing.
        if (listener != null) {
            setData(listener);
        }
        this.activity = activity;
        this.showDivider.set(showDivider);
        this.text.set(text);
        this.isFirst.set(isFirst);
        // Highlighting is decided once from the constructor text; later changes to text do not
        // update it.
        highlighted = "猜你喜欢".equals(text);
    }

    @Override
    public void bind(@NonNull PddItemDetailDivideBinding binding) {
        super.bind(binding);
        // Highlighted rows use FF2841 for the title and both lines. Other rows use base_color_3
        // for the title and F5F5F5 for both lines.
        binding.titleText.setTextColor(activity.getResources().getColor(highlighted ? R.color.FF2841 : R.color.base_color_3));
        binding.divideLine1.setBackgroundColor(activity.getResources().getColor(highlighted ? R.color.FF2841 : R.color.F5F5F5));
        binding.divideLine2.setBackgroundColor(activity.getResources().getColor(!highlighted ? R.color.F5F5F5 : R.color.FF2841));
    }

    @Override
    public int getLayoutId() {
        // Returns the viewType key rather than the layout resource held in layoutId.
        return viewType;
    }


    public void clickDivide() {
        if (getData() != null) {
            getData().onDivideClick();
        }
    }

    public interface DivideClickListener {
        void onDivideClick();
    }
}
