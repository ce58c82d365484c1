/*
 * Builds the header card shown to a logged-in user from user info and optional income data. The
 * constructor picks a background drawable and text color from the member level. bind then copies
 * avatar, nickname, member badge and invite code into the binding, and shows or hides the income
 * block. The click handlers copy the invite code or pass record and skip clicks on to the
 * InviteListener.
 */
package com.garledex.huamao.module.mine;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.TfApplication;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.data.network.api.MinePage;
import com.garledex.huamao.databinding.MineLoginTopBinding;
import com.garledex.huamao.log.ClipboardUtils;
import com.belvara.android.toast.util.ToastUtil;

public class InviteCardViewModel extends LayoutItemModel<MineLoginTopBinding, InviteCardViewModel.InviteListener> {

  /**
   * Set in bind, and true only when an income object was given, so the layout can hide the income
   * block otherwise.
   */
  public ObservableBoolean hasIncome = new ObservableBoolean(false);
  public ObservableInt backgroundRes = new ObservableInt();
  public ObservableInt textColor = new ObservableInt();
  private MinePage.MineUserInfo inviteInfo;
  private MinePage.MineIncome incomeInfo;

  public InviteCardViewModel(@NonNull MinePage.MineUserInfo inviteInfo, BaseActivity activity,
      MinePage.MineIncome incomeInfo, InviteListener listener) {
    setData(listener);
    this.inviteInfo = inviteInfo;
    this.incomeInfo = incomeInfo;

    // Level matching is exact and case-sensitive, so null or any other string such as "svip" falls
    // through to the member style. Calling equals on the literal keeps a null level from throwing.
    if ("VIP".equals(inviteInfo.level)) {
      backgroundRes.set(R.drawable.hm_mine_top_vip_bg);
      textColor.set(Color.WHITE);
    } else if ("SVIP".equals(inviteInfo.level)) {
      backgroundRes.set(R.drawable.hm_mine_top_svip_bg);
      textColor.set(ContextCompat.getColor(activity, R.color.color_553601_100));
    } else {
      backgroundRes.set(R.drawable.hm_mine_top_member_bg);
      textColor.set(ContextCompat.getColor(activity, R.color.color_424246_100));
    }
  }

  @Override public void bind(@NonNull MineLoginTopBinding view) {
    super.bind(view);

    view.ivHead.setImageUrl(inviteInfo.headImgurl);
    view.tvLevel.setText(inviteInfo.nick);

    view.nivVip.setImageUrl(inviteInfo.memberUrl);
    view.tvName.setText("邀请码：" + inviteInfo.inviteCode);

    // Both branches set the flag, so each bind leaves it matching whether incomeInfo is present.
    if (incomeInfo != null) {
      hasIncome.set(true);
      view.tvIncome.setText(incomeInfo.totalIncome);
      view.tvEffect.setText(incomeInfo.effect);
      view.tvArrive.setText(incomeInfo.arrive);
    } else {
      hasIncome.set(false);
    }
  }

  @Override public int getLayoutId() {
    return 112;
  }

  public void openRecords() {
    if (getData() != null) getData().openRecords();
  }

  public void copyInviteCode() {
    ClipboardUtils.copy(inviteInfo.inviteCode);
    ToastUtil.show(TfApplication.getTfApplication().getApplicationContext(), "邀请码已复制");
  }

  /**
   * Forwards the income object's skipEvent to the listener's onSkipEvent.
   */
  public void onSkip() {
    if (getData() != null) {
      getData().onSkipEvent(incomeInfo.skipEvent);
    }
  }

  /**
   * Receives the card's skip and record-list clicks; it is passed in through the constructor.
   */
  public interface InviteListener {
    void onSkipEvent(ActionEvent event);

    void openRecords();
  }
}
