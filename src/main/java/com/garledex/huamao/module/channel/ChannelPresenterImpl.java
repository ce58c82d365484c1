/*
 * Drives the channel list: it requests pages for a channel code and an optional category through
 * the inherited request helper, hands each response to the view, and tracks the last applied page
 * and whether it was the final one. Page one is loaded at start, on a category change and when the
 * signed-in user differs from the one seen last. Later pages are requested one past the last
 * applied page. Subscriptions go to addSubscription, and release also clears the tracker's
 * subscriptions.
 */
package com.garledex.huamao.module.channel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import rx.Subscriber;

import com.garledex.huamao.base.PasteboardChecker;
import com.garledex.huamao.base.SessionPresenter;
import com.garledex.huamao.data.cache.LoginCache;
import com.garledex.huamao.data.network.ApiCaller;
import com.garledex.huamao.data.network.api.ChannelList;
import com.garledex.huamao.data.network.api.model.Category;
import com.garledex.huamao.log.ErrorReporter;
import com.garledex.huamao.module.redpoint.RedPointManager;

public class ChannelPresenterImpl extends SessionPresenter implements ChannelContract.ChannelPresenter {
    /**
     * Number of the last applied page, taken from the server response rather than counted locally.
     */
    private int pageNumber = 1;
    private final ChannelContract.ChannelView channelView;
    private PasteboardChecker tracker;
    /**
     * User id captured at construction and after each detected change; checkUserChanged compares
     * the current login against it.
     */
    private String lastUserId;
    private String channelId;
    private boolean lastPageReached = false;
    private String channelCode;
    private Category channelInfo;

    public ChannelPresenterImpl(@NonNull ApiCaller apiCaller, @NonNull ChannelContract.ChannelView view, String channelCode, String mobilePage) {
        super(apiCaller, view, mobilePage);
        channelView = view;
        tracker = new PasteboardChecker(mobilePage);
        lastUserId = LoginCache.getInstance().getUserId();
        channelId = mobilePage;
        this.channelCode = channelCode;
    }

    @Override
    public void loadFirstPage() {
        // Cleared before the request, so after a reload that follows reaching the end, scrolling
        // can fetch more again.
        lastPageReached = false;
        ChannelList.ChannelListRequest request = new ChannelList.ChannelListRequest(
                channelCode, channelInfo == null ? "" : channelInfo.getCid(), 1);
        addSubscription(request(request, ChannelList.ChannelListResponse.class).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                channelView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                ErrorReporter.report("queryChannelList", e);
                channelView.hideLoading();
                channelView.showError(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                handlePage((ChannelList.ChannelListResponse) o);
            }

            private void handlePage(ChannelList.ChannelListResponse result) {
                applyPage(result);
            }

        }));
    }

    @Override
    public void loadRedPoint() {
        addSubscription(RedPointManager.fetchRedPoint(channelId));
    }

    @Override
    public void checkUserChanged() {
        // TextUtils.equals treats two nulls as equal, so staying signed out does not trigger a
        // reload.
        if (!TextUtils.equals(lastUserId, LoginCache.getInstance().getUserId())) {
            channelView.showLoading();
            loadFirstPage();
            lastUserId = LoginCache.getInstance().getUserId();
            channelView.scrollToTop();
        }
    }

    private void loadNextPage() {
        ChannelList.ChannelListRequest request = new ChannelList.ChannelListRequest(
                channelCode, channelInfo == null ? "" : channelInfo.getCid(), pageNumber + 1);
        addSubscription(request(request, ChannelList.ChannelListResponse.class).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                channelView.hideLoadingIndicator();
            }

            @Override
            public void onError(Throwable e) {
                ErrorReporter.report("queryChannelList", e);
                // Only the footer indicator is hidden and no error is shown, so the list stays as
                // it was.
                channelView.hideLoadingIndicator();
            }

            @Override
            public void onNext(Object o) {
                handlePage((ChannelList.ChannelListResponse) o);
            }

            private void handlePage(ChannelList.ChannelListResponse result) {
                applyPage(result);
            }

        }));
    }

    @Override
    public boolean isLastPage() {
        return lastPageReached;
    }

    private void applyPage(@NonNull ChannelList.ChannelListResponse result) {
        pageNumber = result.getPageNumber();
        channelView.showPage(result);
        // Example: a response for page 3 of 3 sets the flag, and the view then stops asking for
        // more pages.
        lastPageReached = pageNumber >= result.getTotalPageCount();
    }

    @Override
    public void release() {
        super.release();
        tracker.clearSubscriptions();
    }

    @Override
    public void setChannelInfo(Category info) {
        // A null category is ignored; otherwise the stored category goes into every later request,
        // starting with a fresh page one.
        if (info != null) {
            channelInfo = info;
            loadFirstPage();
        }
    }

    @Override
    public void loadMore() {
        loadNextPage();
    }
}
