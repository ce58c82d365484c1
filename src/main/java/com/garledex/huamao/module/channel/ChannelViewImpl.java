/*
 * Renders the channel screen on a RecyclerView. Page one rebuilds a header of blocks from
 * BlockFactory, an optional inline category bar and then two-product rows, while later pages
 * append rows and merge a leftover single product with the next page. A second copy of the
 * category bar, pinned above the list, is shown once scrolling passes the start of the
 * recommendations and is hidden again on scrolling back. Scrolling to the last item asks the
 * presenter for more, and pull-to-refresh or a category choice sends it back to page one.
 * Lifecycle events are forwarded to the block items.
 */
package com.garledex.huamao.module.channel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseBindingModel;
import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.base.adapter.MultiTypeAdapter;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.api.ChannelList;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.Category;
import com.garledex.huamao.data.network.api.model.Product;
import com.garledex.huamao.databinding.ChannelActivityBinding;
import com.garledex.huamao.module.common.block.BaseBlockPresenter;
import com.garledex.huamao.module.common.block.BlockFactory;
import com.garledex.huamao.module.common.block.DelayedExposureViewModel;
import com.garledex.huamao.module.common.dual.DualProductCell;
import com.garledex.huamao.module.common.filter.tags.FilterCallback;
import com.garledex.huamao.module.common.filter.tags.FilterLabelView;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.ptr.PtrDefaultHandler;
import com.garledex.huamao.widget.ptr.PtrFrameLayout;
import com.garledex.huamao.widget.ptr.TPtrHeader;
import com.garledex.huamao.widget.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

