/*
 * Holds the address form. The watchers copy typed text into the name, mobile and address fields,
 * the constructor prefills them from an existing AddressInfo, and setRegion fills province, city
 * and area from the region picker. saveAddress validates the form and, when it passes, posts an
 * AddressEvent carrying a new AddressInfo and closes the screen; that event is how
 * ConfirmOrderViewModel receives the edited address.
 */
package com.garledex.huamao.module.vipinfo;

import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;

import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.event.AddressEvent;
import com.garledex.huamao.data.cache.AppConfigCache;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.QueryConfirmOrder;
import com.garledex.huamao.sdk.util.KeyboardUtil;
import com.belvara.android.toast.util.ToastUtil;

public class EditAddressViewModel extends RequestHelper implements LifecycleListener {

    /**
     * These start as "" rather than null, so the watchers' equals calls and the empty
     * checks in saveAddress work before any input.
     */
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> mobile = new ObservableField<>("");
    public ObservableField<String> address = new ObservableField<>("");
    public ObservableField<String> region = new ObservableField<>("");

    /**
     * Kept apart from region because saveAddress copies these three parts into AddressInfo, while
     * region is only the joined text that is shown and checked for emptiness.
     */
    public String province;
    public String city;
    public String area;

    private VipEditAddressActivity activity;

    public TextViewBindingAdapter.AfterTextChanged nameWatcher = new TextViewBindingAdapter.AfterTextChanged() {

        @Override
        public void afterTextChanged(Editable s) {
            // The field is only set when the text differs, so two-way binding does not write back
            // into the EditText in a loop. The compare is case-sensitive, so a change in letter
            // case alone is stored.
            if (!name.get().equals(s.toString())) {
                name.set(s.toString());
            }
        }
    };
    public TextViewBindingAdapter.AfterTextChanged mobileWatcher = new TextViewBindingAdapter.AfterTextChanged() {

        @Override
        public void afterTextChanged(Editable s) {
            if (!mobile.get().equals(s.toString())) {
                mobile.set(s.toString());
            }
        }
    };
    public TextViewBindingAdapter.AfterTextChanged addressWatcher = new TextViewBindingAdapter.AfterTextChanged() {

        @Override
        public void afterTextChanged(Editable s) {
            if (!address.get().equals(s.toString())) {
                address.set(s.toString());
            }
        }
    };

    public EditAddressViewModel(@NonNull VipEditAddressActivity activity, QueryConfirmOrder.AddressInfo addressInfo) {
        super(ApiClient.getInstance(), activity.getMobilePage());
        this.activity = activity;

        // With a null addressInfo, province, city and area stay null and region stays "", so
        // saveAddress rejects the form until setRegion is called.
        if (addressInfo != null) {
            province = addressInfo.province == null ? "" : addressInfo.province;
            city = addressInfo.city == null ? "" : addressInfo.city;
            area = addressInfo.area == null ? "" : addressInfo.area;
            // region is only built when all three parts are non-empty. For example, province "P",
            // city "" and area "A" leave region as "", while the three parts are still kept.
            if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(area)) {
                region.set(province + "-" + city + "-" + area);
            }
            // Empty values are skipped so the fields keep their initial "".
            if (!TextUtils.isEmpty(addressInfo.name)) {
                name.set(addressInfo.name);
            }
            if (!TextUtils.isEmpty(addressInfo.mobile)) {
                mobile.set(addressInfo.mobile);
            }
            if (!TextUtils.isEmpty(addressInfo.address)) {
                address.set(addressInfo.address);
            }
        }
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {

    }

    /**
     * Checks run in order (name, mobile format, region, then detail address) and only the first
     * failure is shown. On success it builds a fresh AddressInfo from the fields, posts it as an
     * AddressEvent, hides the keyboard and finishes the activity.
     */
    public void saveAddress() {
        if (TextUtils.isEmpty(name.get())) {
            ToastUtil.show(activity, "收货人不能为空");
        } else if (!isMobileValid()) {
            ToastUtil.show(activity, "手机格式不对");
        } else if (TextUtils.isEmpty(region.get())) {
            ToastUtil.show(activity, "地区不能为空");
        } else if (TextUtils.isEmpty(address.get())) {
            ToastUtil.show(activity, "详细地址不能为空");
        } else {
            QueryConfirmOrder.AddressInfo addressInfo = new QueryConfirmOrder.AddressInfo();
            addressInfo.name = name.get();
            addressInfo.mobile = mobile.get();
            addressInfo.province = province;
            addressInfo.city = city;
            addressInfo.area = area;
            addressInfo.address = address.get();
            new AddressEvent(addressInfo).post();

            KeyboardUtil.hideKeyboard(activity.getCurrentFocus());
            activity.finish();
        }
    }

    /**
     * The format rule lives in AppConfigCache; this method only passes in the current mobile text.
     */
    private boolean isMobileValid() {
        return AppConfigCache.getInstance().isValidMobile(mobile.get());
    }

    /**
     * Hides the keyboard before dismissing the activity's address picker fragment.
     */
    public void closePicker() {
        KeyboardUtil.hideKeyboard(activity.getCurrentFocus());
        activity.addressFragment.dismiss();
    }

    /**
     * Overwrites all three parts and the shown region without any checks; for example, ("P", "C",
     * "A") gives region "P-C-A".
     */
    public void setRegion(String province, String city, String area) {
        this.province = province;
        this.city = city;
        this.area = area;
        region.set(province + "-" + city + "-" + area);
    }

}
