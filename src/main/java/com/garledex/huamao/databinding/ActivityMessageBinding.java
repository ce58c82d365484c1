/*
 * Holds references to the message screen's title bar, tab strip, pager and title text so other
 * code can drive them directly. A MessageCountPresenter can be stored, but no view reads from it
 * and no observable slot exists, so executeBindings only clears the dirty flags.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.module.message.MessageCountPresenter;
import com.garledex.huamao.sdk.widget.XViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ActivityMessageBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps four views' resource ids to binding indices 1 to 4; only the root LinearLayout at index
     * 0 is found by binding tag and has that tag cleared.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final SmartTabLayout tabLayout;
    @NonNull
    public final XViewPager viewPager;
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    public final TextView titleText;
    @Nullable
    private MessageCountPresenter viewModel;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.hm_act_myfans_category, 3);
        sViewsWithIds.put(R.id.hm_act_myfans_viewpage, 4);
    }

    public ActivityMessageBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Zero observable slots and five views: the root plus the four found by id.
        super(component, root, 0);
        final Object[] bindings = mapBindings(component, root, 5, sIncludes, sViewsWithIds);
        this.titleBar = (RelativeLayout) bindings[1];
        this.tabLayout = (SmartTabLayout) bindings[3];
        this.viewPager = (XViewPager) bindings[4];
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag this binding sets; it marks a pass as pending, and that pass
            // does nothing but clear it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the variable id of the view model
        if (variableId == 9) {
            this.setViewModel((MessageCountPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the presenter: no flag is set and no rebind is requested, because no view
     * depends on it.
     */
    public void setViewModel(@Nullable MessageCountPresenter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        final Object tag = view.getTag();
        if (!"layout/hm_activity_message_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityMessageBinding(component, view);
    }

}
