/*
 * Screen that shows keyword search results in a list and loads further pages as the user scrolls.
 * SearchViewModel holds the query state and issues the requests. Each result it publishes into
 * searchResult becomes ProductItemViewModel rows here: page 1 replaces the list and later pages
 * append to it. A HomeSearchPresenter bound to the sort and filter area shows or hides the keyword
 * as showEmpty changes. The adapter and its listeners are set up before the first intent is
 * handled.
 */
package com.garledex.huamao.module.search;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.adapter.MultiTypeAdapter;
import com.garledex.huamao.data.network.api.TbItemSearchApi;
import com.garledex.huamao.data.network.api.model.Product;
import com.garledex.huamao.databinding.SearchActivityBinding;
import com.garledex.huamao.module.search.home.HomeSearchPresenter;
import com.garledex.huamao.sdk.util.ValidationUtils;

public class SearchActivity extends BaseActivity implements ProductItemViewModel.ItemClickListener {

    private SearchActivityBinding binding;
    private SearchViewModel viewModel;

    private HomeSearchPresenter homeController;

    private LinearLayoutManager layoutManager;
    private String searchType;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_search);
        searchType = getIntent().getStringExtra("searchType");
        homeController = new HomeSearchPresenter(this, 1, searchType);
        homeController.bindView(binding.flSortFilter);
        viewModel = new SearchViewModel(this, homeController);

        binding.setViewModel(viewModel);
        // Runs on every change of showEmpty; when the empty state is shown, the presenter receives
        // the current keyword.
        viewModel.showEmpty.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (viewModel.showEmpty.get()) {
                    homeController.showKeyword(viewModel.keyword.get());
                } else {
                    homeController.hideKeyword();
                }
            }
        });
        // Must run before handleIntent so the searchResult callback is registered before the first
        // result can be published.
        resetScroll();
        viewModel.handleIntent(getIntent());
    }

    private void resetScroll() {
        ArrayMap<Integer, Integer> layoutMap = new ArrayMap<>();
        // Key 76 matches ProductItemViewModel.getLayoutId, which is how the adapter finds the row
        // layout.
        layoutMap.put(76, R.layout.hm_search_result_item);

        final MultiTypeAdapter adapter = new MultiTypeAdapter(this, layoutMap);
        layoutManager = new LinearLayoutManager(this);
        //设置推荐列表
        binding.rvSearchList.setAdapter(adapter);
        binding.rvSearchList.setLayoutManager(layoutManager);
        binding.rvSearchList.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) binding.rvSearchList.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rvSearchList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int lastVisibleItem;
            private int lastIndex;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The next page is not loaded on the last page, while a progress indicator shows,
                // or while the load-more header is already visible, which blocks repeated requests
                // during one load. Example: with 20 items lastIndex is 19, so scrolling until item
                // 19 is visible starts a load; a one-item list never does.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                lastIndex = layoutManager.getItemCount() - 1;
                if (viewModel.isLastPage()) {
                    return;
                }

                if (isProgressShowing()) {
                    return;
                }
                if(onEntryClick())
                    return;

                if (lastIndex > 0 && lastVisibleItem >= lastIndex) {
                    //加载更多
                    showLoadMore();
                    viewModel.loadNextPage();
                }
            }
        });

        //设置适配器视图，进行绑定
        viewModel.searchResult.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                TbItemSearchApi.TbItemSearchResponse result = viewModel.searchResult.get();
                if (result != null) {
                    // Page 1 is a fresh search, so the old rows are cleared and the list scrolls
                    // back to the top before the new rows are added.
                    if (result.getPageNumber() == 1) {
                        adapter.clear();
                        layoutManager.scrollToPositionWithOffset(0, 0);
                        // noResult becomes true only when page 1 comes back with an empty
                        // recommendList.
                        viewModel.noResult.set(!ValidationUtils.isNotEmpty(result.recommendList));
                    }
                    // Each new row gets this activity as its click listener.
                    for (Product item : result.recommendList) {
                        adapter.addItem(new ProductItemViewModel(item, SearchActivity.this));
                    }
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        viewModel.handleIntent(intent);
    }

    @Override
    public void showLoadMore() {
        binding.ptrHeader.setProgressBarInitState(true);
        // A visible header also marks a load in progress for onEntryClick; SearchViewModel calls
        // hideLoadMore when the page request ends.
        binding.ptrHeader.setVisibility(View.VISIBLE);
        binding.ptrHeader.loading();
    }

    private boolean onEntryClick(){
        return binding.ptrHeader.getVisibility() == View.VISIBLE;
    }

    @Override
    public void hideLoadMore() {
        binding.ptrHeader.setVisibility(View.GONE);
    }

    @Override
    protected void hideDialog() {
        super.hideDialog();
        // The first page is requested again every time a dialog is hidden. viewModel is still null
        // if this runs before onCreate assigns it.
        if (viewModel != null) {
            viewModel.reload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Subscriptions from the view model's loads are cleared with the screen, before the
            // presenter is destroyed.
            viewModel.clearSubscriptions();
        }
        homeController.destroy();
    }

    @Override
    public void onItemClick(Product item) {
        if (item != null) {
            // A click is passed to trackEvent with the product's skipEvent and two empty leading
            // arguments.
            trackEvent("", "", item.skipEvent);
        }
    }
}