public class ChannelViewImpl extends BaseBindingModel<ChanelActivity,
        ChannelActivityBinding, ChannelContract.ChannelPresenter>
        implements LifecycleListener, ChannelContract.ChannelView, FilterCallback,
        DualProductCell.ProductListener {
    private MultiTypeAdapter adapter;
    /**
     * Header block models for the current page one; rebuilt on every first-page response.
     */
    private List<BaseBlockPresenter> blockItems;
    /**
     * Ids of products already shown, used to drop repeats across pages; cleared with page one.
     */
    private List<String> itemIds;
    private List<DualProductCell> rowItems;
    /**
     * Product that ended up alone in the last row, waiting to be paired with the first new product
     * of the next page; null when the last row is full.
     */
    private Product pendingItem;
    private LinearLayoutManager layoutManager;
    private List<Category> categories;
    private static int categoryBarHeight = 36;
    /**
     * Computed once when the class loads, so later assignments to categoryBarHeight do not change
     * this pixel threshold.
     */
    private static int scrollThreshold = DeviceInfo.dpToPx(categoryBarHeight);
    /**
     * Pinned category tabs placed in the label container above the list.
     */
    private FilterLabelView filterTab;
    /**
     * Category bar inserted as an item in the list, right after the blocks.
     */
    private FilterLabelView categoryBar;
    private int selectedCategory = 0;
    public ObservableBoolean titleEmpty = new ObservableBoolean(false);
    public ObservableBoolean pageLoading = new ObservableBoolean(false);
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subTitle = new ObservableField<>();
    /**
     * Adapter position where recommendations begin: the inline category bar if present, otherwise
     * the first product row.
     */
    private int recommendStartPosition;
    /**
     * Set by a category choice so that a later page shown scrolls to the recommendations.
     */
    private boolean pendingScroll;
    @Override
    public void hideLoadingIndicator() {
        // The header view serves as the load-more footer; hiding it lets loading more start again,
        // since onScrolled checks its visibility.
        binding.header.setVisibility(View.GONE);
    }

    public void showLoadMore() {
        binding.header.setProgressBarInitState(true);
        binding.header.setVisibility(View.VISIBLE);
        binding.header.loading();
    }

    /**
     * A visible header means a next-page request is in flight, so onScrolled does not start
     * another.
     */
    public boolean isLoadingShown() {
        return binding.header.getVisibility() == View.VISIBLE;
    }

    @Override
    public void scrollToTop() {
        if (filterTab != null) {
            filterTab.hideAll();
        }
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    public ChannelViewImpl(@NonNull ChanelActivity activity, ChannelActivityBinding binding) {
        super(activity, binding);
        // Starts from the block layouts and adds the layouts for the category bar and the product
        // rows under their view types.
        ArrayMap<Integer, Integer> layoutMap = new ArrayMap();
        layoutMap.putAll(BlockFactory.getInstance().getLayoutMap());
        layoutMap.put(64, R.layout.tf_label_filter);
        layoutMap.put(86, R.layout.tf_item_couple);
        adapter = new MultiTypeAdapter<>(activity, layoutMap);
        blockItems = new ArrayList<>();
        itemIds = new ArrayList<>();
        rowItems = new ArrayList<>();
        layoutManager = new LinearLayoutManager(activity);
        binding.rvHomeList.setLayoutManager(layoutManager);
        binding.rvHomeList.setAdapter(adapter);
        ((SimpleItemAnimator) binding.rvHomeList.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.logEvent("", "nh*pull",
                        "", "", "", "");
                // Pull-to-refresh logs an event and reloads page one; the refresh indicator is
                // closed in hideLoading.
                presenter.loadFirstPage();
            }
        });

        binding.refreshLayout.setOnUIPositionChangeListener(new TPtrHeader.OnUIPositionChangeListener() {
            @Override
            public void onUIPositionChange(PtrFrameLayout ptrFrame, boolean isUnderTouch, byte status,
                                           PtrIndicator ptrIndicator) {
            }
        });

        binding.rvHomeList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int firstVisiblePosition;
            private int lastVisiblePosition;
            private int totalItemCount;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                // The ivMore view appears once the first visible position passes 1.
                binding.ivMore.setVisibility(firstVisiblePosition > 1 ? View.VISIBLE : View.GONE);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Index of the last item; e.g. 21 items give 20, so more is loaded once position
                // 20 is visible.
                totalItemCount = layoutManager.getItemCount() - 1;

                // Each guard blocks a duplicate or pointless request: no more pages, a pull
                // refresh running, a footer already loading, the list being pulled down, or an
                // empty list.
                if (!presenter.isLastPage() && !isRefreshInProgress() && !isLoadingShown()
                        && !binding.refreshLayout.isMoveDown()
                        && totalItemCount > 0 && lastVisiblePosition >= totalItemCount) {
                    showLoadMore();
                    presenter.loadMore();
                }
                //region 吸顶处理
                View categoryView = layoutManager.findViewByPosition(recommendStartPosition);
                if (categoryView != null) {
                    int top = categoryView.getTop();
                    if (filterTab != null) {
                        if (ValidationUtils.isNotEmpty(categories) && top <= scrollThreshold) {
                            filterTab.show();
                            if (categoryBar != null) {
                                categoryBar.hideAll();
                            }
                        } else {
                            filterTab.hideAll();
                            if (categoryBar != null) {
                                categoryBar.showWithMode(false);
                            }
                        }
                    }
                } else {
                    // When the start is off screen and no item is fully visible, nothing changes;
                    // otherwise a first fully visible position beyond the start means the user has
                    // scrolled past it, and the tabs are pinned.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == -1) return;
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() >
                            recommendStartPosition) {
                        if (filterTab != null) {
                            filterTab.show();
                        }
                        if (categoryBar != null) {
                            categoryBar.hideAll();
                        }
                    } else {
                        if (filterTab != null) {
                            filterTab.hideAll();
                        }
                        if (categoryBar != null) {
                            categoryBar.showWithMode(false);
                        }
                    }
                }
                //endregion
            }
        });
    }

    @Override
    public boolean isRefreshInProgress() {
        // Requires both the base flag and the refresh layout to report refreshing.
        return super.isRefreshInProgress() && (binding.refreshLayout.isRefreshing());
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {
        // Passes activity lifecycle events to the block items held by the adapter.
        BlockFactory.getInstance().deliverLifecycle(event, adapter);
    }


    public void scrollToTopAndReset() {
        if (filterTab != null) {
            filterTab.hideAll();
        }
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    public void closeActivity() {
        if (ValidationUtils.isContextAlive(activity)) {
            activity.finish();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also ends a pull-to-refresh, so the header returns after page one loads or fails.
        binding.refreshLayout.refreshComplete();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void showPage(ChannelList.ChannelListResponse response) {
        if (response != null) {
            // Only page one resets the title, blocks, categories, seen ids and row list; later
            // pages just append rows.
            if (response.getPageNumber() == 1) {
                // Set true when the response title has text.
                titleEmpty.set(ValidationUtils.isNotEmpty(response.title));
                title.set(response.title);
                blockItems.clear();
                adapter.clear();
                categories = response.recommendCategoryList;
                if (response.blockList != null && !response.blockList.isEmpty()) {
                    for (Block block : response.blockList) {
                        // Blocks the factory cannot turn into a model are skipped.
                        BaseBlockPresenter blockViewModel = BlockFactory.getInstance().createListenedBlock(activity, block, "", "");
                        if (blockViewModel != null) {
                            if (blockViewModel instanceof DelayedExposureViewModel) {
                                if (((DelayedExposureViewModel) blockViewModel).isVisible()) {
                                }
                            }
                            blockItems.add(blockViewModel);
                        }
                    }
                }
                itemIds.clear();
                adapter.setItems(blockItems);
                if (ValidationUtils.isNotEmpty(categories)) {

                    // Both label views are made only the first time categories arrive and are then
                    // reused; the pinned one starts at the current selection, the inline one at
                    // index 0.
                    if (filterTab == null) {
                        filterTab = new FilterLabelView<>(binding.flLabelContainer, this);
                        filterTab.setData(categories, selectedCategory);
                    }
                    if (categoryBar == null) {
                        categoryBar = new FilterLabelView<>(categories, 0, this);
                    }
                } else {
                    // With no categories the pinned tabs are hidden, while an inline bar made
                    // earlier is still added below.
                    if (filterTab != null) {
                        categoryBarHeight = 0;
                        filterTab.hideAll();
                    }
                }
                if (categoryBar != null) {
                    adapter.addItem(categoryBar);
                }
                // Example: 4 blocks plus the bar give 5; without the bar they give 4.
                recommendStartPosition = categoryBar == null ?
                        blockItems.size() : blockItems.size() + 1;
                rowItems.clear();
            }
            if (response.recommendList != null && !response.recommendList.isEmpty()) {
                List<Product> items = new ArrayList<>();
                // A leftover product is merged only when products were already shown, since its
                // single-product row is then the last adapter item and is removed before
                // re-pairing.
                if (itemIds.size() > 0 && pendingItem != null) {
                    adapter.removeItem(adapter.getItemCount() - 1);
                    items.add(pendingItem);
                }
                for (Product product : response.recommendList) {
                    // indexOf returns the first equal element, so this is the product's position
                    // in the response list unless an earlier entry equals it.
                    product.indexOfList = response.recommendList.indexOf(product);
                    // Products with null or empty ids are never recorded, so they are never
                    // dropped as repeats.
                    if (!itemIds.contains(product.itemId)) {
                        items.add(product);
                        if (!TextUtils.isEmpty(product.itemId)) {
                            itemIds.add(product.itemId);
                        }
                    }
                }
                List<DualProductCell> rows = new ArrayList<>();
                int count = items.size();
                // Pairs items two per row; e.g. 5 items make 3 rows, (0,1), (2,3) and 4 alone,
                // leaving item 4 pending; a next page of 3 then removes that row and pairs [4, a]
                // and [b, c].
                for (int i = 0; i < (count + 1) / 2; i++) {
                    Product left = items.get(i * 2);
                    Product right = null;
                    if (i * 2 + 1 < count) {
                        right = items.get(i * 2 + 1);
                        pendingItem = null;
                    } else {
                        pendingItem = left;
                    }
                    rows.add(new DualProductCell(left, right, true, this));
                }
                adapter.addItems(rows);
            }

            // The scroll waits until the pinned tabs are visible; until then the flag stays set
            // for a later page.
            if (pendingScroll) {
                if (filterTab != null && filterTab.panelVisible.get()) {
                    // Places the recommendation start scrollThreshold pixels below the top, just
                    // under the pinned tabs.
                    layoutManager.scrollToPositionWithOffset(recommendStartPosition, scrollThreshold);
                    pendingScroll = false;
                }
            }
        }

    }

    @Override
    public void onFilterSelected(int index, String text) {
        // Repeated or out-of-range choices are ignored; a new choice reloads page one for that
        // category and syncs the selection on both label views.
        if (selectedCategory != index && index >= 0 && index < categories.size()) {
            selectedCategory = index;
            pendingScroll = true;
            showLoading();
            // The presenter stores the category and reloads page one, and that response triggers
            // the pending scroll.
            presenter.setChannelInfo(categories.get(index));
            filterTab.selectIndex(index);
            categoryBar.selectIndex(index);
        }
    }

    @Override
    public void onOpen() {
        presenter.logEvent("", "[0]nh[1]sclo",
                "", activity.getFromPage(), activity.getFromPageId(), "");
    }

    @Override
    public void onDismissed(String text) {
        presenter.logEvent("", "",
                "[1]" + text, activity.getFromPage(), activity.getFromPageId(), "");
    }

    @Override
    public void onProductClick(Product product) {
        // Click tracking uses the product's skipEvent with the activity's source page and id.
        trackEvent(activity.getFromPage(), activity.getFromPageId(), product.skipEvent);
    }

    @Override
    public void onLayerClick(FrameLayout flLayer, Product data) {
    }
}
