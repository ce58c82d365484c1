/*
 * Row view model for one VIP grade option. bind copies the item's picture, title and price into
 * observable fields and picks the card and price backgrounds from selected. onClick hands the row
 * to the listener, which owns selection. Because bind reads selected, a row shows a changed
 * selection only after it is bound again.
 */
package com.garledex.huamao.module.vipinfo;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;

import com.garledex.huamao.R;
import com.garledex.huamao.base.adapter.BaseViewModel;
import com.garledex.huamao.data.network.api.VipItemApi;
import com.garledex.huamao.databinding.VipUpgradeItemBinding;

public class VipGradeItemViewModel extends BaseViewModel<VipUpgradeItemBinding, VipGradeItemViewModel.ItemSelectListener>
{
	public ObservableField<String> picUrl = new ObservableField<>();
	public ObservableField<String> title = new ObservableField<>();
	public ObservableField<String> price = new ObservableField<>();
	/**
	 * Set by the owning screen rather than by this class; bind reads it to choose both
	 * backgrounds.
	 */
	public ObservableBoolean selected = new ObservableBoolean(false);
	public ObservableInt bgRes = new ObservableInt();
	public ObservableInt priceBgRes = new ObservableInt();

	private ItemSelectListener listener;
	public VipItemApi.VipItem item;

	public VipGradeItemViewModel(@NonNull VipItemApi.VipItem item, @NonNull ItemSelectListener listener)
	{
		this.item = item;
		this.listener = listener;
	}

	@Override
	public void bind(@NonNull VipUpgradeItemBinding binding, int position, int viewType)
	{
		super.bind(binding, position, viewType);

		picUrl.set(item.picUrl);
		title.set(item.title);
		price.set(item.price);

		if (selected.get())
		{
			bgRes.set(R.drawable.hm_activity_vip_grade_item_check_bg);
			priceBgRes.set(R.drawable.hm_vip_upgrade_item_price_select_bg);
		}
		else
		{
			bgRes.set(R.drawable.hm_activity_vip_grade_item_normal_bg);
			priceBgRes.set(R.drawable.hm_vip_upgrade_item_price_normal_bg);
		}
	}

	public void onClick()
	{
		listener.onItemSelected(this);
	}

	public interface ItemSelectListener
	{
		void onItemSelected(VipGradeItemViewModel item);
	}
}
