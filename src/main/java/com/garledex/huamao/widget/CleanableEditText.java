/*
 * Edit text that shows a clear icon as its right compound drawable while it has focus and holds
 * text, and empties itself when the icon area is tapped. setDrawable decides whether the icon is
 * shown; it runs once at setup, after each text change and on each focus change. onTouchEvent
 * hit-tests only while the isClearShowing flag is true. Delayed helpers focus the field and show
 * the soft keyboard, or hide it.
 */
package com.garledex.huamao.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garledex.huamao.R;
import com.garledex.huamao.base.DeviceInfo;

public class CleanableEditText extends AppCompatEditText {

    private Context mContext;
    private InputMethodManager mInputMethodManager;
    private BitmapDrawable mClearDrawable;
    /**
     * Mirrors whether mClearDrawable is currently set as the right drawable; onTouchEvent checks
     * it before hit-testing.
     */
    private boolean isClearShowing;

    public CleanableEditText(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        mInputMethodManager = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // The cast requires the clear resource to be a bitmap drawable, since onTouchEvent reads
        // its bitmap width.
        mClearDrawable = (BitmapDrawable) mContext.getResources().getDrawable(R.drawable.tf_search_clear);

        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {
                setDrawable();
            }
        });
        // Sets the first state right away, since neither listener fires until text or focus
        // changes.
        setDrawable();
        this.setOnFocusChangeListener(new OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                setDrawable();
            }
        });
    }

    private void setDrawable() {

        setCompoundDrawablePadding(DeviceInfo.dpToPx(2F));

        if (length() < 1 || !isFocused()) {
            hideClear();
        } else {
            showClear();
        }
    }

    public void showClear() {

        isClearShowing = true;

        Drawable[] compoundDrawables = getCompoundDrawables();

        // Only the right slot is replaced; left, top and bottom drawables are passed back as they
        // are.
        setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], mClearDrawable, compoundDrawables[3]);
    }

    public void hideClear() {

        isClearShowing = false;

        Drawable[] compoundDrawables = getCompoundDrawables();

        setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], null, compoundDrawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isClearShowing && mClearDrawable != null && mClearDrawable.getBitmap() != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // Raw coordinates are compared against the view's global visible rectangle
                    // rather than its local bounds.
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    Rect rect = new Rect();
                    getGlobalVisibleRect(rect);
                    int rightRight = rect.right - getPaddingRight();
                    int extraSpace = mClearDrawable.getBitmap().getWidth() / 2;

                    // The hit area runs from half an icon width left of the icon to half an icon
                    // width past the padding edge and covers the full visible height; with a 40 px
                    // bitmap, rect.right 1000 and 20 px padding it covers x 920 to 1000.
                    rect.left = rightRight - mClearDrawable.getBitmap().getWidth() - extraSpace;

                    rect.right = rightRight + extraSpace;

                    if (rect.contains(x, y)) {

                        // Clearing the text fires afterTextChanged, which hides the icon again.
                        setText("");
                    }
                    break;
            }
        }

        // The event always goes on to the base class, so the same tap also moves the cursor and
        // keeps focus handling.
        return super.onTouchEvent(event);
    }


    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * 编辑状态，显示键盘
     */
    public void showSoftInput() {
        // Runs 200 ms later on the view's queue; focus is requested first, as the keyboard shows
        // only for the focused view.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mInputMethodManager != null) {
                    requestFocus();
                    mInputMethodManager.showSoftInput(CleanableEditText.this, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 200L);
    }

    /**
     * 结束编辑，隐藏键盘
     */
    public void hideSoftInput() {
        // Also waits 200 ms; the window token is read when the runnable runs, not when it is
        // posted.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mInputMethodManager != null) {
                    mInputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
                }
            }
        }, 200L);
    }
}
