/*
 * Shows one message-centre tab for a single message type. newInstance stores the type in the
 * arguments, and onCreateView reads it back to build and bind a MessageListViewModel. The view
 * model is also given the host's count presenter when the host is MessageActivity. loadData passes
 * to onLoad, which fetches the first page with progress shown.
 */
package com.garledex.huamao.module.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garledex.huamao.R;
import com.garledex.huamao.base.LazyLoadFragment;
import com.garledex.huamao.databinding.MessageListFragmentBinding;

/**
 * One tab of the message centre: the list of one messageType.
 */
public class MessageListFragment extends LazyLoadFragment {
  private MessageListFragmentBinding binding;
  private MessageListViewModel listViewModel;

  /**
   * The type travels under the "messageType" key that onCreateView reads, so instances built any
   * other way have no arguments to read.
   */
  public static MessageListFragment newInstance(String messageType) {
    MessageListFragment fragment = new MessageListFragment();
    Bundle bundle = new Bundle();
    bundle.putString("messageType", messageType);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View contentView = inflater.inflate(R.layout.hm_fragment_message_list, null);
    binding = DataBindingUtil.bind(contentView);
    // Outside MessageActivity the presenter is null, and bindMessages then skips updating counts.
    MessageCountPresenter counts = activity instanceof MessageActivity
        ? ((MessageActivity) activity).getCountPresenter() : null;
    listViewModel = new MessageListViewModel(activity, getArguments().getString("messageType"), counts);
    binding.setItem(listViewModel);
    return contentView;
  }

  @Override public void initViews() {
  }

  @Override protected void loadData() {
    onLoad();
  }

  /**
   * Reloads the first page with loading shown.
   */
  @Override public void onLoad() {
    super.onLoad();
    // The null check covers onLoad arriving before onCreateView has built the view model; the
    // empty id asks for the first page, which replaces the list.
    if (listViewModel != null) listViewModel.loadPage("", true);
  }
}
