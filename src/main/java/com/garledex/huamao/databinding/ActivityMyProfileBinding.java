/*
 * Wires three click targets of a profile screen to a MyProfileActivity. Each view gets a numbered
 * click callback that routes back to _internalCallbackOnClick, which calls the matching activity
 * method. Nothing is observed, so the dirty bits only track a new activity (0x1) and a full
 * invalidate (0x2). Listeners are attached once, on the first pass after construction, and look up
 * the current activity at click time, so setActivity needs no view update.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.module.mine.MyProfileActivity;
import com.garledex.huamao.widget.RoundImageView;
import com.garledex.huamao.widget.RoundedTextView;

public class ActivityMyProfileBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Id-only views placed in slots 4 to 8, after the four tagged views in slots 0 to 3.
    sViewsWithIds.put(R.id.riv_head, 4);
    sViewsWithIds.put(R.id.tv_nick, 5);
    sViewsWithIds.put(R.id.tv_mobile, 6);
    sViewsWithIds.put(R.id.iv_arrow, 7);
    sViewsWithIds.put(R.id.tv_wechat_name, 8);
  }
  // views
  @NonNull
  public final ImageView ivArrow;
  @NonNull
  public final ImageView ivIcon;
  @NonNull
  public final RoundImageView rivHead;
  @NonNull
  public final TextView tvMobile;
  @NonNull
  public final TextView tvNick;
  @NonNull
  public final TextView tvWechatName;
  @NonNull
  private final LinearLayout llContainer;
  @NonNull
  private final RelativeLayout rlAvatar;
  @NonNull
  private final RoundedTextView rtvAction;
  // variables
  @Nullable
  private MyProfileActivity mActivity;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback3;
  @Nullable
  private final View.OnClickListener mCallback2;

  // To store dirty flags
  private long mDirtyFlags = -1;

  public ActivityMyProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observable slots, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.ivArrow = (ImageView) bindings[7];
    this.ivIcon = (ImageView) bindings[2];
    this.ivIcon.setTag(null);
    this.llContainer = (LinearLayout) bindings[0];
    this.llContainer.setTag(null);
    this.rlAvatar = (RelativeLayout) bindings[1];
    this.rlAvatar.setTag(null);
    this.rtvAction = (RoundedTextView) bindings[3];
    this.rtvAction.setTag(null);
    this.rivHead = (RoundImageView) bindings[4];
    this.tvMobile = (TextView) bindings[6];
    this.tvNick = (TextView) bindings[5];
    this.tvWechatName = (TextView) bindings[8];
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback3 = new OnClickListener(this, 3);
    mCallback2 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x2 is what makes executeBindings attach the click listeners.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
        // Id 12 is the only variable accepted here; other ids return false and leave the binding
        // unchanged.
        case 12 :
            setActivity((MyProfileActivity) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
  }

  public void setActivity(@Nullable MyProfileActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    MyProfileActivity activity = mActivity;

    // Only the invalidate bit attaches listeners; a later setActivity sets 0x1 alone, so listeners
    // are not reattached, and they need not be, because they read mActivity when clicked.
    if ((dirtyFlags & 0x2L) != 0) {

        this.ivIcon.setOnClickListener(mCallback2);
        this.rlAvatar.setOnClickListener(mCallback1);
        this.rtvAction.setOnClickListener(mCallback3);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Each case reads mActivity once into a local so the null check and the call use the same
    // object; with no activity set, a click does nothing. Worked case: a tap on rtvAction arrives
    // as sourceId 3 and calls logout.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        MyProfileActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.editWechatName();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        MyProfileActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.logout();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        MyProfileActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.toggleWechatNameFlag();
        }
        break;
      }
    }
  }
  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
    // Only a root tagged with this layout's name is accepted; any other view throws before a
    // binding is built.
    if (!"layout/hm_activity_my_profile_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMyProfileBinding(bindingComponent, view);
  }
}
