/*
 * Shows a badge whose visibility and optional text follow one red-point channel, chosen by mType.
 * On attach it subscribes: it first applies the last info held by RedPointManager, then listens on
 * RxBus for CodeMessageEvents of that type. Detach unsubscribes. Changing the type or the overflow
 * rule while subscribed resubscribes, so the new setting applies at once. The default type never
 * subscribes and simply hides the view. The background is a rounded GradientDrawable in the
 * default colour of the configured colour list.
 */
package com.garledex.huamao.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import rx.Subscription;

import com.garledex.huamao.R;
import com.garledex.huamao.bus.EventSubscriber;
import com.garledex.huamao.bus.RxBus;
import com.garledex.huamao.event.CodeMessageEvent;
import com.garledex.huamao.log.Logger;
import com.garledex.huamao.module.redpoint.RedPointManager;

/**
 * 功能描述:小红点，实时刷新，可设置样式，显示文本
 */
public class RedPointView extends AppCompatTextView {

    private int mType = RedPointManager.getDefaultRedPointType();
    private boolean mIsTextEnable = false;
    private int mMaxTextLength = Integer.MAX_VALUE;
    private String mMaxText = "···";
    private float mRadius = 0;
    private ColorStateList mSolidColor;
    private int mCurSolidColor = 0;
    private Subscription mSubscription;

    public RedPointView(Context context) {
        this(context, null);
    }

    public RedPointView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.RedPointView, 0, 0);

        // Attribute indices follow the RedPointView styleable order: type, radius, solid colour,
        // text enable, max length, max text.
        mType = arr.getInt(0, mType);
        mRadius = arr.getDimension(1, mRadius);
        mSolidColor = arr.getColorStateList(2);
        mIsTextEnable = arr.getBoolean(3, mIsTextEnable);
        mMaxTextLength = arr.getInt(4, mMaxTextLength);
        mMaxText = arr.getString(5);
        // getString yields null when the attribute is absent, so a missing or empty value falls
        // back to the ellipsis.
        if (TextUtils.isEmpty(mMaxText)) {
            mMaxText = "···";
        }

        arr.recycle();

        updateDrawable();
    }

    private void updateDrawable() {
        // With no colour attribute, the background is transparent.
        mSolidColor = null == mSolidColor ? ColorStateList.valueOf(Color.TRANSPARENT) : mSolidColor;
        // The background is rebuilt only when the default colour changes; setRadius forces that.
        // Only the default colour of the list is ever used, never a state colour.
        if (mSolidColor.getDefaultColor() != mCurSolidColor) {
            GradientDrawable normal = new GradientDrawable();
            normal.setCornerRadius(mRadius);
            normal.setColor(mSolidColor.getDefaultColor());

            //setBackground()方法需要API>=16
            if (Build.VERSION.SDK_INT < 16) {
                setBackgroundDrawable(normal);
            } else {
                setBackground(normal);
            }
            mCurSolidColor = mSolidColor.getDefaultColor();
        }
    }

    public void setRadius(float radius) {
        mRadius = radius;
        if (mSolidColor.getDefaultColor() != Color.TRANSPARENT) {
            // The bitwise complement never equals the colour, which forces updateDrawable to
            // rebuild with the new radius. mSolidColor is non-null here because the constructor
            // already ran updateDrawable.
            mCurSolidColor = ~mSolidColor.getDefaultColor();
        }
        updateDrawable();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        updateDrawable();
    }

    public void setMaxTextLength(int maxlen, String maxText) {
        mMaxTextLength = maxlen;
        mMaxText = maxText;

        if (mSubscription != null) {
            unsubscribe();
            subscribe();
        }
    }

    public void setType(int type) {
        mType = type;
        if (mSubscription != null) {
            unsubscribe();
            subscribe();
        }
    }


    public void setTextEnable(boolean isTextEnable) {
        // Takes effect on the next refreshView, which comes with the next event or subscription.
        this.mIsTextEnable = isTextEnable;
    }

    private void unsubscribe() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    private void subscribe() {
        if (mType != RedPointManager.getDefaultRedPointType()) {
            if (RedPointManager.getLastInfo() != null) {
                // Applies the last known value right away instead of waiting for the next event.
                refreshView(RedPointManager.getRedPointText(RedPointManager.getLastInfo(), mType));
            }

            mSubscription = RxBus.getInstance().toObservable(mType, CodeMessageEvent.class).subscribe(new EventSubscriber<CodeMessageEvent>() {
                @Override
                protected void onEvent(CodeMessageEvent event) {
                    if (event != null) {
                        refreshView(event.getMessage());
                    }
                }
            });
        } else {
            // Hidden, but the view still takes up layout space.
            setVisibility(INVISIBLE);
        }
    }

    private void refreshView(String text) {
        Logger.log("RedPointView refreshView type: %s, text: %s, textEnable: %s", mType, text, mIsTextEnable);

        // Hidden for null, for empty text, or for "0" after trimming, such as " 0 ".
        setVisibility(TextUtils.isEmpty(text) || "0".equals(text.trim()) ? INVISIBLE : VISIBLE);

        if (mIsTextEnable && !TextUtils.isEmpty(text)) {
            // Length is checked on the trimmed text. With a max length of 2, "123" shows the
            // overflow text while "12" is shown as is.
            if (text.trim().length() > mMaxTextLength) {
                setText(mMaxText);
            } else {
                setText(text);
            }
        } else {
            setText("");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribing only when no subscription exists keeps repeated attaches from stacking
        // subscriptions.
        if (mSubscription == null)
            subscribe();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unsubscribe();
    }
}
