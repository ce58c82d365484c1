/*
 * Profile screen. It loads MineInfo once, fills in the avatar, nickname, mobile and WeChat name,
 * and marks the visibility icon from the returned flag. Editing the name opens
 * MyWechatNameActivity with request code 31, and onActivityResult copies the returned name back.
 * Toggling the flag flips the icon right away and sends the new state, flipping it back if the
 * request fails. With the flag off and no name, the toggle opens the name editor instead. Logout
 * signs out through LoginManager and closes the screen.
 */
package com.garledex.huamao.module.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.MineInfo;
import com.garledex.huamao.data.network.api.WeChatFlagApi;
import com.garledex.huamao.databinding.ActivityMyProfileBinding;
import com.garledex.huamao.module.login.LoginManager;

import rx.Observer;
import rx.Subscriber;

public class MyProfileActivity extends BaseActivity {
  /**
   * Mirrors the displayed WeChat name. It is passed to the editor and decides whether the flag may
   * be turned on.
   */
  String wechatName;
  /**
   * Both editor launches use this code, and onActivityResult matches it.
   */
  final private int requestCode = 31;
  private ActivityMyProfileBinding binding;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_my_profile);
    binding.setActivity(this);

    showTitleBar("");

    addSubscription(ApiClient.getInstance()
        .request(new MineInfo.MineInfoRequest(), MineInfo.MineInfoResponse.class)
        .subscribe(new Observer<MineInfo.MineInfoResponse>() {
          @Override public void onNext(MineInfo.MineInfoResponse response) {
            binding.rivHead.setImageUrl(response.portrait);
            binding.tvNick.setText(response.nick);
            binding.tvMobile.setText(response.mobile);
            binding.tvWechatName.setText(response.wechatName);
            wechatName = response.wechatName;
            // Only the string "1" marks the icon as selected; any other value, including null,
            // leaves it unselected.
            binding.ivIcon.setSelected("1".equals(response.wechatNameFlag));
          }

          @Override public void onCompleted() {
            MyProfileActivity.this.hideProgress();
          }

          @Override public void onError(Throwable e) {
            MyProfileActivity.this.hideProgress();
            MyProfileActivity.this.showErrorDialog(e.getMessage());
          }
        }));
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Other request codes are passed on to the base class.
    if (requestCode == this.requestCode) {
      if (resultCode == RESULT_OK) {
        // Only the name is updated here; the visibility flag keeps its state.
        if (data != null && data.hasExtra("WECHAT_NAME")) {
          wechatName = data.getStringExtra("WECHAT_NAME");
          binding.tvWechatName.setText(wechatName);
        }
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  public void editWechatName() {
    Intent intent = new Intent(this, MyWechatNameActivity.class);
    intent.putExtra("WECHAT_NAME", wechatName);
    startActivityForResultFrom("", "", intent, requestCode);
  }

  public void toggleWechatNameFlag() {
    // Allowed when turning the flag off (icon selected) or when a name exists. For example,
    // unselected with an empty name goes to the editor instead.
    if (binding.ivIcon.isSelected() || !TextUtils.isEmpty(wechatName)) {
      addSubscription(ApiClient.getInstance()
          .request(new WeChatFlagApi.WeChatFlagRequest(binding.ivIcon.isSelected() ? "0" : "1"),
              WeChatFlagApi.WeChatFlagResponse.class)
          .subscribe(new Subscriber<Object>() {
            @Override public void onCompleted() {
            }

            @Override public void onError(Throwable e) {
              // Undoes the optimistic flip when the request fails.
              binding.ivIcon.setSelected(!binding.ivIcon.isSelected());
              MyProfileActivity.this.showErrorDialog(e.getMessage());
            }

            @Override public void onNext(Object response) {
            }
          }));
      // Flipped right away without waiting for the response; a failure flips it back.
      binding.ivIcon.setSelected(!binding.ivIcon.isSelected());
    } else {
      Intent intent = new Intent(this, MyWechatNameActivity.class);
      intent.putExtra("WECHAT_NAME", wechatName);
      startActivityForResultFrom("", "", intent, requestCode);
    }
  }

  public void logout() {
    //退出登录
    LoginManager.getInstance().logout();
    // Closes this screen once the logout call returns.
    finish();
  }
}
