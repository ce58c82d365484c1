/*
 * Shows a slide-in bottom panel with three cascading wheels for province, city and district, and
 * reports the chosen names to the host activity. The host must implement AddressSelectListener,
 * and onAttach casts the activity to it; onAttach also loads the show and hide animations. Wheel
 * data is loaded from AddressDataProvider on the first toggle. After that, onItemSelected refills
 * the lower wheels whenever a higher one changes. The visible flag flips on every toggle, but the
 * root view is only hidden later, in onAnimationEnd, once the hide animation ends.
 */
package com.garledex.huamao.module.vipinfo;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.garledex.huamao.R;
import com.garledex.huamao.data.network.api.model.Province;
import com.garledex.huamao.log.AddressDataProvider;
import com.garledex.huamao.log.ViewUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.sdk.widget.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectFragment extends Fragment implements View.OnClickListener,
        Animation.AnimationListener, WheelPicker.OnItemSelectedListener {

    /**
     * Callbacks to the host. onDialogShown fires when the panel opens with a show animation, and
     * onAddressSelected fires when the confirm button is pressed.
     */
    public interface AddressSelectListener {
        void onDialogShown();
        void onAddressSelected(String province, String city, String district);
    }


    private AddressSelectListener listener;
    private View rootView;
    private View maskView;
    private View contentView;
    private WheelPicker provincePicker;
    private WheelPicker cityPicker;
    private WheelPicker districtPicker;
    private Animation showAnim;
    private Animation hideAnim;
    /**
     * Province tree behind all three wheels. Wheel positions index into it in turn: the province,
     * then the city within that province, then the county within that city.
     */
    private List<Province> provinces;
    /**
     * Becomes true when toggle opens the panel. It flips back as soon as a hide starts, before the
     * hide animation has finished.
     */
    private boolean visible = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is built once and kept when the view is recreated. A view can have only
        // one parent, so it is detached from its old container before being returned again.
        if (rootView != null) {
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.hm_fragment_address_select, null);
            maskView = rootView.findViewById(R.id.fl_bg);
            maskView.setOnClickListener(this);
            contentView = rootView.findViewById(R.id.ll_content);
            provincePicker = (WheelPicker) rootView.findViewById(R.id.wp_provinces);
            cityPicker = (WheelPicker) rootView.findViewById(R.id.wp_cities);
            districtPicker = (WheelPicker) rootView.findViewById(R.id.wp_counties);
            rootView.findViewById(R.id.rl_sure).setOnClickListener(this);
            provincePicker.setOnItemSelectedListener(this);
            cityPicker.setOnItemSelectedListener(this);
            districtPicker.setOnItemSelectedListener(this);
        }

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Clicks that ViewUtils.isFastClick reports as too quick are ignored.
        if (!ViewUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.fl_bg:
                    // Tapping the mask calls toggle, which hides the panel while it is open.
                    toggle();
                    break;
                case R.id.rl_sure:
                    // dismiss only starts the hide animation, so the wheels still hold their
                    // positions when they are read below. Example: positions 2, 0, 3 pick province
                    // 2, its first city, and that city's fourth county.
                    dismiss();
                    if (listener != null) {
                        String provinceStr = provinces.get(provincePicker.getCurrentItemPosition()).getAreaName();
                        String cityStr = provinces.get(provincePicker.getCurrentItemPosition()).getCities().get(cityPicker.getCurrentItemPosition()).getAreaName();
                        String countyStr = provinces.get(provincePicker.getCurrentItemPosition()).getCities().get(cityPicker.getCurrentItemPosition()).getCounties().get(districtPicker.getCurrentItemPosition()).getAreaName();

                        listener.onAddressSelected(provinceStr, cityStr, countyStr);
                    }
                    break;
            }
        }
    }

    public boolean isShowing() {
        return visible;
    }

    public void dismiss() {
        toggle();
    }

    public void toggle() {
        // loadData runs on every call but fills the wheels only the first time.
        loadData();
        if (visible) {
            if (hideAnim != null) {
                // Hiding finishes in onAnimationEnd, which fades the mask and sets the root view
                // to GONE.
                contentView.startAnimation(hideAnim);
            }
        } else {
            ViewUtils.fadeIn(getContext(), maskView);
            rootView.setVisibility(View.VISIBLE);

            if (listener != null) {
            }

            if (showAnim != null) {
                contentView.startAnimation(showAnim);
                // onDialogShown is reported only when a show animation was loaded.
                if (listener != null) {
                    listener.onDialogShown();
                }
            }
        }
        visible = !visible;
    }

    public void loadData() {
        // Loads only while provinces is empty according to ValidationUtils.isEmpty, so later
        // toggles keep both the list and the wheel positions.
        if (ValidationUtils.isEmpty(provinces)) {
            provinces = AddressDataProvider.getProvinces();

            List<String> data = new ArrayList<>();
            for (Province data1 : provinces) {
                data.add(data1.getAreaName());
            }
            provincePicker.setData(data);

            // The city and county wheels start with the children of the first province and of its
            // first city, matching wheels at position 0. An empty province or city list here would
            // make get(0) throw.
            List<Province.City> province0Cities = provinces.get(0).getCities();
            data = new ArrayList<>();
            for (Province.City data0 : province0Cities) {
                data.add(data0.getAreaName());
            }
            cityPicker.setData(data);

            List<Province.City.County> counties = province0Cities.get(0).getCounties();
            data = new ArrayList<>();
            for (Province.City.County county : counties) {
                data.add(county.getAreaName());
            }
            districtPicker.setData(data);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The animations are loaded before the cast. If the host is not a listener, listener
            // stays null.
            hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.multydialog_tran_out);
            hideAnim.setAnimationListener(this);
            showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.multydialog_tran_in);
            listener = (AddressSelectListener)activity;
        } catch (ClassCastException ex) {
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Skips the view changes when the fragment is detached or its activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (rootView != null) {
                ViewUtils.fadeOut(getContext(), maskView);
                rootView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        if (provincePicker == picker) {
            // A province change refills the city wheel, then fills the county wheel using the city
            // wheel's position as read after that refill.
            List<Province.City> cities = provinces.get(position).getCities();
            List<String> data01 = new ArrayList<>();
            for (Province.City city : cities) {
                data01.add(city.getAreaName());
            }
            cityPicker.setData(data01);

            List<Province.City.County> counties = provinces.get(position).getCities().get(cityPicker.getCurrentItemPosition()).getCounties();
            data01 = new ArrayList<>();
            for (Province.City.County county : counties) {
                data01.add(county.getAreaName());
            }
            districtPicker.setData(data01);
        } else if (cityPicker == picker) {
            // A city change refills only the county wheel, using the current province.
            List<Province.City.County> counties = provinces.get(provincePicker.getCurrentItemPosition()).getCities().get(position).getCounties();
            List<String> data01 = new ArrayList<>();
            for (Province.City.County county : counties) {
                data01.add(county.getAreaName());
            }
            districtPicker.setData(data01);
        } else if (districtPicker == picker) {

        }
    }

}
