/*
 * One tab of the order screen. The fragment maps its tab index, stored in its arguments, to a
 * server status code and binds a KdfOrderListPresenter for that status. Loading is lazy: loadData
 * and onLoad request page one of the first list with progress, and the history list is loaded by
 * the presenter only when its tab is selected.
 */
package com.garledex.huamao.module.order.express;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garledex.huamao.R;
import com.garledex.huamao.base.LazyLoadFragment;
import com.garledex.huamao.databinding.OrderListFragmentBinding;

public class KdfOrderListFragment extends LazyLoadFragment {
    private OrderListFragmentBinding binding;
    private KdfOrderListPresenter presenter;
    private int orderType;

    public static KdfOrderListFragment newInstance(int orderType) {
        KdfOrderListFragment fragment = new KdfOrderListFragment();
        Bundle bundle = new Bundle();
        // Stored under the key "OrderListFragment" and read back with getInt in onCreateView, so
        // both sides must use the same key.
        bundle.putSerializable("OrderListFragment", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hm_fragment_kdf_order_list, null);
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
        presenter = new KdfOrderListPresenter(activity, status);
        binding.setItem(presenter);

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
        presenter.loadFirstPageWithProgress(1, true);
    }
}
