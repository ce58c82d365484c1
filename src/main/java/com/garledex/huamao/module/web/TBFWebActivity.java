/*
 * Shows a purchase page in the web activity, with a data-bound action bar appended to its
 * container, and keeps the bar's WebPageViewModel informed of the current URL. Each URL about to
 * load and each finished page goes through processUrl into presenter.setUrl. The bar's left and
 * right actions call back here and fire their skip events through trackEvent.
 */
package com.garledex.huamao.module.web;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.garledex.huamao.R;
import com.garledex.huamao.data.network.api.ItemWapFanli;
import com.garledex.huamao.databinding.TfActionBarBuyBinding;
import com.garledex.huamao.module.web.viewmodel.WebPageViewModel;

public class TBFWebActivity extends BCWebActivity implements WebPageViewModel.WebPageListener {

    /**
     * Created in initViews, so shouldInterceptUrl and onPageEnd depend on initViews having run.
     */
    private WebPageViewModel presenter;

    @Override
    protected void openRecords() {
        setContentView(R.layout.tf_activity_buy_web);
    }

    @Override
    protected void initViews() {
        super.initViews();
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linear_tb_web_container);
        // With a null parent nothing is attached, so the bar's root is added to the container
        // explicitly below.
        TfActionBarBuyBinding actionBarBuyBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.tf_action_bar_buy, null, true);
        presenter = new WebPageViewModel(this, actionBarBuyBinding, this);
        actionBarBuyBinding.setViewModel(presenter);
        linearLayout.addView(actionBarBuyBinding.getRoot());
    }

    @Override
    protected void resetScroll() {
        super.resetScroll();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected UrlHandleResult shouldInterceptUrl(WebView webView, String url) {
        // Keeps the parent's decision and only updates the bar with the processed URL.
        UrlHandleResult result = super.shouldInterceptUrl(webView, url);
        presenter.setUrl(processUrl(url));
        return result;
    }

    @Override
    protected void onPageEnd(WebView webView, String url) {
        super.onPageEnd(webView, url);
        presenter.setUrl(processUrl(url));
    }

    @Override
    protected String onEntryClick() {
        return "";
    }

    @Override
    public void onDrawMoneyInfo(ItemWapFanli.ItemWapFanliResponse wapFanliResponse) {
        // Fires the response's left skip event; onRightClick below fires the right one.
        trackEvent("", "", wapFanliResponse.leftSkipEvent);
    }

    @Override
    public void onRightClick(ItemWapFanli.ItemWapFanliResponse wapFanliResponse) {
        trackEvent("", "", wapFanliResponse.rightSkipEvent);
    }
}
