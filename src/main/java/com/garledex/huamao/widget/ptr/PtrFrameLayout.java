/*
 * Moves a header and a content child together by a vertical offset held in PtrIndicator, driven by
 * the finger or by a 200 ms ValueAnimator. dispatchTouchEvent decides when a downward drag belongs
 * to the frame, cancels the children's gesture and moves everything through movePos. On release,
 * onRelease picks a target (0, the header height, or the current offset capped at the header
 * height), and scrollTo animates there. Status goes INIT to PREPARE on a pull, to LOADING when
 * released past the refresh offset, to COMPLETE on refreshComplete, and back to INIT once the
 * offset rests at 0. Each move and each status change calls onPositionChange, the hook that
 * subclasses use to update the header.
 */
package com.garledex.huamao.widget.ptr;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.garledex.huamao.widget.ptr.indicator.PtrIndicator;

/**
 * Pull-to-refresh container: a header above the content. Pulling the content down while the
 * handler allows it moves both down; releasing past {@link PtrIndicator#getOffsetToRefresh()}
 * keeps the header shown and calls {@link PtrDefaultHandler#onRefreshBegin(PtrFrameLayout)} until
 * {@link #refreshComplete()} slides it back.
 */
public class PtrFrameLayout extends FrameLayout {

    /**
     * States kept in status. INIT is at rest, PREPARE is pulled before a refresh, LOADING lasts
     * while the handler refreshes, and COMPLETE lasts from refreshComplete until the offset rests
     * at 0.
     */
    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    /** A finger move of this many pixels moves the content one pixel. */
    private static final float RESISTANCE = 1.7f;
    /**
     * Milliseconds of every scrollTo slide, whatever the distance.
     */
    private static final int DURATION = 200;

    protected byte status = PTR_STATUS_INIT;
    protected final PtrIndicator indicator = new PtrIndicator();

    private View headerView;
    private View contentView;
    private PtrDefaultHandler ptrHandler;
    /**
     * Pixels that a downward move from downY must exceed before the frame can take a gesture that
     * starts at offset 0.
     */
    private final int touchSlop;
    /**
     * Y where the gesture began, or where the frame last gave it back to the children; the slop is
     * measured from here.
     */
    private float downY;
    /**
     * Y of the previous event; each move applies only the change since then.
     */
    private float lastY;
    /**
     * True while the current gesture moves the frame instead of the children.
     */
    private boolean pulling;
    /**
     * True from a down until up or cancel. While it holds, refreshComplete leaves the slide back
     * to the release.
     */
    private boolean underTouch;
    private ValueAnimator animator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPtrHandler(PtrDefaultHandler handler) {
        ptrHandler = handler;
    }

    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public View getHeaderView() {
        return headerView;
    }

    public boolean isRefreshing() {
        return status == PTR_STATUS_LOADING;
    }

    /**
     * Ends a refresh: the header slides back and the frame returns to its initial state.
     */
    public void refreshComplete() {
        if (status == PTR_STATUS_INIT) {
            return;
        }
        setStatus(PTR_STATUS_COMPLETE);
        // A finger that is still down owns the position. Its release finds COMPLETE, and onRelease
        // falls to its last branch and slides to 0.
        if (underTouch) {
            return;
        }
        scrollTo(0);
    }

    /**
     * Called whenever the position or the status changes.
     */
    protected void onPositionChange(boolean isUnderTouch, byte status, PtrIndicator indicator) {
    }

