/*
 * Drives the buy action bar shown over a web page. For the set URL, page info comes either from a
 * per-URL item cache or from an ItemWapFanli request, and it fills two titles and the observable
 * visibility flags bound to the layout. Every state change goes through updateState, which clears
 * all flags before setting those of one state. Each applied page is written back into the shared
 * cache. Clicks pass the current page info, which may be null, to the listener.
 */
package com.garledex.huamao.module.web.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import rx.Subscriber;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.data.cache.TaobaoFanItemCache;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.ItemWapFanli;
import com.garledex.huamao.data.network.FanItemList;
import com.garledex.huamao.databinding.TfActionBarBuyBinding;
import com.garledex.huamao.module.login.LoginCallback;
import com.garledex.huamao.module.login.LoginManager;
import com.garledex.huamao.sdk.util.IdUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;

public class WebPageViewModel extends RequestHelper {

    private BaseActivity activity;
    private TfActionBarBuyBinding binding;
    private WebPageListener listener;

    /**
     * Stays empty until setUrl is called; fetchPage and the cache writes in applyPage use it as
     * the key.
     */
    private String url = "";
    private ItemWapFanli.ItemWapFanliResponse pageInfo;

    public ObservableField<String> leftTitle = new ObservableField<>();
    public ObservableField<String> rightTitle = new ObservableField<>();

    public ObservableBoolean showEmpty = new ObservableBoolean(false);
    public ObservableBoolean showLeftButton = new ObservableBoolean(false);
    public ObservableBoolean showRightButton = new ObservableBoolean(false);
    public ObservableBoolean showRetry = new ObservableBoolean(false);
    public ObservableBoolean showContent = new ObservableBoolean(false);


    public WebPageViewModel(@NonNull BaseActivity activity,
                            @NonNull TfActionBarBuyBinding binding, @NonNull WebPageListener listener) {
        super(ApiClient.getInstance(), activity.getMobilePage());
        this.activity = activity;
        this.binding = binding;
        this.listener = listener;
    }

    /**
     * On a cache hit the cached page is applied. On a miss only the left-button state is shown,
     * and fetching is left to fetchPage or refresh. An empty url hides the bar.
     */
    public void setUrl(String url) {
        this.url = url;
        if (ValidationUtils.isEmpty(this.url)) {
            updateState(State.STATE_HIDDEN);
        } else {
            if (!resolveCachedPage(this.url)) {
                if (pageInfo != null) {
                    applyPage(pageInfo);
                }
            } else {
                updateState(State.STATE_LEFT_BUTTON);
            }
        }
    }



    // Returns false when the page info was taken from the cache, true when it has to be fetched.
    private boolean resolveCachedPage(String url) {
        // A cached item is used only when its nonce is non-empty and IdUtils rejects it. When
        // IdUtils accepts the nonce, the item is removed and a fetch is needed. A used item is
        // added back as a new entry built from its id and info.
        boolean fetch = true;
        FanItemList.FanItem item = TaobaoFanItemCache.getInstance().findItem(url);
        if (item != null && ValidationUtils.isNotEmpty(item.nonce)) {
            if (!IdUtils.isValid(item.nonce)) {
                pageInfo = item.itemInfo;
                fetch = false;
                TaobaoFanItemCache.getInstance().addItem(new FanItemList.FanItem(
                        item.fanItemId, item.itemInfo));
            } else {
                TaobaoFanItemCache.getInstance().removeItem(item);
            }
        }
        return fetch;
    }

    /**
     * Resets every flag and shows content, then sets the flags of one state. STATE_HIDDEN and any
     * unlisted value fall to the default branch, which hides the content.
     */
    private void updateState(final @State int state) {
        showEmpty.set(false);
        showLeftButton.set(false);
        showRightButton.set(false);
        showRetry.set(false);
        showContent.set(true);
        switch (state) {
            case State.STATE_EMPTY:
                showEmpty.set(true);
                break;
            case State.STATE_LEFT_BUTTON:
                showLeftButton.set(true);
                break;
            case State.STATE_RIGHT_BUTTON:
                showRightButton.set(true);
                break;
            case State.STATE_RETRY:
                showRetry.set(true);
                break;
            case State.STATE_RIGHT_BUTTON_ANDR_RETRY:
                showRightButton.set(true);
                showRetry.set(true);
                break;
            default:
                showContent.set(false);
                break;
        }
    }

