/*
 * Summary row at the top of the red packet list, built from a query response's total count and
 * total money. Its layout id 132 matches the header layout that RedPacketListViewModel registers.
 * Its click handler opens the withdrawal screen.
 */
package com.garledex.huamao.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;

import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.data.network.api.RedPacketApi;
import com.garledex.huamao.databinding.RedpacketTopBinding;
import com.garledex.huamao.sdk.activity.ActivityStack;
import com.garledex.huamao.sdk.util.ValidationUtils;

public class RedPacketHeaderViewModel extends LayoutItemModel<RedpacketTopBinding, Object> {
  //total records count
  public ObservableField<String> totalCountText = new ObservableField<>();
  //total money
  public ObservableField<String> totalMoneyText = new ObservableField<>();

  public RedPacketHeaderViewModel(RedPacketApi.RedPacketQueryResponse response) {
    this.totalCountText.set(response.totalCount);
    this.totalMoneyText.set(response.totalMoney);
  }

  @Override public int getLayoutId() {
    return 132;
  }

  public void openRedPacketDraw() {
    // Takes the top activity from ActivityStack instead of holding a reference, and starts the
    // screen only if that activity is alive.
    Activity activity = ActivityStack.getInstance().getTopActivity();
    if (ValidationUtils.isContextAlive(activity)) {
      activity.startActivity(new Intent(activity, MyRedPacketDrawActivity.class));
    }
  }
}
