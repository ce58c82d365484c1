package com.garledex.huamao.module.message;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.MessageList;
import com.garledex.huamao.module.redpoint.RedPointManager;

/**
 * Unread counts of the message centre's tabs, taken from every queryMessageList reply (friends,
 * commission, system, pension: the tab order of MessageActivity).
 */
public class MessageCountPresenter extends RequestHelper implements LifecycleListener {

  public ObservableField<String>[] unreadCounts = new ObservableField[]{
      new ObservableField<>(""), new ObservableField<>(""), new ObservableField<>(""),
      new ObservableField<>("")};

  private final BaseActivity activity;
  private CountListener listener;

  public MessageCountPresenter(@NonNull BaseActivity activity) {
    super(ApiClient.getInstance(), activity.getMobilePage());
    this.activity = activity;
  }

  public void setListener(CountListener listener) {
    this.listener = listener;
  }

  public void updateCounts(@NonNull MessageList.MessageListResponse response) {
    unreadCounts[0].set(response.friendUnReadCount);
    unreadCounts[1].set(response.commissionUnReadCount);
    unreadCounts[2].set(response.systemUnReadCount);
    unreadCounts[3].set(response.pensionUnReadCount);
    if (listener != null) listener.onCountsChanged();
  }

  @Override public void onLifecycleEvent(LifecycleEvent event) {
    // Messages read here lower the home and mine badges: ask for them again on leaving.
    if (LifecycleEvent.ON_DESTROY == event) {
      RedPointManager.fetchRedPoint(activity.getMobilePage());
    }
  }

  public interface CountListener {
    void onCountsChanged();
  }
}
