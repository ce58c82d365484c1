/*
 * Drives the home screen's views for the presenter. It builds a RecyclerView feed of server
 * blocks, an optional category filter row and two-product rows, and runs pull-to-refresh,
 * load-more, a pinned category bar and the activity note dialog. showHomePage gets every page:
 * page 1 rebuilds the list and later pages append product rows. A scroll listener requests the
 * next page near the end, swaps the pinned labelAdapter and the in-list floatingLabelAdapter
 * around labelPosition, and fades header icons. Choosing a category goes back through
 * presenter.setCategory and sets pendingScroll for the next page-1 result.
 */
package com.garledex.huamao.module.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.os.Build;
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
import com.garledex.huamao.base.TitleBar;
import com.garledex.huamao.base.adapter.MultiTypeAdapter;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.cache.ConfigCache;
import com.garledex.huamao.data.network.api.HomeActivityNote;
import com.garledex.huamao.data.network.api.HomePage;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.Category;
import com.garledex.huamao.data.network.api.model.Product;
import com.garledex.huamao.data.network.report.ReportRequest;
import com.garledex.huamao.databinding.HomeBinding;
import com.garledex.huamao.log.VersionInfo;
import com.garledex.huamao.module.common.block.BaseBlockPresenter;
import com.garledex.huamao.module.common.block.BlockFactory;
import com.garledex.huamao.module.common.block.DelayedExposureViewModel;
import com.garledex.huamao.module.common.dual.DualProductCell;
import com.garledex.huamao.module.common.filter.tags.FilterCallback;
import com.garledex.huamao.module.common.filter.tags.FilterLabelView;
import com.garledex.huamao.module.home.HomeContract.HomePresenter;
import com.garledex.huamao.module.home.HomeContract.HomeView;
import com.garledex.huamao.module.message.MessageActivity;
import com.garledex.huamao.module.search.home.HomeSearchActivity;
import com.garledex.huamao.sdk.util.ImageLoader;
import com.garledex.huamao.sdk.util.ScreenUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.AspectRateImageView;
import com.garledex.huamao.widget.ptr.PtrDefaultHandler;
import com.garledex.huamao.widget.ptr.PtrFrameLayout;
import com.garledex.huamao.widget.ptr.TPtrHeader;
import com.garledex.huamao.widget.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

