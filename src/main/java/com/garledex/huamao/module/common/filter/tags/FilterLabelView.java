/*
 * Drives a tag filter panel with two pickers over one list of Titled items: a scrolling strip
 * (filterScrollLayout) and an expandable flow of tags (tagFlowLayout) that allows one selection.
 * setDataWithHeight or the list constructor stores the items and the selected index. The views are
 * wired only once a binding exists, either inflated by the container constructor or supplied by
 * bind. Selections report to FilterCallback with source "re" from the strip and "exp" from the tag
 * flow. Opening and closing report onOpen and onDismissed, and observable flags control the
 * panel's visibility and expansion.
 */
package com.garledex.huamao.module.common.filter.tags;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.data.network.api.model.Titled;
import com.garledex.huamao.databinding.TfLabelFilterBinding;
import com.garledex.huamao.sdk.BaseApp;
import com.garledex.huamao.sdk.util.ImageTypeUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.FilterScrollLayout;
import com.garledex.huamao.widget.flow.FlowLayout;
import com.garledex.huamao.widget.flow.TagAdapter;
import com.garledex.huamao.widget.flow.TagFlowLayout;

import java.util.List;
import java.util.Set;

/**
 * @describe 标签筛选面板
 */

public class FilterLabelView<T extends Titled> extends LayoutItemModel<TfLabelFilterBinding, FilterCallback> {

    /**
     * Turned on by show and showWithMode, and off only by hideAll.
     */
    public ObservableBoolean panelVisible = new ObservableBoolean(false);
    /**
     * Changed only through setExpanded, which skips redundant changes.
     */
    public ObservableBoolean expanded = new ObservableBoolean(false);
    public ObservableBoolean tabVisible = new ObservableBoolean(false);
    public ObservableBoolean showAll = new ObservableBoolean(false);

    private int initialIndex;
    private List<T> items;
    /**
     * Zero, as left by either constructor, means the tag container keeps its layout height.
     */
    private int maxHeight;
    private FilterCallback listener;
    /**
     * Created only by bindTagList. Until then, selectIndex updates only the strip.
     */
    private TagAdapter<T> adapter;
    private TfLabelFilterBinding binding;
    private Animation slideInAnimation;
    /**
     * Ensures bind sets up the filter list and the initial mode only once.
     */
    private boolean bound = false;

    private int highlightColor = Color.parseColor("#FFFFFF");

