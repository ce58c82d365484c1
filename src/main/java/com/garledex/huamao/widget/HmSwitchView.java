/*
 * Holds one checked flag that a tap inverts. The view installs its own click listener in the
 * constructor; each click flips the flag, redraws, and reports the new state. onDraw paints a
 * pill-shaped track coloured by the flag, with a white thumb at the right end when checked and the
 * left end when not. The default size is 44×24dp.
 */
package com.garledex.huamao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: a rounded track with a round thumb, toggled by a tap.
 */
public class HmSwitchView extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(HmSwitchView view, boolean isChecked);
    }

    private static final int COLOR_ON = Color.parseColor("#FF2841");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    /**
     * Called after every tap with the state the tap produced.
     */
    private OnCheckedChangeListener listener;

    public HmSwitchView(Context context) {
        this(context, null);
    }

    public HmSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HmSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // Any click listener set later replaces this one and stops the toggling; callers should
        // observe changes through setOnCheckedChangeListener instead.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checked = !checked;
                invalidate();
                // Only this click path changes checked, and the listener receives the value
                // already flipped.
                if (listener != null) {
                    listener.onCheckedChanged(HmSwitchView.this, checked);
                }
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // At density 2 this asks for 88×48px; resolveSize still honours exact or at-most specs
        // from the layout.
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        track.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        // A radius of half the height gives the track semicircular ends.
        canvas.drawRoundRect(track, height / 2, height / 2, paint);

        // The thumb is inset by 10% of the height: a 48px track gives an inset of 4.8 and a radius
        // of 19.2, so the thumb is 38.4px across.
        float inset = height * 0.1f;
        float radius = height / 2 - inset;
        // The centre sits inset plus radius from the chosen end, so the thumb touches neither edge
        // of the track.
        float cx = checked ? track.right - inset - radius : track.left + inset + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, track.centerY(), radius, paint);
    }
}