    private View findContent() {
        // The cached child is looked up again if it has left this frame. The search runs from the
        // last child and takes the first one that is not the header.
        if (contentView == null || contentView.getParent() != this) {
            contentView = null;
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                if (child != headerView) {
                    contentView = child;
                    break;
                }
            }
        }
        return contentView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Header height including its vertical margins, or 60 dp when there is no header.
        // PtrIndicator derives the refresh offset from it.
        int headerHeight;
        if (headerView != null) {
            LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
            headerHeight = headerView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        } else {
            headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        }
        indicator.setHeaderHeight(headerHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Every child is placed lower by the current offset, and the header a further header
        // height up. At offset 0 the header sits just above the top; at an offset equal to its
        // height it is fully shown.
        int offset = indicator.getCurrentPosY();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childLeft = getPaddingLeft() + lp.leftMargin;
            int childTop = getPaddingTop() + lp.topMargin + offset;
            if (child == headerView) {
                childTop -= indicator.getHeaderHeight();
            }
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                    childTop + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // When the frame is disabled or has no content child, the event passes to the children
        // untouched.
        if (!isEnabled() || findContent() == null) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = e.getY();
                pulling = false;
                underTouch = true;
                // A touch stops any slide, so the finger takes over where the animation left off.
                // The cancel flag keeps onScrollFinished from running.
                if (animator != null) {
                    animator.cancel();
                }
                super.dispatchTouchEvent(e);
                // Returning true keeps the rest of the gesture coming here even if no child took
                // the down.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = e.getY();
                float dy = y - lastY;
                lastY = y;
                if (!pulling) {
                    // The frame takes the move if it is already offset, or if the finger is more
                    // than touchSlop below downY and the handler allows a pull. Without a handler
                    // it can only continue an existing offset.
                    boolean canPull = indicator.getCurrentPosY() > 0
                            || (y - downY > touchSlop && ptrHandler != null
                            && ptrHandler.checkCanDoRefresh(this, contentView, headerView));
                    if (!canPull) {
                        return super.dispatchTouchEvent(e);
                    }
                    pulling = true;
                    // The children lose the gesture while the frame moves.
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    // A pull during LOADING or COMPLETE keeps that status.
                    if (status == PTR_STATUS_INIT) {
                        setStatus(PTR_STATUS_PREPARE);
                    }
                }
                // The offset follows the finger at 1/1.7 of its move and never goes below 0. From
                // 50, a move of 17 px gives 60, and a move of -100 gives 50 - 58.8, cast to -8 and
                // raised to 0.
                int newPos = Math.max(0, (int) (indicator.getCurrentPosY() + dy / RESISTANCE));
                movePos(newPos);
                if (newPos == 0 && dy < 0) {
                    // Pushed back to the top: the content gets the gesture again.
                    pulling = false;
                    if (status == PTR_STATUS_PREPARE) {
                        setStatus(PTR_STATUS_INIT);
                    }
                    MotionEvent down = MotionEvent.obtain(e);
                    down.setAction(MotionEvent.ACTION_DOWN);
                    // After the cancel sent when the pull began, a new down lets the children
                    // start a fresh gesture from here.
                    super.dispatchTouchEvent(down);
                    down.recycle();
                    // Measures the slop again from this point.
                    downY = y;
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                underTouch = false;
                if (pulling) {
                    pulling = false;
                    onRelease();
                    return true;
                }
                // A tap, or a move the frame did not take, still settles a leftover offset or a
                // COMPLETE status.
                if (indicator.getCurrentPosY() > 0 || status == PTR_STATUS_COMPLETE) {
                    onRelease();
                }
                return super.dispatchTouchEvent(e);
            default:
                return super.dispatchTouchEvent(e);
        }
    }

    private void onRelease() {
        if (status == PTR_STATUS_LOADING) {
            // Released during a refresh, the offset stays where it is, unless it was pulled past
            // the header height, which it returns to.
            scrollTo(Math.min(indicator.getCurrentPosY(), indicator.getHeaderHeight()));
        } else if (status == PTR_STATUS_PREPARE && indicator.isOverOffsetToRefresh() && ptrHandler != null) {
            // LOADING is set before the handler runs. isRefreshing is therefore true inside it,
            // and a refreshComplete called from within it is not dropped by its INIT check.
            setStatus(PTR_STATUS_LOADING);
            scrollTo(indicator.getHeaderHeight());
            ptrHandler.onRefreshBegin(this);
        } else {
            scrollTo(0);
        }
    }

    private void scrollTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        int from = indicator.getCurrentPosY();
        // Already at the target, no animation runs, but the finish step still does; a
        // refreshComplete at offset 0 therefore returns straight to INIT.
        if (from == target) {
            onScrollFinished();
            return;
        }
        animator = ValueAnimator.ofInt(from, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                movePos((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator still calls onAnimationEnd after a cancel. This flag keeps a cancelled
            // slide from finishing, because whatever cancelled it now owns the state.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    onScrollFinished();
                }
            }
        });
        animator.start();
    }

    private void onScrollFinished() {
        // The frame rests again only at offset 0 and outside a refresh. A PREPARE or COMPLETE
        // status becomes INIT here.
        if (indicator.isInStartPosition() && status != PTR_STATUS_LOADING) {
            setStatus(PTR_STATUS_INIT);
        }
    }

    private void movePos(int posY) {
        int delta = posY - indicator.getCurrentPosY();
        if (delta == 0) {
            return;
        }
        indicator.setCurrentPos(posY);
        for (int i = 0; i < getChildCount(); i++) {
            // Shifts the children by the change instead of laying them out again. onLayout reads
            // the same offset, so a later layout keeps them in place.
            getChildAt(i).offsetTopAndBottom(delta);
        }
        invalidate();
        onPositionChange(underTouch, status, indicator);
    }

    private void setStatus(byte newStatus) {
        // Setting the same status again sends no notification.
        if (status != newStatus) {
            status = newStatus;
            onPositionChange(underTouch, status, indicator);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }
}
