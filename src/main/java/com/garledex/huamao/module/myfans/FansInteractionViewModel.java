/*
 * Loads paged message templates into a load-more list, shows the rules dialog and handles sending
 * a template to fans. loadTemplates serves first load, pull-to-refresh and load-more alike. Its
 * response sets templateResponse, rulesText and pageIndex, and appends item view models built with
 * this object as their click listener. A template click either toasts why it cannot be sent, or
 * opens a confirm dialog. The dialog sends the template when WeChat is bound and otherwise opens
 * the WeChat name screen. A send result is written back into the matching item and the list is
 * redrawn.
 */
package com.garledex.huamao.module.myfans;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import rx.Subscriber;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.base.TfApplication;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.base.adapter.LoadMoreAdapter;
import com.garledex.huamao.base.loadmore.LoadMoreListener;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.MessageTemplateApi;
import com.garledex.huamao.data.network.api.MessageTemplates;
import com.garledex.huamao.log.ErrorReporter;
import com.garledex.huamao.module.mine.MyWechatNameActivity;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.RoundedTextView;
import com.garledex.huamao.widget.ptr.PtrDefaultHandler;
import com.garledex.huamao.widget.ptr.PtrFrameLayout;
import com.belvara.android.toast.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝互动-主页面
 */
public class FansInteractionViewModel extends RequestHelper implements LifecycleListener, TemplateItemViewModel.OnTemplateClickListener {
    private BaseActivity activity;

    /**
     * Latest template page response. It is null until a response is bound, and is read by the
     * rules dialog and, for the WeChat binding state, by the click handler. Items are only added
     * after this field is set, so it is present whenever a template can be clicked.
     */
    public MessageTemplates.MessageTemplateResponse templateResponse;

    public LinearLayoutManager layoutManager;
    public LoadMoreAdapter adapter;

    /**
     * Page number reported by the last response, not the last one requested; load-more asks for
     * pageIndex + 1, so after page 2 arrives the next request is for page 3.
     */
    public int pageIndex = 1;

    /**
     * Cleared when a pull-to-refresh starts and set again when any template request completes or
     * fails.
     */
    public ObservableBoolean loaded = new ObservableBoolean(false);

    public ObservableField<String> rulesText = new ObservableField<>("");

    public final PtrDefaultHandler refreshHandler = new PtrDefaultHandler() {
        @Override public void onRefreshBegin(PtrFrameLayout frame) {
            // Refresh always requests page 1 without the progress dialog; page 1 makes
            // bindTemplateData clear the adapter before adding items.
            loaded.set(false);
            loadTemplates(false, 1);
        }
    };

    public final LoadMoreListener loadMoreListener = new LoadMoreListener() {
        @Override public void onLoadMore() {
            loadTemplates(false, pageIndex + 1);
        }
    };

    public FansInteractionViewModel(@NonNull BaseActivity activity) {
        super(ApiClient.getInstance(), activity.getMobilePage());
        this.activity = activity;
        layoutManager = new LinearLayoutManager(activity);
        // The only item type registered is TemplateItemViewModel, under its binding variable id
        // and layout.
        adapter = new LoadMoreAdapter<>(activity)
                .registerLayout(TemplateItemViewModel.variableId, TemplateItemViewModel.layoutRes);
    }

    @Override public void onLifecycleEvent(LifecycleEvent event) {

    }

