package com.garledex.huamao.module.message;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.data.network.api.model.Message2;
import com.garledex.huamao.databinding.MessageItemBinding;
import com.garledex.huamao.sdk.util.ValidationUtils;

/**
 * One row of the message centre. Fields are copied once from the message; a tap on the action
 * text follows the message's skipEvent.
 */
public class MessageItemViewModel extends LayoutItemModel<MessageItemBinding, Object> {

  public ObservableField<String> title = new ObservableField<>();
  public ObservableField<String> subtitle = new ObservableField<>();
  public ObservableField<String> avatar = new ObservableField<>();
  public ObservableField<String> time = new ObservableField<>();
  public ObservableField<String> content = new ObservableField<>();
  public ObservableField<String> action = new ObservableField<>();
  public ObservableBoolean badgeVisible = new ObservableBoolean(false);

  private final BaseActivity activity;
  private final Message2 message;

  public MessageItemViewModel(@NonNull BaseActivity activity, @NonNull Message2 message) {
    this.activity = activity;
    this.message = message;
    title.set(message.title);
    subtitle.set(message.complementContent);
    avatar.set(message.icon);
    time.set(message.date);
    content.set(message.content);
    // The action text is shown only when the message can lead somewhere.
    action.set(message.skipEvent != null ? message.skipButtonName : "");
    badgeVisible.set(ValidationUtils.isNotEmpty(message.extra));
  }

  @Override public void bind(@NonNull MessageItemBinding binding) {
    super.bind(binding);
    // The badge carries the extra figure, after its label when there is one ("返利金额 2.60").
    if (ValidationUtils.isNotEmpty(message.extra)) {
      binding.badgeText.setText(ValidationUtils.isNotEmpty(message.extraTip)
          ? message.extraTip + " " + message.extra : message.extra);
    }
  }

  /**
   * Must equal the view type MessageListViewModel registers for hm_message_item.
   */
  @Override public int getLayoutId() {
    return 141;
  }

  public void onSkipClicked() {
    if (message.skipEvent != null) {
      activity.trackEvent("", "", message.skipEvent);
    }
  }
}
