/*
 * Backs the VIP upgrade screen. The constructor builds the adapter and immediately requests the
 * item list from the given url. The response is bound as a first page of at most pageSize rows,
 * with the first row selected. loadMoreItems appends the remaining rows from the stored response,
 * and row clicks come back through onItemSelected to move the single selection and update the
 * shown price and days. onBuyClick opens the order confirmation screen for the selected row, and
 * loading more needs a response to have been stored first.
 */
package com.garledex.huamao.module.vipinfo;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.base.adapter.ModelAdapter;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.VipItemApi;
import com.garledex.huamao.databinding.VipUpgradeItemBinding;
import com.garledex.huamao.log.ErrorReporter;
import com.garledex.huamao.sdk.util.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class VipUpgradeViewModel extends RequestHelper implements LifecycleListener, VipGradeItemViewModel.ItemSelectListener
{
	/**
	 * Rows shown before loadMoreItems: with 6 items, indexes 0 to 3 are bound first with
	 * hasMoreItems true, and loadMoreItems then adds indexes 4 and 5.
	 */
	public final int pageSize = 4;

	public ObservableField<String> chargeName = new ObservableField<>();
	public ObservableField<String> priceText = new ObservableField<>();
	public ObservableBoolean hasMoreItems = new ObservableBoolean(false);
	public ObservableField<String> days = new ObservableField<>();

	private BaseActivity activity;
	public ModelAdapter<VipUpgradeItemBinding, VipGradeItemViewModel.ItemSelectListener, VipGradeItemViewModel> adapter;

	private VipItemApi.VipItemResponse response;


	public VipUpgradeViewModel(@NonNull BaseActivity activity, String url)
	{
		super(ApiClient.getInstance(), activity.getMobilePage());
		this.activity = activity;

		adapter = new ModelAdapter<>(this.activity, R.layout.hm_item_vip_upgrade);
		loadVipItems(true, url);
	}

	@Override
	public void onLifecycleEvent(LifecycleEvent event)
	{
	}

	public void loadVipItems(final boolean showLoading, String url)
	{
		// When showLoading is true, progress is shown in onStart and hidden in both onCompleted
		// and onError, so either outcome clears it.
		addSubscription(request(new VipItemApi.VipItemRequest(url), VipItemApi.VipItemResponse.class).subscribe(new Subscriber<VipItemApi.VipItemResponse>()
		{
			@Override
			public void onStart()
			{
				if (showLoading)
					activity.showProgress();
			}

			@Override
			public void onNext(VipItemApi.VipItemResponse response)
			{
				bindResponse(response);
			}

			@Override
			public void onCompleted()
			{
				if (showLoading)
					activity.hideProgress();
			}

			@Override
			public void onError(Throwable e)
			{
				if (showLoading)
					activity.hideProgress();
				ErrorReporter.report("QueryVipItem", e);
				activity.showErrorDialog(e.getMessage());
			}
		}));
	}

	private void bindResponse(VipItemApi.VipItemResponse response)
	{
		this.response = response;
		// An empty list leaves the header fields and the adapter as they were.
		if (ValidationUtils.isEmpty(response.vipItemList))
		{
			return;
		}

		chargeName.set(response.chargeName);
		// The header starts with the first item's price and days, matching the row pre-selected
		// below.
		priceText.set(response.vipItemList.get(0).price);
		days.set(response.vipItemList.get(0).days);

		adapter.clear();
		List<VipGradeItemViewModel> list = new ArrayList<>();
		// Both branches build rows the same way and select only index 0; they differ only in the
		// loop bound and in hasMoreItems.
		if (response.vipItemList.size() > pageSize)
		{
			hasMoreItems.set(true);
			for (int i = 0; i < pageSize; i++)
			{
				VipGradeItemViewModel itemModel = new VipGradeItemViewModel(response.vipItemList.get(i), this);
				list.add(itemModel);
				if (i == 0)
					itemModel.selected.set(true);
			}
		}
		else
		{
			hasMoreItems.set(false);
			for (int i = 0; i < response.vipItemList.size(); i++)
			{
				VipGradeItemViewModel itemModel = new VipGradeItemViewModel(response.vipItemList.get(i), this);
				list.add(itemModel);
				if (i == 0)
					itemModel.selected.set(true);
			}
		}

		adapter.setItems(list);
	}

	public void loadMoreItems()
	{
		// Cleared first so the more-items control hides after one use.
		hasMoreItems.set(false);

		List<VipGradeItemViewModel> list = new ArrayList<>();
		// Starts at pageSize because bindResponse already showed indexes 0 to pageSize - 1; the
		// appended rows start unselected.
		for (int i = pageSize; i < response.vipItemList.size(); i++)
		{
			list.add(new VipGradeItemViewModel(response.vipItemList.get(i), this));
		}
		adapter.addItems(list);
	}

	public void onBuyClick()
	{
		// Only the first selected row is used, and nothing happens if none is selected.
		for (VipGradeItemViewModel itemModel : (List<VipGradeItemViewModel>) adapter.getItems())
		{
			if (itemModel.selected.get())
			{
				Intent intent = new Intent(activity, VipConfirmOrderActivity.class);
				intent.putExtra("extra_itemid", itemModel.item.itemId);
				activity.startActivity(intent);
				break;
			}
		}
	}

	@Override
	public void onItemSelected(VipGradeItemViewModel item)
	{
		// Clicking the row that is already selected does nothing.
		if (item.selected.get())
			return;

		// Every row is cleared before the clicked one is marked. notifyDataSetChanged then rebinds
		// the rows so bind picks the new backgrounds from selected.
		for (VipGradeItemViewModel itemModel : (List<VipGradeItemViewModel>) adapter.getItems())
		{
			itemModel.selected.set(false);
		}
		item.selected.set(true);
		priceText.set(item.item.price);
		days.set(item.item.days);
		adapter.notifyDataSetChanged();
	}
}
