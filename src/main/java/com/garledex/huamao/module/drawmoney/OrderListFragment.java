/*
 * One withdrawal tab. It builds a DrawMoneyViewModel for the order type stored in its arguments,
 * binds it to the layout, and loads info when LazyLoadFragment calls loadData or the activity
 * calls onLoad. The view model's callbacks are forwarded to an OrderListListener held in a static
 * field, so every instance forwards to whichever listener the latest newInstance call supplied.
 */
package com.garledex.huamao.module.drawmoney;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garledex.huamao.R;
import com.garledex.huamao.base.LazyLoadFragment;
import com.garledex.huamao.data.network.api.DrawMoneyApi.DrawMoneyResponse;
import com.garledex.huamao.data.network.api.DrawMoneyInfo.DrawMoneyInfoResponse;
import com.garledex.huamao.databinding.FragmentDrawMoneyBinding;

public class OrderListFragment extends LazyLoadFragment implements DrawMoneyViewModel.DrawMoneyListener {
    /**
     * Shared by all instances and replaced by each newInstance call; it is not kept in the
     * fragment arguments.
     */
    private static OrderListListener listener;
    private int orderType;
    private FragmentDrawMoneyBinding binding;
    private DrawMoneyViewModel viewModel;

    public static OrderListFragment newInstance(int type, OrderListListener l) {
        listener = l;
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        // The type is stored boxed as a Serializable, and onCreateView reads it back with getInt.
        bundle.putSerializable("OrderListFragment", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned view.
        View view = inflater.inflate(R.layout.hm_fragment_draw_money, null);
        binding = DataBindingUtil.bind(view);
        orderType = getArguments().getInt("OrderListFragment");
        String type;
        // 1 maps to order type "1"; 0 and any other value map to "0".
        switch (orderType) {
            case 1:
                type = "1";
                break;
            default:
                type = "0";
                break;
        }
        viewModel = new DrawMoneyViewModel(activity, type, this);
        binding.setViewModel(viewModel);
        // Red when submission is allowed and grey otherwise. The colour changes only when
        // canSubmit changes, so the layout supplies the initial colour.
        viewModel.canSubmit.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                binding.withdrawButton.setSolidColor(viewModel.canSubmit.get() ? Color.parseColor("#FF2841") : Color.parseColor("#999999"));
            }
        });
        return view;
    }

    @Override public void initViews() {
        // 不处理
    }

    @Override protected void loadData() {
        onLoad();
    }

    @Override public void onLoad() {
        super.onLoad();
        // Guards against calls made before onCreateView has created the view model, such as the
        // activity's reload.
        if (viewModel != null) {
            viewModel.loadInfo();
        }
    }

    @Override public void onDrawMoneyResult(DrawMoneyResponse response) {
        if (listener != null) {
            listener.onDrawMoneyResult(response);
        }
    }

    @Override public void onInfoLoaded(DrawMoneyInfoResponse info) {
        if (listener != null) {
            listener.onDrawMoneyInfo(info);
        }
    }


    public interface OrderListListener {
        void onDrawMoneyResult(DrawMoneyResponse response);

        void onDrawMoneyInfo(DrawMoneyInfoResponse info);
    }
}
