/*
 * Displays one message template row. Title, push title and content are copied once at
 * construction. The send button color and the send description are recomputed from templateData on
 * every bind, so values written into templateData show up after the adapter rebinds. A click hands
 * the template to the listener given at construction, which in the shown code is always
 * FansInteractionViewModel.
 */
package com.garledex.huamao.module.myfans;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.garledex.huamao.R;
import com.garledex.huamao.base.TfApplication;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.data.network.api.MessageTemplates;
import com.garledex.huamao.databinding.FansInteractionItemBinding;

/**
 * 粉丝互动-模板
 */
public class TemplateItemViewModel
        extends LayoutItemModel<FansInteractionItemBinding, TemplateItemViewModel.OnTemplateClickListener> {
    public static int layoutRes = R.layout.hm_fans_interaction_item;
    /**
     * getLayoutId returns this value; FansInteractionViewModel registers its adapter with this id
     * and layoutRes.
     */
    public static int variableId = 134;

    /**
     * bind reads isSendable and sendDes from this object on every bind, so values changed here
     * show after the adapter rebinds.
     */
    public MessageTemplates.MessageTemplate templateData;
    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableField<String> apsTitleText = new ObservableField<>("");
    public ObservableField<String> contentText = new ObservableField<>("");
    public ObservableField<String> sendDesText = new ObservableField<>("");
    public OnTemplateClickListener listener;

    public TemplateItemViewModel(MessageTemplates.MessageTemplate template, OnTemplateClickListener listener) {
        this.templateData = template;
        this.listener = listener;
        titleText.set(template.templateTitle);
        apsTitleText.set(template.apsTitle);
        contentText.set(template.apsContent);
    }

    @Override public void bind(@NonNull FansInteractionItemBinding binding) {
        super.bind(binding);
        // A sendable template gets a red button, and any other gets a grey one.
        if (templateData.isSendable()) {
            binding.actionButton.setSolidColor(ContextCompat.getColor(TfApplication.getTfApplication(), R.color.color_FF2841_100));
        } else {
            binding.actionButton.setSolidColor(ContextCompat.getColor(TfApplication.getTfApplication(), R.color.color_999999_100));
        }
        // Refreshed on each bind so a send result written into templateData.sendDes reaches the
        // view.
        sendDesText.set(templateData.sendDes);
    }

    @Override public int getLayoutId() {
        return variableId;
    }

    public void onItemClick() {
        // Passes the template object itself, so the handler can read and change its current send
        // state.
        listener.onTemplateClick(templateData);
    }

    public interface OnTemplateClickListener {
        void onTemplateClick(MessageTemplates.MessageTemplate templateData);
    }
}
