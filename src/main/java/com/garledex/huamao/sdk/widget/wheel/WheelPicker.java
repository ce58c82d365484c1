/*
 * Keeps one scroll offset in pixels, from 0 to (size−1)×itemHeight, which decides both what onDraw
 * paints and which item counts as selected. A drag moves the offset directly. On release, a
 * Scroller either flings with its end snapped to an item boundary or, for a slow release, settles
 * to the nearest boundary. computeScroll copies the Scroller's position into the offset each
 * frame; when the Scroller finishes, onSettled turns the offset into a position and calls the
 * listener only if that position changed.
 */
package com.garledex.huamao.sdk.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items: the middle row is the selected one. It is dragged or flung and
 * always settles on an item; a newly settled item is reported to the listener.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * Rows the default height fits; also sets the window of rows onDraw paints and the distance
     * over which text fades.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    /**
     * Row height follows the text size: if 16sp comes to 32px, this is (int)(32×2.2) = 70px.
     */
    private final int itemHeight;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private List<?> data = new ArrayList<>();
    /**
     * Pixels scrolled past item 0; item i sits on the centre row when this equals i×itemHeight.
     */
    private int scrollOffset;
    /**
     * Only onSettled and setData change this, so it keeps the old value while a drag or animation
     * is still running.
     */
    private int selectedPosition;
    private float lastY;
    private VelocityTracker velocityTracker;
    private OnItemSelectedListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        itemHeight = (int) (paint.getTextSize() * 2.2f);
        ViewConfiguration config = ViewConfiguration.get(context);
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
    }

    /**
     * Replaces the items and goes back to the first one.
     */
    public void setData(List<?> data) {
        // A null list becomes empty, so size() and isEmpty() calls elsewhere never meet null. The
        // reset to position 0 does not call the listener.
        this.data = data == null ? new ArrayList<>() : data;
        // Stops a running fling so it cannot keep writing offsets computed for the old list.
        scroller.forceFinished(true);
        scrollOffset = 0;
        selectedPosition = 0;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int maxOffset() {
        // Offset that centres the last item: 10 items of 70px give 630; an empty or one-item list
        // gives 0.
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height asks for five rows plus padding; width takes what the parent offers, or the
        // suggested minimum when the spec is unspecified.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        // Only rows within half the window, plus one spare on each side, are painted. With offset
        // 210 and 70px rows, 210/70 = 3, so first = max(0, 3−2−1) = 0 and last = 3+2+1 = 6, capped
        // at the last index.
        int first = Math.max(0, scrollOffset / itemHeight - VISIBLE_ITEMS / 2 - 1);
        int last = Math.min(data.size() - 1, scrollOffset / itemHeight + VISIBLE_ITEMS / 2 + 1);
        for (int i = first; i <= last; i++) {
            float y = centerY + i * itemHeight - scrollOffset;
            // Distance from the centre in rows; below 0.5 the row lies inside the selection band
            // and gets the darker colour.
            float distance = Math.abs(y - centerY) / itemHeight;
            paint.setColor(distance < 0.5f ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            // Opacity falls linearly over three rows, with a floor of 20%: a row one step away
            // gets 255×(1−1/3) = 170.
            paint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance / (VISIBLE_ITEMS / 2 + 1))));
            canvas.drawText(String.valueOf(data.get(i)), centerX, y + baselineShift, paint);
        }
        paint.setAlpha(255);
        paint.setColor(Color.parseColor("#E5E5E5"));
        // The two lines frame the centre row, half a row above and half a row below centreY.
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2f, getWidth() - getPaddingRight(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2f, getWidth() - getPaddingRight(), centerY + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag once it has
                    // started on the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A touch halts any running fling or settle, so the finger takes over from the
                // current offset.
                scroller.forceFinished(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                // Moving the finger down (positive dy) lowers the offset and shows earlier items;
                // clamping to 0..maxOffset prevents over-scroll.
                scrollOffset = Math.max(0, Math.min(maxOffset(), (int) (scrollOffset - dy)));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, capped at the system's maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                // Cleared so that the next gesture obtains a fresh tracker.
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    // The velocity is negated because the offset grows opposite to finger motion.
                    scroller.fling(0, scrollOffset, 0, -velocity, 0, 0, 0, maxOffset());
                    // Ends the fling on an item.
                    int end = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
                    // Example: a fling ending at 250 with 70px rows rounds 3.57 to 4, giving 280,
                    // which is then clamped to the valid range.
                    scroller.setFinalY(Math.max(0, Math.min(maxOffset(), end)));
                } else {
                    // Slow releases snap to the nearest item instead of flinging.
                    settle();
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    private void settle() {
        // Offset 100 with 70px rows rounds 1.43 to 1, giving target 70, so a 200 ms scroll of −30
        // follows.
        int target = Math.round(scrollOffset / (float) itemHeight) * itemHeight;
        target = Math.max(0, Math.min(maxOffset(), target));
        if (target != scrollOffset) {
            scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, 200);
        } else {
            // Already aligned, so no animation will finish to report the item; the selection is
            // resolved here instead.
            onSettled();
        }
    }

    private void onSettled() {
        if (data.isEmpty()) {
            return;
        }
        // Settling aims the offset at a multiple of itemHeight, so this division yields the item
        // index; the clamp keeps it a valid index.
        int position = Math.max(0, Math.min(data.size() - 1, scrollOffset / itemHeight));
        if (position != selectedPosition) {
            selectedPosition = position;
            if (listener != null) {
                listener.onItemSelected(this, data.get(position), position);
            }
        }
    }

    @Override
    public void computeScroll() {
        // Returns true on every animating step, including the one that reaches the end, so the
        // final offset is applied and isFinished then lets onSettled run.
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            // Invalidating schedules another draw, which calls computeScroll again and drives the
            // animation frame by frame.
            invalidate();
            if (scroller.isFinished()) {
                onSettled();
            }
        }
    }
}
