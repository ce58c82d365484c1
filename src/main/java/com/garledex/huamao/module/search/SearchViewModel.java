/*
 * View model that holds the search query state and loads paged results. handleIntent, the sort
 * methods and toggleCoupon change the keyword, sort or coupon filter and then call reload, which
 * shows progress and requests page 1. loadNextPage asks for the page after the last one applied.
 * Every response goes through applyResult, which publishes it in searchResult and adopts the
 * server's page number, sort and coupon values, so local state follows what was actually returned.
 * createRequest picks the request type from the presenter, but responses are always read as
 * TbItemSearchResponse.
 */
package com.garledex.huamao.module.search;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;

import rx.Observer;
import rx.Subscriber;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.ApiConfig;
import com.garledex.huamao.data.network.api.PddSearchConstants;
import com.garledex.huamao.data.network.api.TbItemSearchApi;
import com.garledex.huamao.module.search.home.HomeSearchPresenter;
import com.garledex.huamao.sdk.util.ValidationUtils;

public class SearchViewModel extends RequestHelper {

    public ObservableField<TbItemSearchApi.TbItemSearchResponse> searchResult = new ObservableField<>();
    public ObservableBoolean showEmpty = new ObservableBoolean(false);
    public ObservableBoolean noResult = new ObservableBoolean(false);
    public ObservableField<String> keyword = new ObservableField<>("");
    public ObservableField<String> sortType = new ObservableField<>("DEFAULT");
    public ObservableField<String> sortOrder = new ObservableField<>("ASC");
    public ObservableBoolean couponOnly = new ObservableBoolean(true);
    private BaseActivity activity;
    private boolean lastPage = false;
    private int pageIndex = 1;
    /**
     * Coupon filter as sent in requests, either "1" or "0"; couponOnly is the observable boolean
     * kept in step with it.
     */
    private String onlyCouponParam = "1";
    private HomeSearchPresenter homeController;

    public SearchViewModel(@NonNull BaseActivity activity,@NonNull HomeSearchPresenter homeController) {
        super(ApiClient.getInstance(), activity.getMobilePage());
        this.activity = activity;
        this.homeController = homeController;
    }

    public void loadFirstPage() {
        // A page 1 error hides the progress indicator and shows an error dialog with the exception
        // message.
        addSubscription(request(createRequest(keyword.get(), sortType.get(), sortOrder.get(), onlyCouponParam, 1), TbItemSearchApi.TbItemSearchResponse.class).subscribe(new Subscriber() {
            @Override
            public void onNext(Object result) {
                applyResult((TbItemSearchApi.TbItemSearchResponse) result);
            }

            @Override
            public void onCompleted() {
                activity.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                activity.hideProgress();
                activity.showErrorDialog(e.getMessage());
            }
        }));
    }

    public void loadNextPage() {
        // A next-page request hides only the load-more header, whether it completes or fails, and
        // an error shows nothing else.
        addSubscription(request(createRequest(keyword.get(), sortType.get(), sortOrder.get(), onlyCouponParam, pageIndex + 1),TbItemSearchApi.TbItemSearchResponse.class).subscribe(new Observer() {
            @Override
            public void onNext(Object result) {
                applyResult((TbItemSearchApi.TbItemSearchResponse) result);
            }

            @Override
            public void onCompleted() {
                activity.hideLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                activity.hideLoadMore();
            }
        }));
    }

    public void reload() {
        if (activity.isDialogShowing()) {
            activity.dismissDialog();
        }
        activity.showProgress();
        loadFirstPage();
    }

    public void applyResult(@NonNull TbItemSearchApi.TbItemSearchResponse result) {
        // pageIndex comes from the response rather than a local count, so the next request asks
        // for pageNumber + 1. Example: page 3 of a total of 3 sets lastPage, and the list stops
        // asking for more.
        pageIndex = result.getPageNumber();
        searchResult.set(result);
        sortType.set(result.sortType);
        sortOrder.set(result.sortOrder);
        onlyCouponParam = result.onlyCoupon;
        couponOnly.set(onlyCouponParam.equals("1"));
        lastPage = pageIndex >= result.getTotalPageCount();
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void handleIntent(@NonNull Intent intent) {
        String keyword = intent.getStringExtra("keyword");
        if (ValidationUtils.isNotEmpty(keyword)) {
            showEmpty.set(false);
            this.keyword.set(keyword);
            if(homeController != null){
                homeController.saveHistory(keyword);
            }
            // A new keyword resets the order to ASC and turns the coupon filter on; sortType comes
            // from the intent's extra when present, otherwise it is DEFAULT.
            sortType.set(intent.hasExtra("sortType") ? intent.getStringExtra("sortType") : "DEFAULT");
            sortOrder.set("ASC");
            onlyCouponParam = "1";
            couponOnly.set(true);
            reload();
        } else {
            // Without a keyword the empty state is shown instead of a search.
            showEmpty.set(true);
        }
    }

    public void onBack() {
        if (ValidationUtils.isContextAlive(activity)) {
            activity.onBackPressed();
        }
    }

    public void showEmptyView() {
        showEmpty.set(true);
    }

    public void sortByDefault() {
        activity.showProgress();
        sortType.set("DEFAULT");
        reload();
    }

    public void sortByVolume() {
        activity.showProgress();
        sortType.set("VOLUME");
        reload();
    }

    public void sortByPrice() {
        activity.showProgress();
        // Choosing price sort again flips the order, so PRICE ASC becomes PRICE DESC; switching
        // from another sort type keeps the current order.
        if (sortType.get().equals("PRICE")) {
            sortOrder.set(sortOrder.get().equals("ASC") ? "DESC" : "ASC");
        } else {
            sortType.set("PRICE");
        }
        reload();
    }

    public void toggleCoupon() {
        activity.showProgress();
        // The new parameter is derived from the old flag before it flips: true gives "0" and false
        // gives "1".
        onlyCouponParam = couponOnly.get() ? "0" : "1";
        couponOnly.set(!couponOnly.get());
        reload();
    }

    public ApiConfig.BaseRequest createRequest(String keyword, String sortType, String sortOrder, String onlyCoupon, int pageIndex) {
        // The request type depends on the presenter's isPdd flag; both types take the same
        // arguments.
        if(homeController.isPdd()){
            return new PddSearchConstants.PddSearchRequest(keyword, sortType, sortOrder, onlyCoupon, pageIndex);
        }else{
            return new TbItemSearchApi.TbItemSearchRequest(keyword, sortType, sortOrder, onlyCoupon, pageIndex);
        }
    }

    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes every touch event on the view this listener is attached to.
            return true;
        }
    };

}
