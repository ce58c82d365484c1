/*
 * Wraps one charge option as a selectable pay row. bind copies the option's name, image URL and
 * selected flag into observable fields. select hands the option and its row position back to the
 * listener, which in PayViewModel decides the new selection.
 */
package com.garledex.huamao.module.vipinfo;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.garledex.huamao.base.adapter.BaseViewModel;
import com.garledex.huamao.data.network.api.Charge;
import com.garledex.huamao.databinding.PayItemBinding;

public class ChargeItemViewModel extends BaseViewModel<PayItemBinding, ChargeItemViewModel.ChargeItemListener> {

    public interface ChargeItemListener {
        void onSelect(Charge.ChargeOption option, int position);
    }

    public ObservableBoolean selected = new ObservableBoolean(false);
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> url = new ObservableField<>();
    private Charge.ChargeOption item;
    private ChargeItemListener listener;
    /**
     * Row index taken from the adapter's group position. It stays 0 until the adapter binds this
     * row.
     */
    private int position;

    public ChargeItemViewModel(@NonNull Charge.ChargeOption item, @NonNull ChargeItemListener listener) {
        this.listener = listener;
        bind(item);
    }

    public void deselect() {
        // Clears the flag on the shared option object itself, so whoever else holds that option
        // sees the change, then refreshes the fields.
        item.isSelected = false;
        bind(item);
    }

    public void bind(@NonNull Charge.ChargeOption item) {
        this.item = item;
        url.set(item.chargeUrl);
        name.set(item.chargeName);
        selected.set(item.isSelected);
    }

    @Override
    public void bind(@NonNull PayItemBinding binding, int groupPosition, int childPosition) {
        super.bind(binding, groupPosition, childPosition);
        this.position = groupPosition;
    }

    public void select() {
        if (listener != null) {
            listener.onSelect(item, position);
        }
    }
}
