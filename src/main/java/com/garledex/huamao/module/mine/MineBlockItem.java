/*
 * List row for a single image block on the mine page. It exposes the block's image URL and its
 * scale, converted to a float by NumberUtils, as observable fields for the layout, and forwards a
 * tap to activity.trackEvent with the block's skipEvent.
 */
package com.garledex.huamao.module.mine;

import android.databinding.ObservableField;
import android.databinding.ObservableFloat;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.data.network.api.MinePage;
import com.garledex.huamao.databinding.MineBlockBinding;
import com.garledex.huamao.log.NumberUtils;

public class MineBlockItem extends LayoutItemModel<MineBlockBinding, Object> {
  public ObservableField<String> imageUrl = new ObservableField<>();
  public ObservableFloat aspectScale = new ObservableFloat();
  public MinePage.MineBlock block;
  public BaseActivity activity;
  public MineBlockItem(MinePage.MineBlock block, BaseActivity activity) {
    this.block = block;
    this.activity = activity;
    this.imageUrl.set(block.img);
    this.aspectScale.set(NumberUtils.toFloat(block.scale));
  }

  public void onClick() {
    activity.trackEvent("","",block.skipEvent);
  }

  @Override public int getLayoutId() {
    // Must match the 131 entry in MineActivity's type map.
    return 131;
  }
}
