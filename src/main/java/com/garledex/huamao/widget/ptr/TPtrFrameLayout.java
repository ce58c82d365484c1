/*
 * Builds a PtrFrameLayout whose header is a TPtrHeader made in the constructor. Every
 * onPositionChange goes first to that header and then to an optional outside listener, so the
 * spinner and the text follow each move and each status change.
 */
package com.garledex.huamao.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;

import com.garledex.huamao.widget.ptr.indicator.PtrIndicator;

/**
 * The app's pull-to-refresh frame, with a {@link TPtrHeader} as its header.
 */
public class TPtrFrameLayout extends PtrFrameLayout {

    private final TPtrHeader header;
    private TPtrHeader.OnUIPositionChangeListener positionChangeListener;

    public TPtrFrameLayout(Context context) {
        this(context, null);
    }

    public TPtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        header = new TPtrHeader(context);
        setHeaderView(header);
    }

    public void setOnUIPositionChangeListener(TPtrHeader.OnUIPositionChangeListener listener) {
        positionChangeListener = listener;
    }

    /**
     * True while the content is pulled down from its resting place.
     */
    public boolean isMoveDown() {
        // Reads the offset itself, so this stays true while a refresh holds the header open.
        return indicator.getCurrentPosY() > 0;
    }

    @Override
    protected void onPositionChange(boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // The header updates before the outside listener, so the listener sees the header already
        // changed.
        header.onUIPositionChange(this, isUnderTouch, status, indicator);
        if (positionChangeListener != null) {
            positionChangeListener.onUIPositionChange(this, isUnderTouch, status, indicator);
        }
    }
}
