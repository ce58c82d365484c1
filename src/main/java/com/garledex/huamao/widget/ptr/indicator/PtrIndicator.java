package com.garledex.huamao.widget.ptr.indicator;

/**
 * Position of a pull-to-refresh frame: how far the content is pulled down and how far it must be
 * pulled to start a refresh.
 */
public class PtrIndicator {

    private int currentPosY;
    private int headerHeight;
    /** Pull distance past which releasing starts a refresh, as a multiple of the header height. */
    private float ratioOfHeaderToRefresh = 1.2f;
    private int offsetToRefresh;

    public void setHeaderHeight(int height) {
        headerHeight = height;
        offsetToRefresh = (int) (headerHeight * ratioOfHeaderToRefresh);
    }

    public int getHeaderHeight() {
        return headerHeight;
    }

    public int getOffsetToRefresh() {
        return offsetToRefresh;
    }

    public int getCurrentPosY() {
        return currentPosY;
    }

    public void setCurrentPos(int posY) {
        currentPosY = posY;
    }

    public boolean isOverOffsetToRefresh() {
        return currentPosY >= offsetToRefresh;
    }

    public boolean isInStartPosition() {
        return currentPosY == 0;
    }
}
