/*
 * Shows a toast by adding its view straight to the WindowManager with toast-like layout params. If
 * adding the window throws, it falls back to a platform Toast. show and cancel only post tasks to
 * a shared main-thread handler, and each post first removes any pending show or hide, so the
 * latest call wins. A show adds the view and then schedules a hide after the duration in
 * milliseconds. The hide removes the view and cancels any fallback Toast. Setters must run before
 * show, because the params and view are read when the show task runs.
 */
package com.belvara.android.toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.belvara.android.toast.util.DensityUtils;

import java.lang.ref.WeakReference;

/**
 * 使用WindowManager实现的Toast.可以免权限指定Toast显示
 *
 * @see com.belvara.android.toast.IToast
 */

public class WindowToast implements IToast {
    /**
     * Because this handler is bound to the main looper, the tasks run on the UI thread whichever
     * thread calls show or cancel. removeCallbacks only affects this instance, since each instance
     * owns its own Runnable objects.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    private ToastBuilder.Position position;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private WeakReference<Context> contextRef;
    private View view;
    private String text;
    /**
     * Stored in milliseconds. It stays 0 until setDuration is called, and in that case the hide is
     * posted immediately after the view is added.
     */
    private int duration;
    private ToastBuilder.Margin margin;
    private Toast toast;

    /**
     * Any exception from showView, such as addView rejecting the window, falls back to a platform
     * Toast that uses the same view, position and margin.
     */
    private final Runnable showTask = new Runnable() {
        @Override
        public void run() {
            try {
                showView();
            } catch (Exception e) {
                e.printStackTrace();
                showToast();
            }
        }
    };

    public WindowToast(@NonNull Context context) {
        this.contextRef = new WeakReference<>(context);
        if (contextRef.get() != null) {
            windowManager = (WindowManager) contextRef.get().getSystemService(Context.WINDOW_SERVICE);
        }
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = android.R.style.Animation_Toast;
        layoutParams.setTitle("Toast");
        // NOT_FOCUSABLE and NOT_TOUCHABLE let input pass to the window underneath. KEEP_SCREEN_ON
        // keeps the display awake while the view is attached.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        layoutParams.y = DensityUtils.dp2px(context, 64.0F);
        // Mirrors the default gravity and the 64 dp offset, so getPosition and the fallback Toast
        // match where the window is placed.
        position = new ToastBuilder.Position(layoutParams.gravity, 0, layoutParams.y);
    }

    @Override
    public void show() {
        postShow(0);
    }

    @Override
    public void cancel() {
        postHide(0);
    }

    @Override
    public Context getContext() {
        return contextRef.get();
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public ToastBuilder.Position getPosition() {
        return position == null ? new ToastBuilder.Position(Gravity.BOTTOM,0,0) : position;
    }

    @Override
    public ToastBuilder.Margin getMargin() {
        return margin == null ? new ToastBuilder.Margin(0, 0) : margin;
    }

    private void postShow(long delay) {
        // Removing the pending hide means a repeated show restarts the full duration instead of
        // being cut short by the earlier hide.
        handler.removeCallbacks(showTask);
        handler.removeCallbacks(hideTask);
        handler.postDelayed(showTask, delay);
    }

    private void postHide(long delay) {
        handler.removeCallbacks(hideTask);
        handler.removeCallbacks(showTask);
        handler.postDelayed(hideTask, delay);
    }

    private void showView() {
        if (view != null) {
            // A still-attached view is removed first, because WindowManager refuses to add a view
            // that is already attached. With a null view nothing is added, but the hide is still
            // scheduled.
            hideView();
            windowManager.addView(view, layoutParams);
        }
        postHide(duration);
    }

    private void hideView() {
        if (view != null && ViewCompat.isAttachedToWindow(view)) {
            windowManager.removeView(view);
        }
    }
    private void showToast(){
        if (contextRef.get() != null){
            toast = new Toast(contextRef.get());
            toast.setView(view);
            // duration is already in milliseconds here. For example, 3500 from LENGTH_LONG maps
            // back to LENGTH_LONG, while exactly 2000 maps to LENGTH_SHORT.
            toast.setDuration(duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            if (position != null){
                toast.setGravity(position.gravity,position.x,position.y);
            }
            if (margin != null){
                toast.setMargin(margin.horizontalMargin,margin.verticalMargin);
            }
            toast.show();
        }
    }
    private void cancelToast(){
        if (toast != null){
            toast.cancel();
        }
    }
    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            try {
                hideView();
                cancelToast();
            } catch (Exception e) {
                e.printStackTrace();
                // cancelToast is repeated here so that a failing removeView still cancels any
                // fallback Toast.
                cancelToast();
            }
        }
    };

    /**
     * Borrows the stock Toast layout and writes the text into its android.R.id.message view, then
     * uses that layout as this toast's view. With empty text or a cleared context only the text
     * field changes, and any earlier view stays.
     */
    public IToast setText(String text) {
        this.text = text;
        if (contextRef != null && contextRef.get() != null) {
            Toast toast = Toast.makeText(contextRef.get(), text, 0);
            View v;
            if (!TextUtils.isEmpty(text) && (v = toast.getView()) != null) {
                TextView tv = (TextView) v.findViewById(android.R.id.message);
                tv.setText(text);
                setView(v);
            }
        }
        return this;
    }

    /**
     * LENGTH_SHORT (0) and any negative value become 2000 ms, and LENGTH_LONG (1) becomes 3500 ms.
     * Any other value is taken as milliseconds, so 1500 stays 1500 while 1 gives 3500.
     */
    public IToast setDuration(int duration) {
        if (duration < Toast.LENGTH_SHORT) {
            duration = Toast.LENGTH_SHORT;
        }
        if (duration == Toast.LENGTH_SHORT) {
            this.duration = 2000;
        } else if (duration == Toast.LENGTH_LONG) {
            this.duration = 3500;
        } else {
            this.duration = duration;
        }
        return this;
    }

    public IToast setView(View view) {
        if (view != null) {
            this.view = view;
        }
        return this;
    }

    public IToast setPosition(int gravity, int xOffset, int yOffset) {
        position = new ToastBuilder.Position(gravity, xOffset, yOffset);
        // On API 17 and later, once a view is set, relative gravity is resolved for the view's
        // layout direction; for example, START becomes RIGHT in a right-to-left locale. The stored
        // position keeps the unresolved gravity.
        final int gravity2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && view != null ? Gravity.getAbsoluteGravity(gravity, view.getContext()
                .getResources().getConfiguration().getLayoutDirection()) : gravity;
        layoutParams.gravity = gravity2;
        // A FILL gravity sets the weight for that axis to 1 so the window stretches across it.
        if ((gravity2 & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.FILL_HORIZONTAL) {
            layoutParams.horizontalWeight = 1.0f;
        }
        if ((gravity2 & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.FILL_VERTICAL) {
            layoutParams.verticalWeight = 1.0f;
        }
        layoutParams.x = xOffset;
        layoutParams.y = yOffset;
        return this;
    }

    public IToast setMargin(@NonNull float touchHorizontalMargin, @NonNull float touchVerticalMargin) {
        // The margin is kept both in the window params and in the margin field, which the fallback
        // Toast reads.
        margin = new ToastBuilder.Margin(touchHorizontalMargin, touchVerticalMargin);
        layoutParams.horizontalMargin = touchHorizontalMargin;
        layoutParams.verticalMargin = touchVerticalMargin;
        return this;
    }

    public IToast setAnimations(int animations) {
        layoutParams.windowAnimations = animations;
        return this;
    }

}
