/*
 * Shows or hides a plain view as a red-point channel changes, with no text or styling. It
 * subscribes on RxBus for CodeMessageEvents of mType on attach and unsubscribes on detach. setType
 * resubscribes if a subscription is already active. Unlike RedPointView, it also subscribes for
 * the default type. It does not apply RedPointManager's last info, so its visibility changes only
 * when an event arrives.
 */
package com.garledex.huamao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import rx.Subscription;

import com.garledex.huamao.bus.EventSubscriber;
import com.garledex.huamao.bus.RxBus;
import com.garledex.huamao.event.CodeMessageEvent;
import com.garledex.huamao.module.redpoint.RedPointManager;

/**
 * 功能描述:小红点，实时刷新。不可设置样式，不显示文本
 */
public class RedTagView extends View {

    private int mType = RedPointManager.getDefaultRedPointType();

    private Subscription mSubscription;

    public RedTagView(Context context) {
        this(context, null);
    }

    public RedTagView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void setType(int type) {
        mType = type;
        if (mSubscription != null) {
            unsubscribe();
            subscribe();
        }
    }

    private void unsubscribe() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    private void subscribe() {
        mSubscription = RxBus.getInstance().toObservable(mType, CodeMessageEvent.class).subscribe(new EventSubscriber<CodeMessageEvent>() {
            @Override
            protected void onEvent(CodeMessageEvent codeMessageEvent) {
                if (codeMessageEvent != null) {
                    refreshView(codeMessageEvent.getMessage());
                }
            }
        });
    }

    private void refreshView(String text) {
        // No trimming here: null and exactly "0" hide the view, but an empty string or " 0" shows
        // it.
        setVisibility(text == null || "0".equals(text) ? INVISIBLE : VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A subscription kept from an earlier attach is reused rather than doubled.
        if (mSubscription == null)
            subscribe();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unsubscribe();
    }
}