    /**
     * Requests the page for the current url and applies the response. Completion and error both
     * hide the progress indicator, and an error leaves the flags and pageInfo as they were.
     * Nothing is sent when url is empty.
     */
    public void fetchPage() {
        if (!ValidationUtils.isEmpty(url)) {
            addSubscription(request(new ItemWapFanli.ItemWapFanliRequest(url),
                    ItemWapFanli.ItemWapFanliResponse.class)
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object response) {
                            onResponse((ItemWapFanli.ItemWapFanliResponse) response);
                        }

                        @Override
                        public void onCompleted() {
                            WebPageViewModel.this.activity.hideProgress();
                        }

                        @Override
                        public void onError(Throwable e) {
                            WebPageViewModel.this.activity.hideProgress();
                        }

                        public void onResponse(ItemWapFanli.ItemWapFanliResponse response) {
                            applyPage(response);
                        }
                    }));
        }
    }

    /**
     * Each check that matches calls updateState, which clears the earlier flags, so the last match
     * wins. A page with both titles ends in STATE_RIGHT_BUTTON_ANDR_RETRY, and state "0" ends in
     * STATE_EMPTY whatever the titles. With neither title and any other state, the flags are left
     * untouched. pageInfo is stored even when page is null.
     */
    private void applyPage(ItemWapFanli.ItemWapFanliResponse page) {
        pageInfo = page;
        if (page != null) {
            if (ValidationUtils.isNotEmpty(page.leftTitle)) {
                leftTitle.set(page.leftTitle);
                updateState(State.STATE_RIGHT_BUTTON);
            }
            if (ValidationUtils.isNotEmpty(page.rightTitle)) {
                rightTitle.set(page.rightTitle);
                updateState(State.STATE_RETRY);
            }
            if (ValidationUtils.isNotEmpty(page.leftTitle, page.rightTitle)) {
                updateState(State.STATE_RIGHT_BUTTON_ANDR_RETRY);
            }
            if ("0".equals(page.state)) {
                updateState(State.STATE_EMPTY);
            }
            // Replaces the cache entry for this url with one holding the new page, so a later
            // setUrl with the same url can find it there.
            FanItemList.FanItem fanItem = TaobaoFanItemCache.getInstance().findItem(url);
            TaobaoFanItemCache.getInstance().removeItem(fanItem);
            TaobaoFanItemCache.getInstance().addItem(new FanItemList.FanItem(url, page));
        } else {
            updateState(State.STATE_HIDDEN);
        }
    }

    /**
     * Fetches directly when the user is logged in; otherwise starts login and fetches only after
     * it succeeds.
     */
    public void refresh() {
        if (LoginManager.getInstance().isLoggedIn()) {
            fetchPage();
        } else {
            LoginManager.getInstance().startLogin(activity, "", "", new LoginCallback() {
                @Override
                public void onSuccess(LoginResult result) {
                    fetchPage();
                }

                @Override
                public void onFailure(int code, String msg) {
                    activity.showToast("");
                }
            });

        }
    }

    /**
     * pageInfo is null until a page has been applied, so the listener may receive null.
     */
    public void onLeftClick() {
        if (listener != null) {
            listener.onDrawMoneyInfo(pageInfo);
        }
    }

    public void onRightClick() {
        if (listener != null) {
            listener.onRightClick(pageInfo);
        }
    }


    /**
     * Values 0 to 5 for updateState. STATE_HIDDEN has no case of its own and is handled by the
     * default branch.
     */
    @IntDef({State.STATE_HIDDEN, State.STATE_EMPTY, State.STATE_LEFT_BUTTON,
            State.STATE_RIGHT_BUTTON, State.STATE_RIGHT_BUTTON_ANDR_RETRY, State.STATE_RETRY})
    @interface State {
        int STATE_HIDDEN = 0;
        int STATE_LEFT_BUTTON = 1;
        int STATE_RIGHT_BUTTON = 2;
        int STATE_RETRY = 3;
        int STATE_RIGHT_BUTTON_ANDR_RETRY = 4;
        int STATE_EMPTY = 5;
    }

    public interface WebPageListener {
        void onDrawMoneyInfo(ItemWapFanli.ItemWapFanliResponse pageInfo);

        void onRightClick(ItemWapFanli.ItemWapFanliResponse pageInfo);
    }
}
