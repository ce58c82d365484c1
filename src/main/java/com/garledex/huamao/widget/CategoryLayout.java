/*
 * Builds a horizontally scrolling row of text tabs from a list of titled items, with a thin
 * underline that moves to the selected tab. setCategories rebuilds the row: it makes the underline
 * first, then chains each tab to the right of the one before it. It can place a small rounded
 * badge after the first tab. setSelection, called at the end of a rebuild and on each tab click,
 * flips the selected state, scrolls the row, and resizes and re-anchors the underline. Tabs are
 * found by an Integer tag equal to their index.
 */
package com.garledex.huamao.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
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
import com.garledex.huamao.data.network.api.model.BaseItem;
import com.garledex.huamao.sdk.platform.PopupHelper;

import java.util.List;

public class CategoryLayout extends HorizontalScrollView {

    private Context mContext;

    /**
     * Single child of the scroll view; all tabs, the badge and the underline live here as
     * RelativeLayout siblings.
     */
    private RelativeLayout mContainer;

    private View mIndicator;

    private int mItemPadding;

    /**
     * Index of the tab currently marked selected; it keeps its old value across setCategories, so
     * the deselect lookup then hits the tab at that index in the new list.
     */
    private int mCurrentSelection = 0;

    private List<? extends BaseItem> mCategories;

    /**
     * Reused as the layout params for the next tab to add; each loop pass leaves it set up
     * RIGHT_OF the view just added.
     */
    RelativeLayout.LayoutParams mLayoutParams;

    private CategoryLayout.OnItemClickListener mOnItemClickListener;

    private RoundedTextView mTips;

    public CategoryLayout(Context context) {
        this(context, null);
    }

    public CategoryLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        this.mContext = context;

        mItemPadding = DeviceInfo.dpToPx(10F);

        setHorizontalScrollBarEnabled(false);

        setBackgroundResource(R.drawable.bottom_line);

        mContainer = new RelativeLayout(mContext);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        addView(mContainer, params);
    }

    /**
     * 设置 顶部 item 列表
     *
     * @param categories
     */
    public void setCategories(List<? extends BaseItem> categories) {
        setCategories(categories, "");
    }

    /**
     * An empty buyCount (the one-argument overload) means no badge; a null list leaves the current
     * tabs untouched.
     */
    public void setCategories(List<? extends BaseItem> categories, String buyCount) {

        if (categories == null) {
            return;
        }

        this.mCategories = categories;

        // 先清空容器中的所有View
        mContainer.removeAllViews();

        // Underline starts at wrap-content width, 1dp high, 5dp above the bottom; setSelection
        // sets its real width and left anchor.
        mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DeviceInfo.dpToPx(1F));

        mIndicator = new View(mContext);

        mIndicator.setBackgroundColor(mContext.getResources().getColor(R.color.base_color_0));

        mLayoutParams.setMargins(0, 0, 0, DeviceInfo.dpToPx(5F));

        mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        mContainer.addView(mIndicator, mLayoutParams);

        // The first tab has no RIGHT_OF rule, so it sits at the container's left edge.
        mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        for (int i = 0; i < categories.size(); i++) {

            BaseItem goods = categories.get(i);

            TextView itemView = new TextView(mContext);

            // Ids start at 1 so each tab has a distinct id that RIGHT_OF and ALIGN_LEFT rules can
            // point at.
            itemView.setId(i + 1);

            itemView.setText(goods.title);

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

                    // The tag is the loop index set above; the listener is told before
                    // setSelection, so getCurrentSelection still returns the old tab inside the
                    // callback.
                    int position = Integer.valueOf(view.getTag().toString());

                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, view);
                    }

                    setSelection(position);
                }
            });

            if (i == 0 && !TextUtils.isEmpty(buyCount)) {

                // Badge goes between the first and second tab: the first tab is added with fresh
                // params, the badge is placed right of it, and the second tab is then chained
                // right of the badge.
                mTips = new RoundedTextView(mContext);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // generateViewId exists only from API 17, so older versions take an id from
                    // the popup helper.
                    mTips.setId(PopupHelper.nextId());
                } else {
                    mTips.setId(View.generateViewId());
                }

                mTips.setSolidColor(mContext.getResources().getColor(R.color.base_color_0));

                int tipsRound = DeviceInfo.dpToPx(7F);

                mTips.setRadius(tipsRound);

                mTips.setPadding(tipsRound / 2, 0, tipsRound / 2, 0);

                mTips.setTextColor(mContext.getResources().getColor(R.color.base_color_6));

                mTips.setText(buyCount);

                mTips.setGravity(Gravity.CENTER);

                mTips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);

                mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

                mContainer.addView(itemView, mLayoutParams);

                mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tipsRound * 2);
                // The negative left margin of one radius pulls the badge back over the first tab's
                // right padding, the top margin of one radius lowers it, and the negative right
                // margin lets the next tab start mItemPadding/2 closer.
                mLayoutParams.setMargins(-tipsRound, tipsRound, -mItemPadding / 2, 0);
                mLayoutParams.addRule(RelativeLayout.RIGHT_OF, itemView.getId());
                mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

                mContainer.addView(mTips, mLayoutParams);

                mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

                mLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                mLayoutParams.addRule(RelativeLayout.RIGHT_OF, mTips.getId());

            } else {

                mContainer.addView(itemView, mLayoutParams);

                mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

                mLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                mLayoutParams.addRule(RelativeLayout.RIGHT_OF, itemView.getId());

            }

        }

        // With an empty list this call returns at once, leaving only the underline in the
        // container.
        setSelection(0);
    }


    public int getCurrentSelection() {
        return mCurrentSelection;
    }

    public void setSelection(int position) {
        // Out-of-range positions are ignored, and the current selection stays as it was.
        if (mCategories == null || position < 0 || position >= mCategories.size()) {
            return;
        }

        // deselect previous
        View prev = mContainer.findViewWithTag(mCurrentSelection);
        if (null != prev) {
            prev.setSelected(false);
        }

        // select new
        TextView current = (TextView) mContainer.findViewWithTag(position);
        current.setSelected(true);

        // Aims to center the tab on the screen: for a 1080 px screen, x 900 and width 200, the tab
        // center is 1000 and scrollPos 460.
        int scrollPos = (int) current.getX() + current.getWidth() / 2 - DeviceInfo.getScreenWidth() / 2;

        // Only scrolls when the offset is more than one tab width; tabs near the start snap the
        // row back to 0.
        if (scrollPos > current.getWidth()) {
            smoothScrollTo(scrollPos, 0);
        } else {
            smoothScrollTo(0, 0);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIndicator.getLayoutParams();

        // Before the first layout the tab has width 0, so it is measured unconstrained to get its
        // text width plus padding.
        if (current.getWidth() == 0) {
            current.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            // Subtracting one padding and shifting by half of it leaves the underline inset half a
            // padding on each side: a 100 px tab with 30 px padding gets a 70 px line starting 15
            // px in.
            layoutParams.width = current.getMeasuredWidth() - mItemPadding;
        } else {
            layoutParams.width = current.getWidth() - mItemPadding;
        }

        layoutParams.leftMargin = mItemPadding / 2;
        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, current.getId());

        mIndicator.setLayoutParams(layoutParams);

        mCurrentSelection = position;
    }

    public void setOnItemClickListener(CategoryLayout.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View clickedView);
    }

}
