/*
 * One run of text with an indexed color, font size, boldness and background, turned into Android
 * spans. The style fields hold decimal indexes into the COLORS and FONTS resource tables, resolved
 * through the application context. A missing, non-numeric or out-of-range index yields 0.
 * toSpannableString styles a single run, and toSpannableText joins a list of runs, drawing any run
 * whose text is exactly 返 as an icon sized to that run's font size.
 */
package com.garledex.huamao.data.network.api.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.garledex.huamao.R;
import com.garledex.huamao.sdk.BaseApp;
import com.garledex.huamao.widget.CircularBackgroundColorSpan;
import com.garledex.huamao.widget.TFImageSpan;

import java.util.List;

@SuppressLint("ParcelCreator")
public class StyledText extends BaseJsonModel<StyledText> {

    /**
     * Decimal index into COLORS; for example, "2" selects base_color_2.
     */
    private String colorStyle;

    /**
     * Decimal index into FONTS, from "0" to "8".
     */
    private String fontStyle;

    /**
     * Only "yes", in any letter case, means bold; null or any other value means not bold.
     */
    private String isBold;

    private String text;

    /**
     * Index into COLORS; when it is empty or resolves to 0, no background span is used.
     */
    private String backgroundColorStyle;

    /**
     * Eight entries, so valid colorStyle and backgroundColorStyle values are 0 to 7; "8" throws an
     * out-of-bounds exception that is caught below.
     */
    private static final int[] COLORS = {
            R.color.base_color_0,
            R.color.base_color_1,
            R.color.base_color_2,
            R.color.base_color_3,
            R.color.base_color_4,
            R.color.base_color_5,
            R.color.base_color_6,
            R.color.base_color_7
    };

    /**
     * Nine entries, so valid fontStyle values are 0 to 8.
     */
    private static final int[] FONTS = {
            R.dimen.base_text_size_0,
            R.dimen.base_text_size_1,
            R.dimen.base_text_size_2,
            R.dimen.base_text_size_3,
            R.dimen.base_text_size_4,
            R.dimen.base_text_size_5,
            R.dimen.base_text_size_6,
            R.dimen.base_text_size_7,
            R.dimen.base_text_size_8
    };

    public int getTextColor() {
        int color = 0;
        if (!TextUtils.isEmpty(colorStyle)) {
            try {
                Context context = BaseApp.getInstance();
                // A non-numeric value throws NumberFormatException and an index past the table
                // throws ArrayIndexOutOfBoundsException. Both are caught, and 0 is returned.
                color = context.getResources().getColor(COLORS[Integer.parseInt(colorStyle)]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return color;
    }

    public int getBackgroundColor() {
        int color = 0;
        if (!TextUtils.isEmpty(backgroundColorStyle)) {
            try {
                Context context = BaseApp.getInstance();
                // Same lookup as getTextColor. A result of 0 makes toSpannableString skip the
                // background span, whether the value was absent, the lookup failed or the color
                // resource is itself 0.
                color = context.getResources().getColor(COLORS[Integer.parseInt(backgroundColorStyle)]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return color;
    }

    public int getFontSize() {
        int fontSize = 0;
        if (!TextUtils.isEmpty(fontStyle)) {
            try {
                Context context = BaseApp.getInstance();
                // getDimension returns pixels as a float, truncated here to an int; for example,
                // 13.5 becomes 13.
                fontSize = (int) context.getResources().getDimension(FONTS[Integer.parseInt(fontStyle)]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return fontSize;
    }

    public boolean isBold() {
        return "yes".equalsIgnoreCase(isBold);
    }

    protected StyledText() {
        // Passes null because BaseJsonModel's constructor reads nothing from its argument.
        super(null);
    }

    public SpannableString toSpannableString() {
        // A null text throws NullPointerException here or at text.length(); when called from
        // toSpannableText, that exception is caught there.
        SpannableString spannableText = new SpannableString(text);
        if (getBackgroundColor() != 0) {
            // With a background present, CircularBackgroundColorSpan takes both the text color and
            // the background color in place of a plain ForegroundColorSpan.
            spannableText.setSpan(new CircularBackgroundColorSpan(getTextColor(), getBackgroundColor()), 0, text
                    .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableText.setSpan(new ForegroundColorSpan(getTextColor()), 0, text.length(), Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // false marks the size as pixels, which matches the pixel value from getDimension.
        spannableText.setSpan(new AbsoluteSizeSpan(getFontSize(), false), 0, text.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        if (getBackgroundColor() != 0) {
            // Runs with a background are scaled by 0.8 on top of the absolute size, so a 30 px
            // size would render at 24 px.
            spannableText.setSpan(new RelativeSizeSpan(0.8f), 0, text.length(), Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (isBold()) {
            spannableText.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableText;
    }

    public static SpannableStringBuilder toSpannableText(List<StyledText> textList) {
        // Uses the eager TFImageSpan path for 返 runs.
        return toSpannableText(textList, false);
    }

    public static SpannableStringBuilder toSpannableText(List<StyledText> textList, boolean isUseDynamicSpan) {

        // Runs are appended in list order; a null or empty list returns this builder empty.
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // Any exception stops the loop and returns what was built so far, so one bad run drops
        // every later run instead of failing the caller.
        try {
            if (textList != null && textList.size() > 0) {
                for (final StyledText text : textList) {
                    // Only runs whose text is exactly 返 are replaced by the tf_style_fan drawable,
                    // sized as a square whose side is the run's font size.
                    if ("返".equals(text.text)) {
                        SpannableString spanStr = new SpannableString(text.text);
                        if (isUseDynamicSpan) {
                            // Loading and sizing of the drawable are deferred until the span asks
                            // for it rather than done here.
                            spanStr.setSpan(new DynamicDrawableSpan(DynamicDrawableSpan.ALIGN_BASELINE) {
                                @Override
                                public Drawable getDrawable() {
                                    Context context = BaseApp.getInstance();
                                    Drawable drawable = context.getResources().getDrawable(R.drawable.tf_style_fan);
                                    drawable.setBounds(0, 0, text.getFontSize(), text.getFontSize());
                                    return drawable;
                                }
                            }, 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            Context context = BaseApp.getInstance();
                            Drawable drawable = context.getResources().getDrawable(R.drawable.tf_style_fan);
                            // Bounds are set only when a drawable was found, but the span is built
                            // with the result either way.
                            if (drawable != null) {
                                drawable.setBounds(0, 0, text.getFontSize(), text.getFontSize());
                            }
                            spanStr.setSpan(new TFImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, spanStr.length(), Spanned
                                    .SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        builder.append(spanStr);
                    } else {
                        // Every other run gets its full color, size and weight styling from
                        // toSpannableString.
                        builder.append(text.toSpannableString());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return builder;
    }
}
