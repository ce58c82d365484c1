/*
 * Horizontally scrolling row of text filters built from any list of Titled items, with an
 * underline under the selected one. setFilterList rebuilds the row, chaining each item to the
 * right of the one before. It then selects a given position. setSelection updates the selected
 * state, scroll offset and underline, or clears the highlight when the position is out of range.
 * The underline color comes from the first styleable attribute or setIndicatorColor.
 */
package com.garledex.huamao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.data.network.api.model.Titled;

import java.util.List;

public class FilterScrollLayout<T extends Titled> extends HorizontalScrollView {

    private Context mContext;

    private RelativeLayout mContainer;

    private int mItemPadding;

    /**
     * Last in-range index selected; out-of-range calls to setSelection leave it as it was.
     */
    private int mCurrentSelection = 0;

    private List<T> mFilterList;

    private FilterScrollLayout.OnItemClickListener mOnItemClickListener;

    private RelativeLayout.LayoutParams mLayoutParams;

    private View mIndicator;

    /**
     * Read only when setFilterList creates the underline, so setIndicatorColor affects the next
     * rebuild, not the current one.
     */
    private int mIndicatorColor;

    /**
     * The most recently selected item view, kept so an out-of-range selection can clear its
     * highlight.
     */
    private TextView mItemView = null;

    public FilterScrollLayout(Context context) {
        this(context, null);
    }

    public FilterScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FilterScrollLayout, 0, 0);

        // With no attribute the fallback is the field's own initial value, 0, which is a fully
        // transparent color.
        mIndicatorColor = typedArray.getColor(0, mIndicatorColor);

        typedArray.recycle();

        init(context);

    }

    private void init(Context context) {

        this.mContext = context;

        mItemPadding = DeviceInfo.dpToPx(10F);

        setHorizontalScrollBarEnabled(false);

        mContainer = new RelativeLayout(mContext);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        addView(mContainer, params);
    }

    public void setIndicatorColor(int indicatorColor) {
        mIndicatorColor = indicatorColor;
    }

    /**
     * 设置 顶部 item 列表
     *
     * @param filterList
     */
    public void setFilterList(List<T> filterList, int position) {

        if (filterList == null) {
            return;
        }

        this.mFilterList = filterList;

        // 先清空容器中的所有View
        mContainer.removeAllViews();

        // Underline is 1dp high at the very bottom with no margin; its width and left anchor are
        // set in setSelection.
        mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DeviceInfo.dpToPx(1F));

        mIndicator = new View(mContext);

        mIndicator.setBackgroundColor(mIndicatorColor);

        mLayoutParams.setMargins(0, 0, 0, 0);

        mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        mContainer.addView(mIndicator, mLayoutParams);

        mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        for (int i = 0; i < filterList.size(); i++) {

            Titled item = filterList.get(i);

            TextView itemView = new TextView(mContext);

            // Ids start at 1 so each item has a distinct id that the next item's RIGHT_OF rule and
            // the underline's ALIGN_LEFT can name.
            itemView.setId(i + 1);

            itemView.setText(item.getTitle());

            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            itemView.setTextColor(mContext.getResources().getColorStateList(R.color.color_f4436d_selector));

            itemView.setPadding(mItemPadding, 0, mItemPadding, 0);

            itemView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

            // 设置 item 的标识
            itemView.setTag(i);

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (view.getTag() == null) {
                        return;
                    }

                    // The tag holds the item index; the listener runs before setSelection, so the
                    // callback still sees the previous selection state.
                    int position = Integer.valueOf(view.getTag().toString());

                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, view);
                    }

                    setSelection(position);
                }
            });

            mContainer.addView(itemView, mLayoutParams);

            // Fresh params for the next item, placed right of the one just added; after the last
            // pass they go unused.
            mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

            mLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            mLayoutParams.addRule(RelativeLayout.RIGHT_OF, itemView.getId());

        }

        setSelection(position);
    }

    public void setSelection(int currentSelection) {
        if (mFilterList == null || currentSelection < 0 || currentSelection >= mFilterList.size()) {
            // Lets callers clear the highlight by passing an invalid position, such as -1, and
            // resets the scroll to the start.
            if (mItemView != null) {
                mItemView.setSelected(false);
            }

            smoothScrollTo(0, 0);
            return;
        }

        // deselect previous
        View prev = mContainer.findViewWithTag(mCurrentSelection);
        if (null != prev) {
            prev.setSelected(false);
        }

        // select new
        mItemView = (TextView) mContainer.findViewWithTag(currentSelection);

        mItemView.setSelected(true);

        // Offset that would center the item on screen; for a 720 px screen, an item at x 600 and
        // 120 px wide gives 300.
        int scrollPos = (int) mItemView.getX() + mItemView.getWidth() / 2 - DeviceInfo.getScreenWidth() / 2;

        if (scrollPos > mItemView.getWidth()) {
            smoothScrollTo(scrollPos, 0);
        } else {
            smoothScrollTo(0, 0);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIndicator.getLayoutParams();

        // An item not laid out yet has width 0, so it is measured unconstrained to get a usable
        // width.
        if (mItemView.getWidth() == 0) {
            mItemView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            layoutParams.width = mItemView.getMeasuredWidth() - mItemPadding;
        } else {
            layoutParams.width = mItemView.getWidth() - mItemPadding;
        }

        // With the width reduced by one padding, half a padding on each side leaves the underline
        // centered under the item.
        layoutParams.leftMargin = mItemPadding / 2;
        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, mItemView.getId());

        mIndicator.setLayoutParams(layoutParams);

        mCurrentSelection = currentSelection;
    }

    public void setOnItemClickListener(FilterScrollLayout.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View clickedView);
    }

}
