/*
 * Binds the invite screen's layout to an InviteViewModel. The constructor pulls seven views out of
 * the inflated root with mapBindings and creates three click listeners; every click goes through
 * _internalCallbackOnClick to the view model's goBack, share or copyInviteLink. The only state
 * shared between calls is the dirtyFlags bit set, always touched under synchronized(this).
 * invalidateAll and setPresenter set bits and request a rebind, and executeBindings later takes
 * and clears them; the listeners are attached only when the invalidate-all bit 0x2 is present.
 * bind checks the root view's tag before constructing.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import com.garledex.huamao.R;

public class InviteActivityBinding extends ViewDataBinding implements OnClickListener.Listener{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have ids but no binding expressions take indices 4 to 6, after the tagged
        // views 0 to 3, which is why mapBindings is asked for an array of 7.
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_bottom, 5);
        sViewsWithIds.put(R.id.vp_poster, 6);
    }
    // views
    public final android.widget.LinearLayout bottomLayout;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.ImageView imageView;
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
    public final android.widget.TextView titleText;
    public final android.support.v4.view.ViewPager posterPager;
    // variables
    private com.garledex.huamao.module.share.invite.InviteViewModel presenter;
    // listeners
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener secondClickListener;

    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long dirtyFlags = -1L;

    public InviteActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bottomLayout = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.firstText = (android.widget.TextView) bindings[3];
        this.firstText.setTag(null);
        this.secondText = (android.widget.TextView) bindings[2];
        this.secondText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.posterPager = (android.support.v4.view.ViewPager) bindings[6];
        setRootTag(root);
        // listeners
        firstClickListener = new OnClickListener(this, 1);
        thirdClickListener = new OnClickListener(this, 3);
        secondClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending presenter bit; that loses nothing, since
                // executeBindings tests only 0x2.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 8 is the id for the presenter variable; any other id leaves state unchanged and
            // returns false.
            case 8 :
                setPresenter((com.garledex.huamao.module.share.invite.InviteViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPresenter(com.garledex.huamao.module.share.invite.InviteViewModel presenter) {
        this.presenter = presenter;
        synchronized(this) {
                // executeBindings never tests bit 0x1, because the listeners read this.presenter
                // at click time, so a new presenter takes effect without re-attaching anything.
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so no field change can ever call for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change made while this pass runs
            // sets fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.garledex.huamao.module.share.invite.InviteViewModel presenter = this.presenter;
        // True only after invalidateAll, so on a normal run the listeners are set once, on the
        // first pass after construction.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(firstClickListener);
            this.firstText.setOnClickListener(thirdClickListener);
            this.secondText.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // The presenter is read when the click happens; while it is null the click does
                // nothing.
                com.garledex.huamao.module.share.invite.InviteViewModel presenter = this.presenter;
                if (presenter != null) {
                    presenter.goBack();
                }
                break;
            }
            case 2: {
                com.garledex.huamao.module.share.invite.InviteViewModel presenter = this.presenter;
                if (presenter != null) {
                    presenter.share();
                }
                break;
            }
            case 3: {
                com.garledex.huamao.module.share.invite.InviteViewModel presenter = this.presenter;
                if (presenter != null) {
                    presenter.copyInviteLink();
                }
                break;
            }
            default:
                break;
        }
    }

    public static InviteActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including null, throws a
        // RuntimeException that shows the tag actually found.
        if (!"layout/hm_activity_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InviteActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
