/*
 * Wraps one menu entry as a list item. bind shows its icon and title, and shows the description
 * only when one is present. A click hands the original MineMenu object to MenuItemListener.
 */
package com.garledex.huamao.module.mine;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.data.network.api.MinePage;
import com.garledex.huamao.databinding.MineMenuItemBinding;

public class MenuItemViewModel extends LayoutItemModel<MineMenuItemBinding, MenuItemViewModel.MenuItemListener> {

  private MinePage.MineMenu menuItem;

  public MenuItemViewModel(@NonNull MinePage.MineMenu menuItem, MenuItemListener listener) {
    setData(listener);
    this.menuItem = menuItem;
  }

  @Override public void bind(@NonNull MineMenuItemBinding view) {
    super.bind(view);
    view.aivIcon.setImageUrl(menuItem.icon);
    view.tvTitle.setText(menuItem.title);
    // A null or empty desc collapses the view with GONE. Each branch sets visibility explicitly,
    // so the result never depends on the view's earlier state.
    if (TextUtils.isEmpty(menuItem.desc)) {
      view.tvDesc.setVisibility(View.GONE);
    } else {
      view.tvDesc.setVisibility(View.VISIBLE);
      view.tvDesc.setText(menuItem.desc);
    }
  }

  @Override public int getLayoutId() {
    return 114;
  }

  public void onItemClick() {
    if (getData() != null) getData().onItemClick(menuItem);
  }

  public interface MenuItemListener {
    void onItemClick(MinePage.MineMenu menuItem);
  }
}
