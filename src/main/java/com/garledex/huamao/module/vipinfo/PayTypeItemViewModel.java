/*
 * Represents one pay-type row that holds a ChargeInfo and a checked flag. bind copies the charge
 * name and URL into the row and turns the flag into the check icon. A tap goes to the
 * PayTypeListener, which in ConfirmOrderViewModel enforces the single choice.
 */
package com.garledex.huamao.module.vipinfo;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;

import com.garledex.huamao.R;
import com.garledex.huamao.base.adapter.BaseViewModel;
import com.garledex.huamao.data.network.api.model.ChargeInfo;
import com.garledex.huamao.databinding.PayTypeItemBinding;

public class PayTypeItemViewModel extends BaseViewModel<PayTypeItemBinding, PayTypeItemViewModel.PayTypeListener> {

    public int itemLayoutId = R.layout.hm_pay_type_item;

    public ObservableField<String> chargeName = new ObservableField<>();
    public ObservableField<String> chargeUrl = new ObservableField<>();
    public ObservableBoolean checked = new ObservableBoolean(false);

    public ObservableInt checkIcon = new ObservableInt();

    public ChargeInfo chargeInfo;

    public PayTypeListener listener;

    public PayTypeItemViewModel(@NonNull ChargeInfo chargeInfo, @NonNull PayTypeListener listener) {
        this.chargeInfo = chargeInfo;
        this.listener = listener;
    }

    @Override
    public void bind(@NonNull PayTypeItemBinding binding) {
        super.bind(binding);

        chargeName.set(chargeInfo.chargeName);
        chargeUrl.set(chargeInfo.chargeUrl);
        // The icon is only recomputed here, so a change to checked shows only after the row is
        // bound again. Unchecked rows get 0, which is not a valid resource id.
        if(checked.get()) {
            checkIcon.set(R.drawable.hm_pay_type_check_ic);
        } else {
            checkIcon.set(0);
        }
    }

    public void onClick() {
        listener.onPayTypeSelected(this);
    }

    public interface PayTypeListener {
        void onPayTypeSelected(PayTypeItemViewModel viewModel);
    }
}
