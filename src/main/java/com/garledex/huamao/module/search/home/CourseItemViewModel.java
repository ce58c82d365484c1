/*
 * Holds a single list row built from the search tutorial response, for data binding. The
 * constructor picks one of two modes once: with showImage true it fills imageUrl and a parsed
 * imageScale, otherwise it fills only tip, so the fields of the other mode stay unset. A tap
 * reports the response's skipEvent through the activity.
 */
package com.garledex.huamao.module.search.home;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.support.annotation.NonNull;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.data.network.api.TaobaoSearchCourseApi;
import com.garledex.huamao.databinding.HomeSearchCourseBinding;
import com.garledex.huamao.log.NumberUtils;

public class CourseItemViewModel extends LayoutItemModel<HomeSearchCourseBinding, Object> {

    public ObservableBoolean showImage = new ObservableBoolean();
    public ObservableField<String> imageUrl = new ObservableField<>();
    public ObservableField<String> tip = new ObservableField<>();
    public ObservableFloat imageScale = new ObservableFloat();
    private BaseActivity activity;
    private TaobaoSearchCourseApi.TaobaoSearchCourseResponse course;

    public CourseItemViewModel(BaseActivity activity, TaobaoSearchCourseApi.TaobaoSearchCourseResponse course, boolean showImage) {
        this.activity = activity;
        this.course = course;
        this.showImage.set(showImage);
        // Reads back the flag just stored, so exactly one branch runs; for example,
        // HomeSearchViewModel passes false once its stored count reaches 5, which leaves imageUrl
        // empty.
        if (this.showImage.get()) {
            imageUrl.set(course.courseImage);
            imageScale.set(NumberUtils.parseFloat(course.imageScale));
        } else {
            tip.set(course.courseTip);
        }
    }

    @Override
    public void bind(@NonNull HomeSearchCourseBinding binding) {
        super.bind(binding);
    }

    @Override
    public int getLayoutId() {
        return 130;
    }

    public void onCourseClick() {
        activity.trackEvent("", "", course.skipEvent);
    }
}