public class HomeViewController extends BaseBindingModel<HomeActivity, HomeBinding, HomePresenter>
        implements LifecycleListener, FilterCallback, DualProductCell.ProductListener, HomeView {

    /**
     * These fields are bound by the layout through setViewModel in HomeActivity. dataLoaded
     * becomes true on the first page-1 result and is never reset.
     */
    public ObservableBoolean dataLoaded = new ObservableBoolean(false);
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> annunciate = new ObservableField<>();
    public ObservableBoolean showAnnunciate = new ObservableBoolean(false);

    public String searchHint = "搜索商品名或粘贴宝贝标题";

    private static int labelOffset = 36;
    /**
     * Computed once at class load from labelOffset + 48 dp, which is 84 dp in pixels. Later
     * changes to labelOffset do not alter it.
     */
    private static final int BASE_HEADER_OFFSET = DeviceInfo.dpToPx(labelOffset + 48);
    /**
     * The top position in pixels at which the product area counts as reaching the pinned label
     * bar. It is static, so it is shared by every instance.
     */
    private static int headerOffset = BASE_HEADER_OFFSET;

    private int selectedIndex = 0;
    private List<Category> recommendCategories;
    private Dialog activityNoteDialog;
    private MultiTypeAdapter adapter;
    /**
     * Ids of products already added since the last page-1 result, used to skip duplicates across
     * pages.
     */
    private List<String> itemIds;
    private List<BaseBlockPresenter> items;
    private List<DualProductCell> rowItems;
    /**
     * Adapter position where product rows begin. It is the blocks count, plus one when the filter
     * row is in the list.
     */
    private int labelPosition;
    private LinearLayoutManager layoutManager;
    private FilterLabelView labelAdapter;
    private FilterLabelView floatingLabelAdapter;
    /**
     * Set by a category pick. The next showHomePage call may scroll the list to labelPosition and
     * then clears it.
     */
    private boolean pendingScroll;
    /**
     * Product that sat alone in the last row because the count was odd. The next page removes that
     * row and pairs this product first.
     */
    private Product lastRecommend;

    public HomeViewController(@NonNull HomeActivity activity, HomeBinding binding) {
        super(activity, binding);
        // On API 21 and up the status bar height is added to the pin threshold.
        if (Build.VERSION.SDK_INT >= 21) {
            headerOffset = BASE_HEADER_OFFSET + ScreenUtils.getStatusBarHeight();
        }
        // Starts from BlockFactory's view-type-to-layout map and adds the filter row and
        // product-pair layouts.
        final ArrayMap<Integer, Integer> layouts = new ArrayMap<>();
        layouts.putAll(BlockFactory.getInstance().getLayoutMap());
        layouts.put(64, R.layout.tf_label_filter);
        layouts.put(86, R.layout.tf_item_couple);

        adapter = new MultiTypeAdapter<>(activity, layouts);
        items = new ArrayList<>();
        itemIds = new ArrayList<>();
        rowItems = new ArrayList<>();
        layoutManager = new LinearLayoutManager(activity);
        binding.homeList.setLayoutManager(layoutManager);
        binding.homeList.setAdapter(adapter);
        ((SimpleItemAnimator) binding.homeList.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.ptrHome.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.logEvent("e", "nh*pull", "", "", "", "");
                // A pull reloads page 1, and hideLoading ends the refresh through refreshComplete.
                presenter.loadFirstPage();
            }
        });
        binding.ptrHome.setOnUIPositionChangeListener(new TPtrHeader.OnUIPositionChangeListener() {
            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
                float distance = indicator.getOffsetToRefresh();
                float currentPosY = indicator.getCurrentPosY();
                binding.backIcon.setAlpha(0f);
                if (currentPosY > 0) {
                    // Fades the header while pulling. Example: offset to refresh 100 and position
                    // 25 give 0.5 - 0.25 = 0.25, and alpha reaches 0 at position 50. It returns to
                    // 1 once the position is back at 0.
                    binding.headerContainer.setAlpha(0.5f - currentPosY / distance);
                } else {
                    binding.headerContainer.setAlpha(1f);
                }
            }
        });
        binding.homeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int firstVisible;
            private int lastVisible;
            private int itemCount;
            private float totalDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Running scroll distance from the top. It is reset to 0 whenever the list can no
                // longer scroll up.
                totalDy += dy;
                if (!recyclerView.canScrollVertically(-1)) {
                    totalDy = 0;
                }
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                binding.titleIcon.setVisibility(firstVisible > 1 ? View.VISIBLE : View.GONE);
                lastVisible = layoutManager.findLastVisibleItemPosition();
                // Index of the last item. More is requested when the last visible index reaches
                // it, the list has at least two items, no footer shows and the list is not being
                // pulled down.
                itemCount = layoutManager.getItemCount() - 1;
                // isRefreshInProgress() here is true only while the progress shows and
                // pull-to-refresh is running, so no next page is requested during a refresh.
                if (!presenter.isLastPage() && !isRefreshInProgress()) {
                    if (!isLoadMoreShowing() && !binding.ptrHome.isMoveDown() && itemCount > 0 && lastVisible >= itemCount) {
                        showLoadMore();
                        presenter.loadNextPage();
                    }
                }

                // When the first product row is on screen, the pinned bar shows once that row's
                // top reaches headerOffset with categories present, and otherwise the in-list row
                // shows. When it is off screen, the first fully visible position decides: past
                // labelPosition means pinned.
                View label = layoutManager.findViewByPosition(labelPosition);
                if (label != null) {
                    final int top = label.getTop();
                    if (labelAdapter != null) {
                        if (ValidationUtils.isNotEmpty(recommendCategories) && top <= headerOffset) {
                            labelAdapter.show();
                            if (floatingLabelAdapter != null) {
                                floatingLabelAdapter.hideAll();
                            }
                        } else {
                            labelAdapter.hideAll();
                            if (floatingLabelAdapter != null) {
                                floatingLabelAdapter.showWithMode(false);
                            }
                        }
                    }
                } else if (layoutManager.findFirstCompletelyVisibleItemPosition() != RecyclerView.NO_POSITION) {
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() > labelPosition) {
                        if (labelAdapter != null) {
                            labelAdapter.show();
                        }
                        if (floatingLabelAdapter != null) {
                            floatingLabelAdapter.hideAll();
                        }
                    } else {
                        if (labelAdapter != null) {
                            labelAdapter.hideAll();
                        }
                        if (floatingLabelAdapter != null) {
                            floatingLabelAdapter.showWithMode(false);
                        }
                    }
                }
                // The top of position 1 sets the fade distance, with two title bar heights as the
                // fallback. Example: totalDy 150 with a top of 300 gives backIcon alpha 0.5.
                View annunciate = layoutManager.findViewByPosition(1);
                int annunciateTop;
                if (annunciate != null) {
                    annunciateTop = annunciate.getTop();
                } else {
                    annunciateTop = 2 * TitleBar.getTitleHeight();
                }
                if (totalDy < annunciateTop) {
                    float ratio = totalDy / annunciateTop;
                    binding.backIcon.setAlpha(ratio);
                } else if (binding.headerContainer.getAlpha() == 1f) {
                    binding.backIcon.setAlpha(1f);
                }
            }
        });
    }

    @Override
    public void hideLoadMore() {
        binding.loadMoreHeader.setVisibility(View.GONE);
    }

    public void showLoadMore() {
        binding.loadMoreHeader.setProgressBarInitState(true);
        binding.loadMoreHeader.setVisibility(View.VISIBLE);
        binding.loadMoreHeader.loading();
    }

    /**
     * Footer visibility doubles as the in-flight guard, so no second loadNextPage starts until
     * hideLoadMore runs.
     */
    public boolean isLoadMoreShowing() {
        return binding.loadMoreHeader.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onBackToTop() {
        if (labelAdapter != null) {
            labelAdapter.hideAll();
        }
        // When isErrorDialogShowing() is true this reloads with a loading state. Otherwise it only
        // jumps to the top.
        if (isErrorDialogShowing()) {
            showLoading();
            presenter.loadFirstPage();
        } else {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    @Override
    public void scrollToTop() {
        if (labelAdapter != null) {
            labelAdapter.hideAll();
        }
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {
        BlockFactory.getInstance().deliverLifecycle(event, adapter);
    }

    @Override
    public boolean isRefreshInProgress() {
        return super.isRefreshInProgress() && binding.ptrHome.isRefreshing();
    }

    /**
     * Also ends the pull-to-refresh animation, since both success and failure of page one end
     * here.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        binding.ptrHome.refreshComplete();
    }

    @Override
    public boolean showActivityNote(final HomeActivityNote.HomeActivityNoteResponse response) {
        // A missing response, any empty image field or a missing skipEvent returns false, so the
        // presenter's noteShown stays false.
        if (response == null
                || ValidationUtils.isAnyEmpty(response.imageUrl, response.imageWidth, response.imageHeight)
                || response.skipEvent == null) {
            return false;
        }
        // true only while the dialog is already on screen; otherwise it is shown once its image has loaded
        if (activityNoteDialog == null || !activityNoteDialog.isShowing()) {
            String lastDay = ConfigCache.getInstance().getLastActivityNoteDay();
            String lastNoteId = ConfigCache.getInstance().getLastActivityNoteId();
            // The dialog passes this check unless the same note id was already shown today.
            // Example: note a shown today lets a new note b through, but not a again.
            if (!VersionInfo.getCurrentDay().equals(lastDay)
                    || !lastNoteId.equals(response.activityNoteId)) {
                // The dialog is created once and reused, and its listeners are set again on each
                // call.
                if (activityNoteDialog == null) {
                    int theme = Build.VERSION.SDK_INT >= 14 ? R.style.FollowDialog
                            : R.style.FullHeightDialog;
                    activityNoteDialog = new Dialog(activity, theme);
                    activityNoteDialog.setContentView(R.layout.home_pop);
                    activityNoteDialog.setCanceledOnTouchOutside(false);
                }
                activityNoteDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
                activityNoteDialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activityNoteDialog != null) {
                            activityNoteDialog.dismiss();
                        }
                    }
                });
                final AspectRateImageView image = (AspectRateImageView) activityNoteDialog
                        .findViewById(R.id.img);
                // The aspect rate is height over width. For example, 800 wide and 600 high give
                // 0.75. It is set only when both are positive.
                if (response.getImageWidth() > 0 && response.getImageHeight() > 0) {
                    image.setAspectRate(
                            response.getImageHeight() * 1.F / response.getImageWidth());
                }
                ImageLoader.loadBitmap(activity, response.imageUrl, new ImageLoader.BitmapCallback() {
                    @Override
                    public void onImageLoaded(Bitmap b) {
                        // The dialog shows only if it is not already showing and the activity is
                        // not paused. The day and id are saved only when it really shows, so a
                        // skipped load can retry on a later call.
                        if (image != null
                                && b != null
                                && activityNoteDialog != null
                                && !activityNoteDialog.isShowing() && !activity.resetScroll()) {
                            image.setImageBitmap(b);
                            activityNoteDialog.show();
                            ConfigCache.getInstance().setLastActivityNoteDay(VersionInfo.getCurrentDay());
                            ConfigCache.getInstance().setLastActivityNoteId(response.activityNoteId);
                        }
                    }
                });
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking the image logs the note's skipEvent and closes the dialog.
                        trackEvent("qj", response.activityNoteId, response.skipEvent);
                        if (activityNoteDialog != null) {
                            activityNoteDialog.dismiss();
                        }
                    }
                });
            }
            // Returns false while the image is still loading. A second call before it appears
            // starts another load, and the isShowing check in the callback keeps this to one
            // dialog.
            return false;
        }
        return true;
    }

    @Override
    public void showHomePage(HomePage.HomePageResponse response) {
        if (response == null) {
            return;
        }
        if (response.getPageNumber() == 1) {
            // The notice shows only when it is non-empty and differs from the last text the user
            // closed through dismissAnnunciate.
            if (!TextUtils.isEmpty(response.annunciate) && !response.annunciate.equals(ConfigCache.getInstance().getLastCloseHomeNotify())) {
                this.annunciate.set(response.annunciate);
                this.showAnnunciate.set(true);
            } else {
                this.showAnnunciate.set(false);
            }
            dataLoaded.set(true);
            // Page 1 replaces the blocks. BlockFactory builds one per server block and any null
            // result is skipped.
            items.clear();
            adapter.clear();
            recommendCategories = response.recommendCategoryList;
            if (response.blockList != null
                    && !response.blockList.isEmpty()) {
                for (Block block : response.blockList) {
                    BaseBlockPresenter listenedBlock = BlockFactory.getInstance().createListenedBlock(activity, block, "nh*bl", "");
                    if (listenedBlock != null) {
                        if (listenedBlock instanceof DelayedExposureViewModel && ((DelayedExposureViewModel) listenedBlock).isVisible()) {

                        }
                        items.add(listenedBlock);
                    }
                }
            }
            // Clearing itemIds restarts de-duplication and stops a stale lastRecommend from being
            // carried over, because the carry-over below needs non-empty itemIds.
            itemIds.clear();

            adapter.setItems(items);

            if (ValidationUtils.isNotEmpty(recommendCategories)) {
                // The pinned bar is created once in flLabelContainer. The in-list copy starts at
                // index 0 when first created and later follows selectedIndex.
                if (labelAdapter == null) {
                    labelAdapter = new FilterLabelView<>(binding.flLabelContainer, this);
                }
                labelAdapter.setData(recommendCategories, selectedIndex);
                if (floatingLabelAdapter == null) {
                    floatingLabelAdapter = new FilterLabelView<>(recommendCategories, 0, this);
                } else {
                    floatingLabelAdapter.setData(recommendCategories, selectedIndex);
                }
            } else {
                if (labelAdapter != null) {
                    labelOffset = 0;
                    labelAdapter.hideAll();
                }
            }
            if (floatingLabelAdapter != null) {
                adapter.addItem(floatingLabelAdapter);
            }
            // Example: three blocks plus the filter row give positions 0 to 3 and labelPosition 4.
            // Without a filter row, labelPosition is 3.
            labelPosition = floatingLabelAdapter == null ? items.size() : items.size() + 1;
            rowItems.clear();
        }
        if (response.recommendList != null && !response.recommendList.isEmpty()) {
            List<Product> recommendList = new ArrayList<>();
            // Example: page 1 with 5 products makes rows (1,2),(3,4),(5,-). Page 2 with a,b,c,d
            // removes the last row and builds (5,a),(b,c),(d,-), so lastRecommend becomes d.
            if (itemIds.size() > 0 && lastRecommend != null) {
                adapter.removeItem(adapter.getItemCount() - 1);
                recommendList.add(lastRecommend);
            }
            for (Product product : response.recommendList) {
                // Each product is given its index within this reply's list.
                product.indexOfList = response.recommendList.indexOf(product);
                // Repeated item ids are skipped. Products with an empty id are always added
                // because their id is never recorded.
                if (!itemIds.contains(product.itemId)) {
                    recommendList.add(product);
                    if (!TextUtils.isEmpty(product.itemId)) {
                        itemIds.add(product.itemId);
                    }
                }
            }
            List<DualProductCell> products = new ArrayList<>();
            int size = recommendList.size();
            // Makes (size + 1) / 2 rows, so 5 products give 3 rows and a lone final product.
            for (int i = 0; i < (size + 1) / 2; i++) {
                final Product left = recommendList.get(i * 2);
                final Product right;
                if (i * 2 + 1 < size) {
                    right = recommendList.get(i * 2 + 1);
                    lastRecommend = null;
                } else {
                    right = null;
                    lastRecommend = left;
                }
                DualProductCell productCell = new DualProductCell(left, right, true, this);
                products.add(productCell);
            }
            adapter.addItems(products);
        }
        if (pendingScroll) {
            // Scrolls to the first product row only when the pinned bar is visible, and the
            // request is cleared either way.
            if (labelAdapter != null && labelAdapter.panelVisible.get()) {
                layoutManager.scrollToPositionWithOffset(labelPosition, headerOffset);
            }
            pendingScroll = false;
        }
    }

    public void scrollToHead() {
        if (labelAdapter != null) {
            labelAdapter.hideAll();
        }
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    public void openSearch() {
        if (labelAdapter != null) {
            labelAdapter.hide();
        }
        final Intent intent = new Intent(activity, HomeSearchActivity.class);
        openPage(new ReportRequest("c", "nh*s", "", "", "", ""), intent);
    }

    public void openMessages() {
        if (labelAdapter != null) {
            labelAdapter.hide();
        }
        openPage(new ReportRequest("c", "nh*msg", "", "", "", ""),
                new Intent(activity, MessageActivity.class));
    }

    @Override
    public void onFilterSelected(int index, String text) {
        // Repeat picks and out-of-range indexes are ignored. Otherwise loading shows, the
        // presenter reloads page 1 for the chosen category, and both label bars mark the new
        // index.
        if (selectedIndex != index && index >= 0 && index < recommendCategories.size()) {
            selectedIndex = index;
            pendingScroll = true;
            showLoading();
            presenter.setCategory(recommendCategories.get(index));
            labelAdapter.selectIndex(index);
            floatingLabelAdapter.selectIndex(index);
        }
    }

    @Override
    public void onOpen() {
        presenter.logEvent("c", "[0]nh[1]sclo", "", activity.getFromPage(),
                activity.getFromPageId(), "");
    }

    @Override
    public void onDismissed(String categoryName) {
        presenter.logEvent("c", "[0]nh[1]ct", "[1]" + categoryName,
                activity.getFromPage(), activity.getFromPageId(), "");
    }

    @Override
    public void onProductClick(Product product) {
        trackEvent(activity.getFromPage(), activity.getFromPageId(), product.skipEvent);
    }

    @Override
    public void onLayerClick(FrameLayout parentView, Product product) {
    }

    public void dismissAnnunciate() {
        // Stores the closed text so showHomePage hides that same notice later, while a different
        // text still shows.
        ConfigCache.getInstance().setLastCloseHomeNotify(this.annunciate.get());
        this.showAnnunciate.set(false);
    }
}
