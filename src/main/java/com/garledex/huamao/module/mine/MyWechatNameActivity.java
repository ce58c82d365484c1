/*
 * Editor for the user's WeChat name, opened for a result. The field is prefilled from the
 * WECHAT_NAME extra, focused and shown with the keyboard. The name is saved from the layout's
 * binding or from the keyboard's send or enter action. saveWechatName sends the trimmed text as a
 * WeChatNameRequest. On success it returns that text under WECHAT_NAME with RESULT_OK and
 * finishes, and MyProfileActivity reads it back. canSave is updated by afterNameChanged so the
 * layout can enable saving.
 */
package com.garledex.huamao.module.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.adapters.TextViewBindingAdapter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.WeChatNameApi;
import com.garledex.huamao.databinding.ActivityMyWechatNameBinding;
import com.garledex.huamao.sdk.util.KeyboardUtil;

import rx.Subscriber;

public class MyWechatNameActivity extends BaseActivity {

  private ActivityMyWechatNameBinding binding;
  /**
   * Starts false and is changed only by afterNameChanged.
   */
  public ObservableBoolean canSave = new ObservableBoolean(false);
  // enables saving only while the trimmed input is not empty
  public TextViewBindingAdapter.AfterTextChanged afterNameChanged = new TextViewBindingAdapter.AfterTextChanged() {
    @Override public void afterTextChanged(Editable editable) {
      String text = editable.toString().trim();
      canSave.set(!TextUtils.isEmpty(text));
    }
  };

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_my_wechat_name);
    binding.setActivity(this);

    showTitleBar("");

    String name = getIntent().getStringExtra("WECHAT_NAME");

    if(!TextUtils.isEmpty(name)){
      binding.nameInput.setText(name);
      // Puts the cursor after the prefilled text.
      binding.nameInput.setSelection(name.length());
    }
    // Shows the keyboard and gives the input focus so the user can type at once.
    KeyboardUtil.showKeyboard(binding.nameInput);
    binding.nameInput.setFocusable(true);
    binding.nameInput.setFocusableInTouchMode(true);
    binding.nameInput.requestFocus();

    binding.nameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME_NULL covers the enter key as well as the send action. Both save, and returning true
        // consumes the event.
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_NULL) {
          saveWechatName();
          return true;
        }
        return false;
      }
    });
  }

  public void saveWechatName() {
    // Input is trimmed, so "  abc " is saved as "abc". Input of only spaces shows a toast and
    // sends no request.
    final String wechatName = binding.nameInput.getText().toString().trim();
    if (TextUtils.isEmpty(wechatName)) {
      showToast("微信号不能为空！");
      return;
    }

    addSubscription(ApiClient.getInstance()
        .request(new WeChatNameApi.WeChatNameRequest(wechatName),
            WeChatNameApi.WeChatNameResponse.class)
        .subscribe(new Subscriber<WeChatNameApi.WeChatNameResponse>() {
          // Runs when the subscription starts, before the request: the keyboard is hidden and the
          // spinner shown.
          @Override public void onStart() {
            KeyboardUtil.hideKeyboard(binding.nameInput);
            showProgress();
          }

          @Override public void onNext(WeChatNameApi.WeChatNameResponse response) {
            onSaved(response);
          }

          // Left empty because progress is hidden in onSaved or onError.
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            MyWechatNameActivity.this.hideProgress();
            MyWechatNameActivity.this.showErrorDialog(e.getMessage());
          }

          public void onSaved(WeChatNameApi.WeChatNameResponse response) {
            // The result carries the trimmed text captured before the request, not the server's
            // response.
            MyWechatNameActivity.this.hideProgress();

            Intent intent = new Intent();
            intent.putExtra("WECHAT_NAME", wechatName);
            MyWechatNameActivity.this.setResult(RESULT_OK, intent);
            MyWechatNameActivity.this.finish();
          }
        }));
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    // Hides the keyboard for the input field after the default back handling.
    KeyboardUtil.hideKeyboard(binding.nameInput);
  }

  @Override public void finish() {
    // Hides the keyboard before every finish, including the one after a successful save.
    KeyboardUtil.hideKeyboard(binding.nameInput);
    super.finish();
  }
}
