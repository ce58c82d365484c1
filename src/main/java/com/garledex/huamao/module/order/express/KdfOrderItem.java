/*
 * Row model for a single order. The constructor copies the trade's display fields into observables
 * and uses the status code of the list that created the row to decide which action buttons show
 * and how the amount is styled. Button handlers either call KdfManager to open a card flow, show a
 * confirmation dialog that leads to one of two flows, or hand the order back to the
 * DeleteListener.
 */
package com.garledex.huamao.module.order.express;

import android.app.Dialog;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.android.sdklibrary.model.KdfManager;
import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.data.network.api.KdfOrder;
import com.garledex.huamao.databinding.KdfOrderItemBinding;

public class KdfOrderItem extends LayoutItemModel<KdfOrderItemBinding, KdfOrderItem.DeleteListener> {
    /**
     * Implemented by KdfOrderListPresenter, which asks the user to confirm before it sends the
     * delete request.
     */
    public interface DeleteListener {
        void requestDelete(KdfOrder.KdfTrade order);
    }

    public static int viewType = 123;
    public static int layoutRes = R.layout.hm_kdf_order_item;
    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<String> itemTitle = new ObservableField<>();
    public ObservableField<String> description = new ObservableField<>();
    public ObservableField<Spanned> amountText = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableField<String> tradeTime = new ObservableField<>();
    public ObservableField<String> status = new ObservableField<>();
    public ObservableField<String> bank = new ObservableField<>();
    public ObservableBoolean highlighted = new ObservableBoolean(false);
    public ObservableBoolean showCancelAction = new ObservableBoolean(false);
    public ObservableBoolean showSubmitAction = new ObservableBoolean(false);
    public ObservableBoolean showDeleteAction = new ObservableBoolean(false);
    public ObservableBoolean showDetailAction = new ObservableBoolean(false);

    public DeleteListener listener;
    public KdfOrder.KdfTrade order;
    private BaseActivity activity;
    private String statusCode;

    public KdfOrderItem(@NonNull BaseActivity activity, @NonNull DeleteListener orderListActivity, @NonNull KdfOrder.KdfTrade trade, boolean highlight, String statusCode) {
        this.activity = activity;
        listener = orderListActivity;
        this.order = trade;
        this.image.set(trade.itemImage);
        this.itemTitle.set(trade.itemTitle);
        this.description.set(trade.orderDesc);
        this.tradeTime.set(trade.tradeTimeDesc);
        this.bank.set(trade.bank);
        highlighted.set(highlight);
        // Status "1" shows the cancel action, "2" the submit action and "4" the delete action.
        // Status "3" and any other code show none of these three.
        showCancelAction.set("1".equals(statusCode));

        this.statusCode = statusCode;
        showDeleteAction.set("4".equals(statusCode));
        showSubmitAction.set("2".equals(statusCode));
        // For statuses "1" and "2", amountDesc comes first in #333333, followed by amount in
        // #FF2841; every other status puts the #FF2841 amount first. For example, amountDesc
        // "Limit" with amount "5000" under status "1" renders as "Limit 5000", with only 5000 in
        // #FF2841.
        if ("1".equals(statusCode) || "2".equals(statusCode)) {
            amountText.set(Html.fromHtml("<font color='#333333'>" + trade.amountDesc + " </font>" + "<font color='#FF2841'>" + trade.amount + "</font>"));
        } else {
            amountText.set(Html.fromHtml("<font color='#FF2841'>" + trade.amount + " </font>" + "<font color='#333333'>" + trade.amountDesc + "</font>"));
        }
        String desc = (String) trade.statusDesc;
        this.status.set(desc);
    }

    @Override
    public int getLayoutId() {
        return viewType;
    }

    @Override
    public void bind(@NonNull KdfOrderItemBinding binding) {
        super.bind(binding);
    }

    public void bindCard() {
        KdfManager.getInstance().openCard(activity, order.cardId, null);
    }

    public void onItemClick() {
    }

    public void applyCard() {
        // A null or empty crawlId is passed as an empty string; the other order fields are passed
        // as they are.
        KdfManager.getInstance().openBankCrawl(activity, order.bankCode, order.orderId, order.custName, TextUtils.isEmpty(order.crawlId)?"":order.crawlId, null);
    }

    /**
     * Builds a full-height dialog with two choices. Each button dismisses the dialog before
     * starting its flow: tv_no_submit leads to bindCard and tv_submited leads to applyCard.
     */
    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(activity, R.style.FullHeightDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.hm_kdf_sure_apply_layout, null);
        view.findViewById(R.id.tv_no_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                bindCard();
            }
        });
        view.findViewById(R.id.tv_submited).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                applyCard();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    public void onDeleteClick() {
        // Deletion is left to the listener, which receives the whole trade and uses its orderId.
        listener.requestDelete(order);
    }
}
