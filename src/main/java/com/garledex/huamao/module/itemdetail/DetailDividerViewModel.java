/*
 * Backs one divider row in the item detail list: a title between two lines, which can also act as
 * a "more" action. The constructor fills the observable fields the layout reads and decides once
 * whether the row is highlighted. bind colors the text and both lines from that flag, and
 * onMoreClick passes taps to the listener stored as the item's data.
 */
package com.garledex.huamao.module.itemdetail;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.databinding.ItemDetailDivideLineBinding;

/**
 * description: 分割线 & 更多商品详情
 */

public class DetailDividerViewModel extends LayoutItemModel<ItemDetailDivideLineBinding, DetailDividerViewModel.DividerClickListener> {
	
	public static int VIEW_TYPE = 116;
	
	public static int LAYOUT_ID = R.layout.hm_item_detail_divide;
	
	private BaseActivity activity;
	
	private boolean highlighted;
	
	public ObservableField<String> title = new ObservableField<>();
	
	public ObservableBoolean expandable = new ObservableBoolean(false);
	
	public ObservableBoolean visible = new ObservableBoolean(false);
	
	public DetailDividerViewModel(@NonNull BaseActivity activity, boolean visible, boolean expandable, String title,
										 DividerClickListener listener) {
		// A null listener is never stored, so onMoreClick then finds no data and does nothing.
		if (listener != null) setData(listener);
		this.activity = activity;
		this.expandable.set(expandable);
		this.title.set(title);
		this.visible.set(visible);
		// Highlighting needs an exact, case-sensitive match with the title the presenter gives its
		// recommendation divider. A null title gives false, because equals is called on the
		// literal.
		highlighted = "猜你喜欢".equals(title);
	}
	
	@Override public void bind(@NonNull ItemDetailDivideLineBinding binding) {
		super.bind(binding);
		binding.hmItemDetailDivideText1.setTextColor(activity.getResources().getColor(
				highlighted ? R.color.FF2841 : R.color.base_color_3));
		binding.hmItemDetailDivideLine1.setBackgroundColor(activity.getResources().getColor(
				highlighted ? R.color.FF2841 : R.color.F5F5F5));
		binding.hmItemDetailDivideLine2.setBackgroundColor(activity.getResources().getColor(
				highlighted ? R.color.FF2841 : R.color.F5F5F5));
	}
	
	/**
	 * Returns the view type key, which the presenter registers together with LAYOUT_ID in its
	 * MultiTypeAdapter.
	 */
	@Override public int getLayoutId() {
		return VIEW_TYPE;
	}
	
	public void onMoreClick() {
		if (getData() != null)
			getData().onMoreClick();
	}
	
	public interface DividerClickListener {
		void onMoreClick();
	}
}
