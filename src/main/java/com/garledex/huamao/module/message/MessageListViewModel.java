package com.garledex.huamao.module.message;

import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import reactive.RxSubscriber;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.base.adapter.LoadMoreAdapter;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.base.loadmore.LoadMoreListener;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.MessageList;
import com.garledex.huamao.data.network.api.model.Message2;
import com.garledex.huamao.log.ErrorReporter;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.ptr.PtrDefaultHandler;
import com.garledex.huamao.widget.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One message list of the message centre (one messageType). Pages are asked for by the id of the
 * last message already shown: an empty id gives the first page and replaces the list.
 */
public class MessageListViewModel extends RequestHelper implements LifecycleListener {

  public ObservableBoolean refreshFinished = new ObservableBoolean(false);
  /**
   * true when the first page came back empty (it shows the empty view).
   */
  public ObservableBoolean listEmpty = new ObservableBoolean(false);
  public ObservableBoolean isLoaded = new ObservableBoolean(false);

  public LoadMoreAdapter adapter;
  public LinearLayoutManager layoutManager;

  private final BaseActivity activity;
  private final String messageType;
  private final MessageCountPresenter countPresenter;
  /**
   * Id of the last message in the list; empty before the first page.
   */
  private String lastMessageId = "";

  public final PtrDefaultHandler refreshHandler = new PtrDefaultHandler() {
    @Override public void onRefreshBegin(PtrFrameLayout frame) {
      // Reset, so its return to true completes the pull again.
      refreshFinished.set(false);
      loadPage("", false);
    }
  };

  public final LoadMoreListener loadMoreListener = new LoadMoreListener() {
    @Override public void onLoadMore() {
      loadPage(lastMessageId, false);
    }
  };

  public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
  };

  public MessageListViewModel(@NonNull BaseActivity activity, String messageType,
      MessageCountPresenter countPresenter) {
    super(ApiClient.getInstance(), activity.getMobilePage());
    this.activity = activity;
    this.messageType = messageType;
    this.countPresenter = countPresenter;
    layoutManager = new LinearLayoutManager(activity);
    // The view type must match MessageItemViewModel.getLayoutId.
    adapter = new LoadMoreAdapter(activity).registerLayout(141, R.layout.hm_message_item);
  }

  /**
   * @param lastId empty for the first page, else the id of the last message shown
   */
  public void loadPage(final String lastId, final boolean showLoading) {
    addSubscription(request(new MessageList.MessageListRequest(messageType, lastId),
        MessageList.MessageListResponse.class).subscribe(
        new RxSubscriber<MessageList.MessageListResponse>() {
          @Override public void onStart() {
            if (showLoading) activity.showProgress();
          }

          @Override public void onCompleted() {
            activity.hideProgress();
            isLoaded.set(true);
            refreshFinished.set(true);
          }

          @Override public void onError(Throwable e) {
            ErrorReporter.report("queryMessageList", e);
            activity.hideProgress();
            activity.showErrorDialog(e.getMessage());
            refreshFinished.set(true);
          }

          @Override public void onNext(MessageList.MessageListResponse response) {
            bindMessages(lastId, response);
          }
        }));
  }

  private void bindMessages(String lastId, MessageList.MessageListResponse response) {
    if (response == null) return;
    if (countPresenter != null) countPresenter.updateCounts(response);

    List items = new ArrayList<>();
    if (ValidationUtils.isEmpty(lastId)) {
      adapter.clear();
      listEmpty.set(!ValidationUtils.isNotEmpty(response.messageList));
    }
    if (response.messageList != null) {
      for (Message2 message : response.messageList) {
        items.add(new MessageItemViewModel(activity, message));
        lastMessageId = message.messageId;
      }
    }
    adapter.addItems(items);
    // "1" marks the last page: the footer stops asking for more.
    if ("1".equals(response.isLastPage)) {
      adapter.showError();
    } else {
      adapter.showNormal();
    }
  }

  @Override public void onLifecycleEvent(LifecycleEvent event) {
  }
}
