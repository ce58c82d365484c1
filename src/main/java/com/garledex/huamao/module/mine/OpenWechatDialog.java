/*
 * Shows a full-height dialog that prompts the user to open WeChat. The constructors only store
 * title, content and mode and create a WechatDialogViewModel. onCreate inflates the layout, binds
 * that view model, applies the mode and title, and then watches the model's visible flag. Any
 * change to that flag, from either view-model method, dismisses the dialog.
 */
package com.garledex.huamao.module.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.databinding.OpenWechatDialogBinding;

/**
 * 提醒打开微信的Dialog。
 */
public class OpenWechatDialog extends Dialog {

  private OpenWechatDialogBinding binding;
  private BaseActivity activity;
  private WechatDialogViewModel viewModel;

  /**
   * 0 显示副标题和内容，其他值隐藏。
   */
  private int mode = 0;
  private String title;
  private String content;

  public OpenWechatDialog(@NonNull BaseActivity activity, String title, String content, int mode) {
    super(activity, R.style.FullHeightDialog);
    this.activity = activity;
    this.mode = mode;
    this.title = title;
    this.content = content;
    this.viewModel = new WechatDialogViewModel(this.activity);
  }

  /**
   * Passes an empty content string, which onCreate treats as no subtitle override.
   */
  public OpenWechatDialog(@NonNull BaseActivity activity, String title, int mode) {
    this(activity, title, "", mode);
  }

  /**
   * Uses mode 0, so subtitle and content are shown.
   */
  public OpenWechatDialog(@NonNull BaseActivity activity, String title, String content) {
    this(activity, title, content, 0);
  }

  @SuppressLint("InflateParams") @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    View view = activity.getLayoutInflater().inflate(R.layout.hm_open_wechat_dialog,
        null);
    binding = DataBindingUtil.bind(view);
    binding.setViewModel(viewModel);
    setContentView(view);

    if (mode == 0) {
      // Empty content leaves the subtitle text from the layout untouched.
      if (!TextUtils.isEmpty(content)) binding.subtitleText.setText(content);

      binding.subtitleText.setVisibility(View.VISIBLE);
      binding.contentText.setVisibility(View.VISIBLE);
    } else {
      // Uses INVISIBLE rather than GONE, so the hidden views still take their space and the dialog
      // keeps its size.
      binding.subtitleText.setVisibility(View.INVISIBLE);
      binding.contentText.setVisibility(View.INVISIBLE);
    }

    binding.titleText.setText(this.title);

    // The callback ignores the new value. toggleVisible and openWechat each flip the flag, and any
    // flip closes the dialog. It is registered after binding, so only later changes trigger it.
    viewModel.visible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(Observable sender, int propertyId) {
        dismiss();
      }
    });
  }
}
