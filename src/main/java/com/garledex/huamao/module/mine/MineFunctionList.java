/*
 * List row that shows up to four function entries in a grid. bind fills each slot's icon, title
 * and badge. Rows 2 to 4 and dividers v1 to v3 are made visible only when the list has enough
 * entries. Per-slot click methods pass through dispatchClick to the FunctionClickListener stored
 * as this item's data.
 */
package com.garledex.huamao.module.mine;

import android.support.annotation.NonNull;
import android.view.View;

import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.data.network.api.MinePage;
import com.garledex.huamao.databinding.MineFunctionListBinding;
import com.garledex.huamao.log.ViewUtils;

import java.util.List;

public class MineFunctionList extends LayoutItemModel<MineFunctionListBinding, MineFunctionList.FunctionClickListener> {
  public List<MinePage.MineFunction> functions;

  public MineFunctionList(@NonNull List<MinePage.MineFunction> functions, FunctionClickListener listener) {
    this.functions = functions;
    // The listener is kept as the item's data and read back with getData in dispatchClick.
    setData(listener);
  }

  @Override public void bind(@NonNull MineFunctionListBinding binding, int variableId, int layoutId) {
    super.bind(binding, variableId, layoutId);
    // A null or empty list leaves the layout's default views untouched. Entries after the fourth
    // are never shown.
    if (functions != null && functions.size() > 0) {
      final int count = functions.size();
      binding.icon1.setImageUrl(functions.get(0).icon);
      binding.title1.setText(functions.get(0).title);
      if (functions.get(0).hasBadge()) {
        binding.unread1.setText(functions.get(0).getBadgeText());
        ViewUtils.show(binding.unread1);
      } else {
        ViewUtils.hide(binding.unread1);
      }

      // Each later slot is filled only when count covers it. With count 3, slots 1 to 3 are set
      // and v1, v2, row2 and row3 are made visible, while row4 and v3 keep whatever state they
      // already have.
      if (count > 1) {
        binding.v1.setVisibility(View.VISIBLE);
        binding.row2.setVisibility(View.VISIBLE);
        binding.icon2.setImageUrl(functions.get(1).icon);
        binding.title2.setText(functions.get(1).title);
        if (functions.get(1).hasBadge()) {
          binding.unread2.setText(functions.get(1).getBadgeText());
          ViewUtils.show(binding.unread2);
        } else {
          ViewUtils.hide(binding.unread2);
        }
      }

      if (count > 2) {
        binding.v2.setVisibility(View.VISIBLE);
        binding.row3.setVisibility(View.VISIBLE);
        binding.icon3.setImageUrl(functions.get(2).icon);
        binding.title3.setText(functions.get(2).title);
        if (functions.get(2).hasBadge()) {
          binding.unread3.setText(functions.get(2).getBadgeText());
          ViewUtils.show(binding.unread3);
        } else {
          ViewUtils.hide(binding.unread3);
        }
      }

      if (count > 3) {
        binding.v3.setVisibility(View.VISIBLE);
        binding.row4.setVisibility(View.VISIBLE);
        binding.icon4.setImageUrl(functions.get(3).icon);
        binding.title4.setText(functions.get(3).title);
        if (functions.get(3).hasBadge()) {
          binding.unread4.setText(functions.get(3).getBadgeText());
          ViewUtils.show(binding.unread4);
        } else {
          ViewUtils.hide(binding.unread4);
        }
      }
    }
  }

  @Override public int getLayoutId() {
    return 113;
  }

  public void onFirstItemClick() {
    dispatchClick(0);
  }

  public void onSecondItemClick() {
    dispatchClick(1);
  }

  public void onThirdItemClick() {
    dispatchClick(2);
  }

  public void onFourthItemClick() {
    dispatchClick(3);
  }

  /**
   * Does nothing when there is no listener or the slot has no entry. For example, a tap on slot 3
   * (index 3) with three functions is ignored.
   */
  public void dispatchClick(int index) {
    if (getData() != null && functions != null && index < functions.size()) getData().onFunctionClick(functions.get(index));
  }

  public interface FunctionClickListener {

    void onFunctionClick(MinePage.MineFunction function);
  }
}