    public FilterLabelView(FrameLayout container, @NonNull FilterCallback standardCallback) {
        // Inflates with attach set to true, so the panel joins the container at once and the
        // binding is ready before any data arrives.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.tf_label_filter, container, true);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.rlFilterPanel.getLayoutParams();
        binding.rlFilterPanel.setLayoutParams(lp);
        binding.setViewModel(this);
        this.listener = standardCallback;
        slideInAnimation = AnimationUtils.loadAnimation(BaseApp.getInstance(), R.anim.slide_in_from_top);
        slideInAnimation.setDuration(200);

        // Returning true consumes every touch on the panel, so touches do not fall through to the
        // views behind it.
        binding.rlFilterPanel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Leaves binding null, so methods that touch views do nothing until bind supplies one.
     */
    public FilterLabelView(List<T> topTypes, int index, FilterCallback usedCallback) {
        this.items = topTypes;
        this.initialIndex = index;
        this.listener = usedCallback;
    }

    public void setData(List<T> items, int selecteIndex) {
        // Defaults to showing the tab strip and capping the tag area at 190dp.
        setDataWithHeight(items, selecteIndex, true, DeviceInfo.dpToPx(190));
    }

    public void setDataWithHeight(List<T> items, int selectedIndex, boolean displayTab, int height) {
        this.items = items;
        this.initialIndex = selectedIndex;
        this.maxHeight = height;
        tabVisible.set(displayTab);

        bindFilterList();
        bindTagList();
    }

    private void bindFilterList() {
        if (ValidationUtils.isNotEmpty(items) && binding != null) {
            binding.filterScrollLayout.setIndicatorColor(highlightColor);
            binding.filterScrollLayout.setFilterList(items, initialIndex);
            binding.filterScrollLayout.setOnItemClickListener(new FilterScrollLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View tabView) {
                    // Ignores positions outside the current list.
                    if (position >= 0 && position < items.size()) {
                        listener.onFilterSelected(position, "re");
                    }
                }
            });
        }
    }

    private void bindTagList() {
        if (ValidationUtils.isNotEmpty(items) && binding != null) {
            // Resizes the tag container only for a positive height.
            if (maxHeight > 0) {
                ViewGroup.LayoutParams lp = binding.scContainer.getLayoutParams();
                lp.height = maxHeight;
                binding.scContainer.setLayoutParams(lp);
            }
            binding.tagFlowLayout.setMaxSelectCount(1);
            // Scrolls to the top so a new list starts at its first row.
            binding.scContainer.scrollTo(0, 0);
            adapter = new TagAdapter<T>(items) {
                @Override
                public View getView(FlowLayout parent, int position, T s) {
                    return createItemView(parent, position, s);
                }

                public View createItemView(FlowLayout parent, int position, T item) {
                    View view = null;
                    if (item != null) {
                        TextView tv = (TextView) LayoutInflater.from(BaseApp.getInstance()).inflate(R.layout.tf_label_filter_item, binding.tagFlowLayout, false);
                        tv.setText(ImageTypeUtils.truncate(item.getTitle(), 12));
                        view = tv;
                    }
                    return view;
                }
            };
            binding.tagFlowLayout.setAdapter(adapter);
            // Preselects the stored index, so the flow shows the same choice as the strip.
            adapter.setSelectedList(new int[]{initialIndex});
            binding.tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet, int position) {
                    if (listener != null) {
                        listener.onFilterSelected(position, "exp");
                    }
                    // Choosing a tag collapses the panel without calling onDismissed; that
                    // callback comes only from the two collapse methods.
                    setExpanded(false);
                }
            });
        }
    }

    public void selectIndex(int index) {
        if (binding != null) {
            if (adapter != null) {
                adapter.setSelectedList(new int[]{index});
                // Scrolls so that the selected tag is near view. With 10 items, index 5 meets 5 >=
                // 10 / 2 and scrolls to the bottom, while index 4 returns to the top; the division
                // is integer, so with 9 items the cut is at 4.
                if (index >= items.size() / 2) {
                    binding.scContainer.fullScroll(ScrollView.FOCUS_DOWN);
                } else {
                    binding.scContainer.scrollTo(0, 0);
                }
            }
            binding.filterScrollLayout.setSelection(index);
        }
    }

    public void expand() {
        if (listener != null) {
            listener.onOpen();
        }
        setExpanded(true);
    }

    public void collapseByButton() {
        if (listener != null) {
            listener.onDismissed("btc");
        }
        setExpanded(false);
    }

    public void collapseByBackground() {
        if (listener != null) {
            listener.onDismissed("blc");
        }
        setExpanded(false);
    }

    /**
     * Does nothing without a binding or when the state is unchanged. Only expanding plays the
     * slide-in animation; collapsing is immediate.
     */
    private void setExpanded(boolean expand) {
        if (binding != null && expanded.get() != expand) {
            if (expand) {
                binding.rlFilterPanel.startAnimation(slideInAnimation);
            }
            expanded.set(expand);
        }
    }

    public void show() {
        showWithMode(true);
    }

    /**
     * Shows the panel and sets showAll to the given mode; expansion is left unchanged.
     */
    public void showWithMode(boolean isAppear) {
        panelVisible.set(true);
        showAll.set(isAppear);
    }

    /**
     * Unlike hide, this also clears panelVisible after collapsing.
     */
    public void hideAll() {
        setExpanded(false);
        panelVisible.set(false);
    }

    public void hide() {
        setExpanded(false);
    }

    @Override
    public int getLayoutId() {
        return 64;
    }

    @Override
    public void bind(@NonNull TfLabelFilterBinding binding) {
        super.bind(binding);
        this.binding = binding;
        // Builds only the strip and starts in the non-showAll mode on the first bind. The tag flow
        // is built only by setDataWithHeight.
        if (!bound) {
            bindFilterList();
            showWithMode(false);
            bound = true;
        }
    }

}
