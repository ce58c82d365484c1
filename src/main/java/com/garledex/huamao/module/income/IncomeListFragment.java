/*
 * Lazily loaded page that shows one type of income list. newInstance stores the page index in the
 * arguments under the key "MessageListFragment" and sets the static listener. onCreateView maps
 * the index to a type code, creates an IncomeListViewModel and forwards every change of its
 * response to that listener. Because the listener field is static, all instances report to
 * whichever listener was passed last.
 */
package com.garledex.huamao.module.income;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garledex.huamao.R;
import com.garledex.huamao.base.LazyLoadFragment;
import com.garledex.huamao.data.network.api.QueryMyIncome;
import com.garledex.huamao.databinding.FragmentIncomeListBinding;

public class IncomeListFragment extends LazyLoadFragment {
    private static IncomeResultListener listener;
    private FragmentIncomeListBinding binding;
    private IncomeListViewModel listViewModel;
    private int pageType;

    public static IncomeListFragment newInstance(int pageType, IncomeResultListener listener) {
        IncomeListFragment fragment = new IncomeListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("MessageListFragment", pageType);
        fragment.setArguments(bundle);
        IncomeListFragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hm_fragment_income_list, null);
        binding = DataBindingUtil.bind(view);
        // The index is stored with putSerializable as an Integer, so getInt reads it back.
        pageType = (int) getArguments().getInt("MessageListFragment");
        String type;
        // Index 1 maps to "1", index 2 to "2", and index 0 or any other value to "0".
        switch (pageType) {
            case 1:
                type = "1";
                break;
            case 2:
                type = "2";
                break;
            default:
                type = "0";
                break;
        }
        listViewModel = new IncomeListViewModel(activity, type);
        binding.setViewModel(listViewModel);
        listViewModel.response.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Runs on each set of the view model's response, load-more pages included; the
                // receiver decides which responses it uses.
                if (listener != null) {
                    listener.onIncomeLoaded(listViewModel.response.get());
                }
            }
        });
        return view;
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void loadData() {
        // The lazy-load entry point performs the same first-page request as onLoad.
        onLoad();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Always restarts at page 1 with a progress dialog; bindResponse clears the list when page
        // 1 arrives.
        listViewModel.loadPage(1);
    }

    public interface IncomeResultListener {
        void onIncomeLoaded(QueryMyIncome.Response response);
    }
}
