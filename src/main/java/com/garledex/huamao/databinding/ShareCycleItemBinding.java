/*
 * Binds one share-feed card to a ShareCycleItemViewModel: it loads an image from the model's
 * headUrl, shows shareCount as the text of commentTag, and sends taps on four views to the model.
 * The model and both observable fields are watched under local field ids 0 to 2, and each change
 * sets its own bit in dirtyFlags. executeBindings takes and clears those bits under the lock.
 * Through bit masks it redoes only the reads and view updates that depend on a set bit. Click
 * listeners are attached only on a full rebind (bit 0x8), which invalidateAll in the constructor
 * requests.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.binding.ImageBindingAdapters;

public class ShareCycleItemBinding extends ViewDataBinding implements OnClickListener.Listener {
  
  private final View.OnClickListener commentClickListener;

  private final View.OnClickListener shareClickListener;

  private final View.OnClickListener cardClickListener;

  private final View.OnClickListener likeClickListener;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Lists the five views that have ids, at slots 5 to 9 of the mapBindings array. Slots 0 to 4
   * hold views with no entry here, and the constructor clears their tags once mapping is done.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.tv_content, 6);
    sViewsWithIds.put(R.id.gl_items, 7);
    sViewsWithIds.put(R.id.tv_date, 8);
    sViewsWithIds.put(R.id.tv_comment, 9);
    
  }
  
  // views
  public final com.garledex.huamao.widget.gridlayout.GridLayout flowLayout;
  public final com.garledex.huamao.widget.RoundImageView imageView;
  private final android.widget.RelativeLayout rootLayout;
  public final android.widget.LinearLayout shareLayout;
  
  public final TextView commentCountText;
  public final TextView contentText;
  public final com.garledex.huamao.widget.RoundedTextView shareTag;
  public final TextView dateText;
  public final com.garledex.huamao.widget.RoundedTextView commentTag;
  public final TextView titleText;
  // variables
  private com.garledex.huamao.module.share.cycle.ShareCycleItemViewModel model;
  
  /**
   * Bits: 0x1 is the model, 0x2 the headUrl field, 0x4 the shareCount field and 0x8 a full rebind.
   * Starting at -1 sets every bit until invalidateAll replaces the value with 0x8.
   */
  private long dirtyFlags = -1L;
  public ShareCycleItemBinding(DataBindingComponent bindingComponent, View root) {
    
    // The 3 reserves local field ids 0 to 2, one each for the model and the two fields read from
    // it.
    super(bindingComponent, root, 3);
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.flowLayout = (com.garledex.huamao.widget.gridlayout.GridLayout) bindings[7];
    this.imageView = (com.garledex.huamao.widget.RoundImageView) bindings[1];
    this.imageView.setTag(null);
    this.shareLayout = (android.widget.LinearLayout) bindings[3];
    this.shareLayout.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.commentCountText = (TextView) bindings[9];
    this.contentText = (TextView) bindings[6];
    this.shareTag = (com.garledex.huamao.widget.RoundedTextView) bindings[4];
    this.shareTag.setTag(null);
    this.dateText = (TextView) bindings[8];
    this.commentTag = (com.garledex.huamao.widget.RoundedTextView) bindings[2];
    this.commentTag.setTag(null);
    this.titleText = (TextView) bindings[5];
    setRootTag(root);
    // listeners
    commentClickListener = new OnClickListener(this, 2);
    shareClickListener = new OnClickListener(this, 3);
    cardClickListener = new OnClickListener(this, 1);
    likeClickListener = new OnClickListener(this, 4);
    // Because 0x8 lies inside every mask in executeBindings, the first pass reads both fields and
    // attaches all four listeners.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      switch(variableId) {
        
        case 9 :
          setItem((com.garledex.huamao.module.share.cycle.ShareCycleItemViewModel) variable);
          break;
        default :
          variableSet = false;
    }
    return variableSet;
  }
  
  /**
   * Setting bit 0x1 makes the next pass reread both fields and register them again, so the new
   * model's fields take over ids 1 and 2. Listeners are not attached again, because 0x1 is outside
   * 0x8.
   */
  public void setItem(com.garledex.huamao.module.share.cycle.ShareCycleItemViewModel Item) {
    updateRegistration(0, Item);
    this.model = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  
  /**
   * Routes change notices by the local field id given at registration: 0 is the model, 1 headUrl
   * and 2 shareCount. An unknown id returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((com.garledex.huamao.module.share.cycle.ShareCycleItemViewModel) object, fieldId);
      case 1 :
        return onChangeItemImageUrl((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeItemTitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(com.garledex.huamao.module.share.cycle.ShareCycleItemViewModel Item, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * A set on the headUrl field marks only bit 0x2. The next pass then reloads the image and leaves
   * the text alone.
   */
  private boolean onChangeItemImageUrl(ObservableField<String> ItemImageUrl, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Marks bit 0x4, which reaches only the shareCount read and the commentTag text.
   */
  private boolean onChangeItemTitle(ObservableField<String> ItemTitle, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Worked case: after a set on shareCount the flags are 0x4. Both 0x4 & 0xf and 0x4 & 0xd are
   * nonzero, but 0x4 & 0xb is zero, so only the text is reread and set. After setItem the flags
   * are 0x1, which falls inside both 0xb and 0xd, so both fields are reread.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    String itemImageUrlGet = null;
    String itemTitleGet = null;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    
    com.garledex.huamao.module.share.cycle.ShareCycleItemViewModel model = this.model;
    if ((dirtyFlags & 0xfL) != 0) {
      if ((dirtyFlags & 0xbL) != 0) {
        // read item.imageUrl
        ObservableField<String> itemImageUrl = (model) != (null) ? model.headUrl : null;
        // Registering again on every read keeps id 1 pointed at the field of the current model.
        updateRegistration(1, itemImageUrl);
        // A null model or field gives null, which is passed to bindImageUrl unchanged.
        itemImageUrlGet = (itemImageUrl) != (null) ? itemImageUrl.get() : null;
      }
      if ((dirtyFlags & 0xdL) != 0) {
        // read item.title
        ObservableField<String> itemTitle = (model) != (null) ? model.shareCount : null;
        updateRegistration(2, itemTitle);
        // With a null model or field, itemTitleGet stays null and setText receives null.
        if ((itemTitle) != (null)) {
          itemTitleGet = itemTitle.get();
        }
      }
    }
    if ((dirtyFlags & 0xbL) != 0) {
      ImageBindingAdapters.bindImageUrl(this.imageView, itemImageUrlGet);
    }
    // Listeners are set only on a full rebind, and model or field changes never reset them.
    if ((dirtyFlags & 0x8L) != 0) {
      this.shareLayout.setOnClickListener(shareClickListener);
      this.rootLayout.setOnClickListener(cardClickListener);
      this.shareTag.setOnClickListener(likeClickListener);
      this.commentTag.setOnClickListener(commentClickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.commentTag, itemTitleGet);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // item != null
    boolean itemJavaLangObjectNull = false;
    // item
    com.garledex.huamao.module.share.cycle.ShareCycleItemViewModel item = this.model;
    // Source ids match the listeners built in the constructor. 1 is the root card and calls
    // onSkipClick, and 2 is commentTag and calls onCopyShareClick. 3 is shareLayout and 4 is
    // shareTag, and both call onCopyCommentClick. With no model set, the tap is dropped.
    switch(sourceId) {
      case 1: {
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
          item.onSkipClick();
        }
        break;
      }
      case 2: {
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
          item.onCopyShareClick();
        }
        break;
      }
      case 3: {
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
          item.onCopyCommentClick();
        }
        break;
      }
      case 4: {
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
          item.onCopyCommentClick();
        }
        break;
      }
    }
  }
  /**
   * Throws unless the view's tag equals this layout's tag string, and that includes a null tag.
   */
  public static ShareCycleItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    if (!"layout/hm_share_cycle_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ShareCycleItemBinding(bindingComponent, view);
  }
}
