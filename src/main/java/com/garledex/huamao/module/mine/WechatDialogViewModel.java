/*
 * Holds the flag that OpenWechatDialog watches to dismiss itself. Both methods flip it, and
 * openWechat first launches WeChat through WeChatHelper.
 */
package com.garledex.huamao.module.mine;

import android.databinding.ObservableBoolean;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.log.WeChatHelper;

public class WechatDialogViewModel {
  public final ObservableBoolean visible = new ObservableBoolean();
  private BaseActivity activity;

  public WechatDialogViewModel(BaseActivity activity) {
    this.activity = activity;
  }

  public void toggleVisible() {
    visible.set(!visible.get());
  }

  public void openWechat() {
    WeChatHelper.createWxApi(activity).openWXApp();
    visible.set(!visible.get());
  }
}
