/*
 * One tab of the fans list. It reads its tab position from the arguments, maps it to a list level
 * and drives a MyFansViewModel. Data loads lazily through loadData, and again whenever the
 * activity calls onLoad, always from page 1. Tab callbacks from the view model set the sort
 * column, toggling its direction when the same column is tapped again. The filter tab instead
 * opens a popup whose choice sets the filter and reloads.
 */
package com.garledex.huamao.module.myfans;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garledex.huamao.R;
import com.garledex.huamao.base.LazyLoadFragment;
import com.garledex.huamao.databinding.FragmentFansListBinding;
import com.garledex.huamao.sdk.util.ScreenUtils;

/**
 * 推广页面-我的粉丝列表全部、直接、推荐
 */
public class MyFansListFragment extends LazyLoadFragment implements MyFansViewModel.MyFansListCallback {
    private FragmentFansListBinding binding;
    private MyFansViewModel listViewModel;
    private int fansType;
    /**
     * Last chosen sort column, 1 for time and 2 for count; it starts at 1 to match the descending
     * icon set on the time column in initViews.
     */
    private int sortType = 1;

    public static MyFansListFragment newInstance(int fansType) {
        MyFansListFragment fragment = new MyFansListFragment();
        Bundle bundle = new Bundle();
        // The int is boxed to an Integer here, which getInt reads back as an int.
        bundle.putSerializable("MyFansListFragment", fansType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.hm_fragment_fans_list, null);
        binding = DataBindingUtil.bind(contentView);
        fansType = getArguments().getInt("MyFansListFragment");
        String level = "";

        // Position 1 maps to "direct", 2 to "recommend", and 0 or any other value to "total".
        switch (fansType) {
            case 1:
                level = "direct";
                break;

            case 2:
                level = "recommend";
                break;

            default:
                level = "total";
                break;
        }
        listViewModel = new MyFansViewModel(activity, level, this);
        binding.setViewModel(listViewModel);

        return contentView;
    }

    @Override public void initViews() {
        if(listViewModel != null) {
            binding.countText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.order_filter_desc_selector, 0);
            // Whenever tabIndex changes to 1 or 2, the sort order is reset to descending.
            listViewModel.tabIndex.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override public void onPropertyChanged(Observable sender, int propertyId) {
                    if(listViewModel.tabIndex.get() == 1 || listViewModel.tabIndex.get() == 2) {
                        listViewModel.sortOrder.set("DESC");
                    }
                }
            });
        }
    }

    @Override protected void loadData() {
        onLoad();
    }

    @Override public void onLoad() {
        super.onLoad();
        // Every reload starts from page 1 with the second flag set.
        listViewModel.loadPage(1, true);
    }

    /**
     * 0:筛选 1:时间排序 2:人数排序
     */
    @Override public void onTabSelected(int index) {
        switch (index) {
            case 1:
                listViewModel.sortField.set("time");
                // Example: tapping time after the count column sets DESC; tapping time again while
                // DESC flips to ASC with the ascending icon; a third tap goes back to DESC.
                if(sortType == 1 && "DESC".equalsIgnoreCase(listViewModel.sortOrder.get())) {
                    binding.countText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.order_filter_asc_selector, 0);
                    listViewModel.sortOrder.set("ASC");
                } else {
                    binding.countText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.order_filter_desc_selector, 0);
                    listViewModel.sortOrder.set("DESC");
                }
                sortType = 1;
                listViewModel.loadPage(1, true);
                break;

            case 2:
                // The count column sorts by the field "group" and toggles its direction the same
                // way, using the icon on totalText.
                listViewModel.sortField.set("group");
                if(sortType == 2 && "DESC".equalsIgnoreCase(listViewModel.sortOrder.get())) {
                    binding.totalText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.order_filter_asc_selector, 0);
                    listViewModel.sortOrder.set("ASC");
                } else {
                    binding.totalText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.order_filter_desc_selector, 0);
                    listViewModel.sortOrder.set("DESC");
                }
                sortType = 2;
                listViewModel.loadPage(1, true);
                break;

            default:
                if (binding != null) {
                    // A new popup is created on every tap of the filter tab; its choice is stored
                    // in filterType and the list reloads from page 1.
                    FansFilterPopup fansPop = new FansFilterPopup(activity, new FansFilterPopup.OnFilterSelectListener() {
                        @Override public void onFilterSelected(String content) {
                            listViewModel.filterType.set(content);
                            listViewModel.loadPage(1, true);
                        }
                    });
                    if(fansPop.isShowing()) {
                        fansPop.dismiss();
                    } else {
                        // Drops down from the filter tab button, shifted 36 dp to the left.
                        fansPop.showAt(binding.tabButton, -ScreenUtils.dip2px(36.0F), 0);
                    }
                }
                break;
        }
    }

}
