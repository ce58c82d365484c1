/*
 * Hooks a fling listener and a scroll listener onto the RecyclerView. Both end in a smooth scroll
 * to a page boundary, and the next idle state at a boundary reports the page. It needs a layout
 * manager whose scroll range is a whole number of pages, because the last page is taken as range /
 * width - 1.
 */
package com.garledex.huamao.widget.horizontalpage;

import android.support.v7.widget.RecyclerView;

/**
 * Makes a horizontally scrolled RecyclerView move a whole page at a time: a fling turns the page
 * in its direction, a drag settles on the nearest page.
 */
public class PagingScrollHelper {

    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    private RecyclerView recyclerView;
    private onPageChangeListener pageChangeListener;
    private int currentPage;
    /** Offset when the drag began, so a fling can turn exactly one page from there. */
    private int startOffset;

    public void setUpRecycleView(RecyclerView view) {
        recyclerView = view;
        currentPage = 0;
        view.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                int width = pageWidth();
                if (width <= 0) {
                    return false;
                }
                // The page comes from the offset at drag start, not the current one, so one fling
                // moves one page. An offset of 2000 with 1000 px pages is page 2; a positive
                // velocity goes to page 3 and any other velocity to page 1.
                scrollToPage(startOffset / width + (velocityX > 0 ? 1 : -1));
                return true;
            }
        });
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int width = pageWidth();
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    startOffset = recyclerView.computeHorizontalScrollOffset();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && width > 0) {
                    int offset = recyclerView.computeHorizontalScrollOffset();
                    if (offset % width != 0) {
                        // Rounds to the nearest page: 1400 with 1000 px pages settles on page 1
                        // and 1600 on page 2. The smooth scroll ends in another idle state, which
                        // then notifies.
                        scrollToPage((offset + width / 2) / width);
                    } else {
                        notifyPage(offset / width);
                    }
                }
            }
        });
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * Shows the given page at once.
     */
    public void scrollToPosition(int page) {
        if (recyclerView == null) {
            return;
        }
        int width = pageWidth();
        int offset = recyclerView.computeHorizontalScrollOffset();
        recyclerView.scrollBy(page * width - offset, 0);
        // Unlike notifyPage, this always calls the listener, even for the current page.
        currentPage = page;
        if (pageChangeListener != null) {
            pageChangeListener.onPageChange(page);
        }
    }

    private void scrollToPage(int page) {
        int width = pageWidth();
        int range = recyclerView.computeHorizontalScrollRange();
        int lastPage = width > 0 ? Math.max(0, range / width - 1) : 0;
        page = Math.max(0, Math.min(lastPage, page));
        recyclerView.smoothScrollBy(page * width - recyclerView.computeHorizontalScrollOffset(), 0);
    }

    private void notifyPage(int page) {
        // Repeated idle states on the same page are reported only once.
        if (page != currentPage) {
            currentPage = page;
            if (pageChangeListener != null) {
                pageChangeListener.onPageChange(page);
            }
        }
    }

    private int pageWidth() {
        return recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
    }
}