    /**
     * showLoading only decides whether progress is shown at start; hideProgress runs on completion
     * and on error either way. The page number is sent as a decimal string.
     */
    public void loadTemplates(final boolean showLoading, int pageNumber) {
        MessageTemplates.MessageTemplateRequest request = new MessageTemplates.MessageTemplateRequest(String.valueOf(pageNumber));
        addSubscription(request(request, MessageTemplates.MessageTemplateResponse.class)
                .subscribe(new Subscriber() {
                    @Override
                    public void onStart() {
                        if (showLoading) {
                            activity.showProgress();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        activity.hideProgress();
                        // Set on completion as well as on error, so the loaded state ends true
                        // whether or not data arrived.
                        loaded.set(true);
                    }

                    @Override
                    public void onError(Throwable error) {
                        activity.hideProgress();
                        ErrorReporter.report("queryMessageTemplate", error);
                        activity.showErrorDialog(error.getMessage());
                        loaded.set(true);
                    }

                    @Override
                    public void onNext(Object data) {
                        bindTemplateData((MessageTemplates.MessageTemplateResponse) data);
                    }
                }));
    }

    private void bindTemplateData(MessageTemplates.MessageTemplateResponse data) {
        // A null response leaves the list, page index and rules text unchanged.
        if (data != null) {
            templateResponse = data;
            rulesText.set(data.rulesDes);
            pageIndex = data.getPageNumber();
            List<LayoutItemModel> entityItems = new ArrayList<>();
            // Only page 1 clears the adapter, so a refresh replaces the list while any other page
            // is appended.
            if (pageIndex == 1) {
                adapter.clear();
            }
            // A missing or empty templateList still reaches addItems with an empty list, so the
            // footer state below is updated anyway.
            if (ValidationUtils.isNotEmpty(data.templateList)) {
                for (MessageTemplates.MessageTemplate template : data.templateList) {
                    TemplateItemViewModel itemViewModel = new TemplateItemViewModel(template, FansInteractionViewModel.this);
                    entityItems.add(itemViewModel);
                }
            }
            adapter.addItems(entityItems);
            // Example: page 2 of 3 sets the normal footer state; page 3 of 3, or any page when the
            // total is 0, sets the error state.
            if (pageIndex < data.getTotalPageCount()) {
                adapter.showNormal();
            } else {
                adapter.showError();
            }
        }
    }

    public void showRuleDialog() {
        // Nothing happens until a response with non-empty rulesContent has been loaded; each call
        // builds a new dialog whose close area only dismisses it.
        if (templateResponse != null && !TextUtils.isEmpty(templateResponse.rulesContent)) {
            final Dialog dialog = new Dialog(activity, R.style.FullHeightDialog);
            View contentView = LayoutInflater.from(activity).inflate(R.layout.hm_fans_interaction_rule_dialog, null);
            TextView title = (TextView)contentView.findViewById(R.id.tv_rule_title);
            TextView content = (TextView)contentView.findViewById(R.id.tv_rule_content);
            contentView.findViewById(R.id.rl_close_rule).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            title.setText(templateResponse.rulesTitle);
            content.setText(templateResponse.rulesContent);
            dialog.setContentView(contentView);
            dialog.show();
        }
    }

    @Override public void onTemplateClick(final MessageTemplates.MessageTemplate templateData) {
        // An unsendable template never opens a dialog; the toast appears only if the server
        // supplied a reason.
        if (!templateData.isSendable()) {
            if (!TextUtils.isEmpty(templateData.sendErrorInfo)) {
                ToastUtils.show(TfApplication.getTfApplication(), templateData.sendErrorInfo);
            }
        } else {
            final Dialog dialog = new Dialog(activity, R.style.FullHeightDialog);
            View contentView = LayoutInflater.from(activity).inflate(R.layout.hm_fans_interaction_remind, null);
            TextView title = (TextView)contentView.findViewById(R.id.title);
            TextView content = (TextView)contentView.findViewById(R.id.update_info);
            RoundedTextView confirmButton = (RoundedTextView)contentView.findViewById(R.id.ok);
            RoundedTextView cancelButton = (RoundedTextView)contentView.findViewById(R.id.cancel);
            // The WeChat binding state picks between a send confirmation and a prompt to fill in a
            // WeChat name; the confirm handler checks it again against templateResponse as it
            // stands when tapped.
            if (templateResponse.isBindWechat()) {
                title.setText(activity.getResources().getString(R.string.fans_messages_temp_send_sure));
                content.setText(activity.getResources().getString(R.string.fans_messages_send_all));
                confirmButton.setText(activity.getResources().getString(R.string.send));
                cancelButton.setText(activity.getResources().getString(R.string.cancle));
            } else {
                title.setText(activity.getResources().getString(R.string.fill_weixin));
                content.setText(activity.getResources().getString(R.string.fill_weixin_content));
                confirmButton.setText(activity.getResources().getString(R.string.go_fill_weixin));
                cancelButton.setText(activity.getResources().getString(R.string.next_fill_weixin));
            }
            cancelButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            confirmButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The dialog closes first, then the template is sent or the WeChat name screen
                    // opens.
                    dialog.dismiss();
                    if (templateResponse.isBindWechat()) {
                        sendTemplateMessage(templateData.templateId);
                    } else {
                        Intent intent = new Intent(activity, MyWechatNameActivity.class);
                        activity.startActivity(intent);
                    }
                }
            });
            dialog.setContentView(contentView);
            dialog.show();
        }
    }

    /**
     * Unlike the template list load, sending always shows progress; it is hidden on completion or
     * error.
     */
    public void sendTemplateMessage(final String templateId) {
        MessageTemplateApi.MessageTemplateRequest request = new MessageTemplateApi.MessageTemplateRequest(templateId);
        addSubscription(request(request, MessageTemplateApi.MessageTemplateResponse.class)
                .subscribe(new Subscriber() {
                    @Override
                    public void onStart() {
                        activity.showProgress();
                    }

                    @Override
                    public void onCompleted() {
                        activity.hideProgress();
                    }

                    @Override
                    public void onError(Throwable error) {
                        activity.hideProgress();
                        ErrorReporter.report("sendMessageTemplate", error);
                        // On error, no item is changed.
                        activity.showErrorDialog(error.getMessage());
                    }

                    @Override
                    public void onNext(Object data) {
                        bindSendResult(templateId, (MessageTemplateApi.MessageTemplateResponse) data);
                    }
                }));
    }

    private void bindSendResult(String templateId, MessageTemplateApi.MessageTemplateResponse data) {
        // Every item whose templateId matches is updated in place and the whole list is redrawn;
        // TemplateItemViewModel.bind reads templateData again, so the button color and send
        // description follow the new values.
        for (Object object : adapter.getItems()) {
            if (object instanceof TemplateItemViewModel) {
                TemplateItemViewModel targetItem = (TemplateItemViewModel) object;
                if (templateId.equals(targetItem.templateData.templateId)) {
                    targetItem.templateData.canSend = data.canSend;
                    targetItem.templateData.sendErrorInfo = data.sendErrorInfo;
                    targetItem.templateData.sendDes = data.sendDes;
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // The server message is toasted only when non-empty, using the activity as context,
        // whereas the unsendable-template toast uses the application.
        if (!TextUtils.isEmpty(data.msg)) {
            ToastUtils.show(activity, data.msg);
        }
    }

}
