/*
 * Data binding adapters that pass the imageUrl and aspect_rate layout attributes straight to the
 * setters on the app's NetworkImageView and AspectRateImageView widgets.
 */
package com.garledex.huamao.base.binding;

import android.databinding.BindingAdapter;

import com.garledex.huamao.widget.AspectRateImageView;
import com.garledex.huamao.widget.NetworkImageView;

public class ImageBindingAdapters
{
    @BindingAdapter("imageUrl")
    public static void bindImageUrl(NetworkImageView imageView, String imageUrl)
    {
        imageView.setImageUrl(imageUrl);
    }

    @BindingAdapter("aspect_rate")
    public static void bindAspectRate(AspectRateImageView imageView, float aspectRatio)
    {
        imageView.setAspectRate(aspectRatio);
    }
}
