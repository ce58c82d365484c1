/*
 * Shows one tab of the order list. The fragment reads its tab index from its arguments, maps the
 * index to a server status code, and builds an OrderListPresenter for that status, which it binds
 * to the layout. Loading is lazy: loadData and onLoad fetch page one with a progress indicator.
 */
package com.garledex.huamao.module.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garledex.huamao.R;
import com.garledex.huamao.base.LazyLoadFragment;
import com.garledex.huamao.databinding.OrderListBinding;

public class OrderListFragment extends LazyLoadFragment {

    private OrderListBinding binding;
    private OrderListPresenter presenter;
    private int orderType;

    public static OrderListFragment newInstance(int orderType) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        // The tab index is stored under the key "OrderListFragment", and onCreateView reads it
        // back with getInt, so both sides must use the same key.
        bundle.putSerializable("OrderListFragment", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hm_fragment_order_list, null);
        binding = DataBindingUtil.bind(view);
        orderType = getArguments().getInt("OrderListFragment");
        String status;
        // Index 1 becomes "2", 2 becomes "3" and 3 becomes "4". Index 0 and any unknown index fall
        // back to "1".
        switch (orderType) {
            case 1:
                status = "2";
                break;
            case 2:
                status = "3";
                break;
            case 3:
                status = "4";
                break;
            case 0:
            default:
                status = "1";
                break;
        }
        presenter = new OrderListPresenter(activity, status);
        binding.setOrderList(presenter);

        return view;
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void loadData() {
        onLoad();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        presenter.loadPageWithProgress(1, true);
    }
}
