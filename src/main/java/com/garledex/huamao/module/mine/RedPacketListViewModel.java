/*
 * Loads the paged red packet history into a LoadMoreAdapter. Pull-to-refresh asks for page 1 and
 * load-more asks for the page after the last one received; both go through requestPage.
 * handleRedPacketInfo turns each response into a header model on page 1 plus one item model per
 * record. The page field is taken from each response, and loadFinished becomes true once a request
 * completes or fails.
 */
package com.garledex.huamao.module.mine;

import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import reactive.RxSubscriber;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.base.adapter.LoadMoreAdapter;
import com.garledex.huamao.base.loadmore.LoadMoreListener;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.RedPacketApi;
import com.garledex.huamao.log.ErrorReporter;
import com.garledex.huamao.widget.ptr.PtrDefaultHandler;
import com.garledex.huamao.widget.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class RedPacketListViewModel extends RequestHelper implements LifecycleListener {
  private RedPacketApi.RedPacketQueryResponse redPacketInfo;
  public BaseActivity activity;
  public LinearLayoutManager layoutManager;
  public LoadMoreAdapter adapter;
  /**
   * Holds the page number last returned by the server, not the one last requested; load-more
   * builds on it.
   */
  public int page = 1;
  public ObservableBoolean loadFinished = new ObservableBoolean(false);

  public final PtrDefaultHandler refreshHandler = new PtrDefaultHandler() {
    @Override public void onRefreshBegin(PtrFrameLayout frame) {
      // Reset first because an ObservableBoolean notifies only on a real change. Without it, the
      // set(true) at the end of this refresh would go unnoticed.
      loadFinished.set(false);
      requestPage(false, 1);
    }
  };

  public final LoadMoreListener loadMoreListener = new LoadMoreListener() {
    @Override public void onLoadMore() {
      // Asks for the next page without the progress indicator: with page 3 received, this requests
      // page 4.
      requestPage(false, page + 1);
    }
  };

  public RedPacketListViewModel(@NonNull BaseActivity activity) {
    super(ApiClient.getInstance(), activity.getMobilePage());
    this.activity = activity;
    layoutManager = new LinearLayoutManager(activity);
    // Keys 132 and 133 are the values returned by the header and item models' getLayoutId.
    adapter = new LoadMoreAdapter<>(activity).registerLayout(132,
        R.layout.hm_item_my_redpacket_top)
        .registerLayout(133, R.layout.hm_item_my_redpacket_item);
  }

  @Override public void onLifecycleEvent(LifecycleEvent event) {
  }

  /**
   * The page parameter only builds the request; the page field changes when the response is
   * handled.
   */
  public void requestPage(final boolean showLoading, final int page) {
    addSubscription(
        //query red packet
        request(new RedPacketApi.RedPacketQueryRequest(String.valueOf(page)), RedPacketApi.RedPacketQueryResponse.class).subscribe(
            new RxSubscriber<RedPacketApi.RedPacketQueryResponse>() {
              @Override public void onCompleted() {
                activity.hideProgress();
                loadFinished.set(true);
              }

              @Override public void onError(Throwable e) {
                ErrorReporter.report("queryRedPacket", e);
                activity.hideProgress();
                activity.showErrorDialog(e.getMessage());
                loadFinished.set(true);
              }

              @Override public void onNext(RedPacketApi.RedPacketQueryResponse info) {
                handleRedPacketInfo(info);
              }

              @Override public void onStart() {
                if (showLoading) activity.showProgress();
              }
            }));
  }


  private void handleRedPacketInfo(RedPacketApi.RedPacketQueryResponse info) {
    if (info != null) {
      redPacketInfo = info;
      this.page = info.getPageNumber();
      List<Object> list = new ArrayList<>();

      // On page 1 the adapter is cleared first, so a refresh replaces the list and the header
      // appears once at the top.
      if (page == 1) {
        adapter.clear();
        // header item
        list.add(new RedPacketHeaderViewModel(info));
      }

      for (RedPacketApi.RedPacketRecord item : info.redPacketList) {
        // add item
        list.add(new RedPacketItemViewModel(item));
      }
      adapter.addItems(list);
      // With page 2 of 3 the footer stays normal; with page 3 of 3 the adapter is switched with
      // showError.
      if (page < info.getTotalPageCount()) {
        adapter.showNormal();
      } else {
        adapter.showError();
      }
    }
  }
}
