/*
 * List item with no bound data. Its only behaviour is passing onEntryClick to the EntryListener
 * given at construction, when getData() is non-null.
 */
package com.garledex.huamao.module.mine;

import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.databinding.MineUnloginTopBinding;

public class RedPacketEntryViewModel
    extends LayoutItemModel<MineUnloginTopBinding, RedPacketEntryViewModel.EntryListener> {

  public RedPacketEntryViewModel(EntryListener listener) {
    setData(listener);
  }

  @Override public int getLayoutId() {
    return 111;
  }

  public void onEntryClick() {
    if (getData() != null) {
      getData().onEntryClick();
    }
  }

  public interface EntryListener {
    void onEntryClick();
  }
}
