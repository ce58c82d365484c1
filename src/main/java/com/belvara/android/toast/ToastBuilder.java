/*
 * Collects toast settings through chainable setters, then build() copies them into a new
 * WindowToast and returns it as an IToast. The defaults are short duration, bottom gravity raised
 * 64 dp, zero margins and the platform toast animation. Position and Margin are small value
 * holders that WindowToast also uses to report its settings. There is no setter for margin or
 * animations, so those always keep their constructor defaults.
 */
package com.belvara.android.toast;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.belvara.android.toast.util.DensityUtils;

/**
 * @see com.belvara.android.toast.IToast
 */

public class ToastBuilder {

    private Context context;
    private String text;
    private View view;
    private int duration;
    private Position position;
    private Margin margin;
    private int animations;

    public ToastBuilder(@NonNull Context context) {
        this.context = context;
        // This holds a Toast length constant (or a raw millisecond count). WindowToast.setDuration
        // later turns it into milliseconds, for example LENGTH_SHORT into 2000.
        duration = Toast.LENGTH_SHORT;
        position = new Position(Gravity.BOTTOM, 0, DensityUtils.dp2px(context, 64.0F));
        margin = new Margin(0, 0);
        animations = android.R.style.Animation_Toast;
    }

    public ToastBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public ToastBuilder setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public ToastBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public ToastBuilder setPosition(int gravity, int xOffset, int yOffset) {
        position = new Position(gravity, xOffset, yOffset);
        return this;
    }

    /**
     * setPosition runs here before any view is attached. Because of that, WindowToast stores the
     * gravity as given and does not resolve it against a view's layout direction.
     */
    public IToast build() {
        WindowToast toast = new WindowToast(context);
        toast.setAnimations(animations);
        toast.setDuration(duration);
        if (position != null) {
            toast.setPosition(position.gravity, position.x, position.y);
        }
        if (margin != null) {
            toast.setMargin(margin.horizontalMargin, margin.verticalMargin);
        }
        // Non-empty text wins, and then a view given to setView is ignored. With empty text and a
        // null view, WindowToast ignores the null and the toast ends up with no view.
        if (!TextUtils.isEmpty(text)) {
            toast.setText(text);
        } else {
            toast.setView(view);
        }
        return toast;
    }

    public static class Position {
        public int gravity = Gravity.BOTTOM;
        /**
         * x and y are package-private, so code outside this package reads them only through getX
         * and getY.
         */
        int x = 0;
        int y = 0;

        public Position(int gravity, int x, int y) {
            this.gravity = gravity;
            this.x = x;
            this.y = y;
        }

        public int getGravity() {
            return gravity;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }
    }

    public static class Margin {
        public float horizontalMargin;
        public float verticalMargin;

        public Margin(float horizontalMargin, float verticalMargin) {
            this.horizontalMargin = horizontalMargin;
            this.verticalMargin = verticalMargin;
        }

        public float getHorizontalMargin() {
            return horizontalMargin;
        }

        public float getVerticalMargin() {
            return verticalMargin;
        }
    }
}
