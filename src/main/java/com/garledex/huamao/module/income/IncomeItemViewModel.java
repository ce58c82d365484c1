/*
 * Turns one income record into observable strings for the income item layout: name, time, amount
 * and a status label. The status code "1" shows as success, "2" as failure, and any other value
 * shows as processing. bind can be called again to point the same item model at another record.
 */
package com.garledex.huamao.module.income;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.garledex.huamao.R;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.data.network.api.QueryMyIncome;
import com.garledex.huamao.databinding.IncomeItemBinding;

public class IncomeItemViewModel extends LayoutItemModel<IncomeItemBinding, Object> {
    public static int variableId = 126;
    public static int layoutId = R.layout.hm_income_item;

    private QueryMyIncome.Income income;

    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();
    public ObservableField<String> statusText = new ObservableField<>();
    public ObservableField<String> amount = new ObservableField<>();
    public IncomeItemViewModel(@NonNull QueryMyIncome.Income income) {
        bind(income);
    }

    public void bind(@NonNull QueryMyIncome.Income income) {
        this.income = income;
        name.set(income.incomeName);
        time.set(income.incomeTime);
        amount.set(income.amount);
        // A null status throws NullPointerException, since a switch on a String dereferences it.
        switch ((income.status)) {
            case "1":
                statusText.set("成功");
                break;
            case "2":
                statusText.set("失败");
                break;
            default:
                statusText.set("处理中");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return variableId;
    }
}
