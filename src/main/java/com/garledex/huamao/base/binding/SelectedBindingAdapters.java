/*
 * Maps both the android:selected attribute and the custom selected attribute to View.setSelected:
 * the first through a BindingMethod declaration, the second through an adapter method.
 */
package com.garledex.huamao.base.binding;

import android.databinding.BindingAdapter;
import android.databinding.BindingMethod;
import android.databinding.BindingMethods;
import android.view.View;

@BindingMethods({
        @BindingMethod(type = View.class, attribute = "android:selected", method = "setSelected")
})
public class SelectedBindingAdapters
{
    @BindingAdapter("selected")
    public static void bindSelected(View view, boolean selected)
    {
        view.setSelected(selected);
    }
}
