/*
 * Maps one red packet record to display fields and picks its icons from the withdrawal state. Its
 * id 133 matches the item layout that RedPacketListViewModel registers.
 */
package com.garledex.huamao.module.mine;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.garledex.huamao.R;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.data.network.api.RedPacketApi;
import com.garledex.huamao.databinding.RedpacketTopBinding;

public class RedPacketItemViewModel extends LayoutItemModel<RedpacketTopBinding, Object> {

  //红包类型
  public ObservableField<String> typeText = new ObservableField<>();
  public ObservableField<String> moneyText = new ObservableField<>();
  public ObservableField<String> nameText = new ObservableField<>();
  public ObservableField<String> explainText = new ObservableField<>();
  public ObservableField<String> desText = new ObservableField<>();
  public ObservableBoolean canDraw = new ObservableBoolean();
  public ObservableInt statusIconRes = new ObservableInt();
  //tag
  public ObservableInt tagIconRes = new ObservableInt();

  public RedPacketItemViewModel(RedPacketApi.RedPacketRecord record) {
    typeText.set(record.type);
    moneyText.set(record.money);
    nameText.set(record.name);
    explainText.set(record.explain);
    desText.set(record.des);
    // A null state or "0" gives the no_draw status icon and canDraw true, and tagIconRes keeps its
    // default 0. "1" keeps that same icon but disables drawing and adds the drawing tag. Any other
    // value, such as "2", uses the drawed icon and drawed tag.
    if (record.withdrawState == null || "0".equals(record.withdrawState)) {
      statusIconRes.set(R.drawable.hm_my_packet_no_draw_ic);
      canDraw.set(true);
    } else if ("1".equals(record.withdrawState)) {
      statusIconRes.set(R.drawable.hm_my_packet_no_draw_ic);
      canDraw.set(false);
      tagIconRes.set(R.drawable.hm_my_packet_drawing_tag_ic);
    } else {
      statusIconRes.set(R.drawable.hm_my_packet_drawed_ic);
      canDraw.set(false);
      tagIconRes.set(R.drawable.hm_my_packet_drawed_tag_ic);
    }
  }

  @Override public int getLayoutId() {
    return 133;
  }
}
