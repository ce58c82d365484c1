/*
 * Edits a delivery address passed in as the "extra_address_data" parcelable. It binds an
 * EditAddressViewModel and embeds an AddressSelectFragment in the fl_address container. As the
 * fragment's listener, it forwards the chosen province, city and district to the view model. The
 * back key closes the picker first if it is open.
 */
package com.garledex.huamao.module.vipinfo;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.data.network.api.QueryConfirmOrder;
import com.garledex.huamao.databinding.AddressEditBinding;

public class VipEditAddressActivity extends BaseActivity
        implements AddressSelectFragment.AddressSelectListener{

    private AddressEditBinding binding;
    private EditAddressViewModel viewModel;
    public AddressSelectFragment addressFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra may be absent, in which case null is passed to the view model.
        QueryConfirmOrder.AddressInfo addressData =
                this.getIntent().getParcelableExtra("extra_address_data");

        binding = DataBindingUtil.setContentView(this, R.layout.hm_activity_address_edit);
        viewModel = new EditAddressViewModel(this, addressData);
        binding.setViewModel(viewModel);
        addOnLifeCycleChangedListener(viewModel);

        addressFragment = new AddressSelectFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_address, addressFragment);
        // commitAllowingStateLoss commits even after state has been saved, at the cost of losing
        // the change if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDialogShown() {

    }

    @Override
    public void onAddressSelected(String province, String city, String district) {
        viewModel.setRegion(province, city, district);
    }

    @Override
    public void onBackPressed() {
        if (addressFragment != null && addressFragment.isShowing()) {
            addressFragment.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
