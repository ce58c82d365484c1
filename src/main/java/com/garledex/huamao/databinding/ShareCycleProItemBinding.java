/*
 * Binds one product share card to a ShareCycleProItemViewModel. It switches between a grid and a
 * single network image by the model's singleImage flag, loads that image and an avatar, shows
 * shareCount on shareTag, and sends taps on five views to the model. The model and its four
 * observable fields are watched under local field ids 0 to 4, and each change sets one bit in
 * dirtyFlags. executeBindings takes and clears those bits under the lock and uses masks, so each
 * view update runs only when its field, the model or a full rebind changed. Listeners are attached
 * only on a full rebind.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.binding.ImageBindingAdapters;

public class ShareCycleProItemBinding extends ViewDataBinding implements OnClickListener.Listener {
  
  private final View.OnClickListener avatarClickListener;

  private final View.OnClickListener commentClickListener;

  private final View.OnClickListener shareClickListener;

  private final View.OnClickListener moreClickListener;

  private final View.OnClickListener cardClickListener;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Lists the five views that have ids, at slots 7 to 11. Slots 0 to 6 hold views with no entry
   * here, and the constructor clears their tags once mapped.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 7);
    sViewsWithIds.put(R.id.tv_content, 8);
    sViewsWithIds.put(R.id.image_content, 9);
    sViewsWithIds.put(R.id.tv_date, 10);
    sViewsWithIds.put(R.id.tv_comment, 11);
    
  }
  
  // views
  public final com.garledex.huamao.widget.gridlayout.GridLayout gridLayout;
  public final com.garledex.huamao.widget.NetworkImageView networkImageView;
  public final android.widget.FrameLayout imageContainer;
  public final com.garledex.huamao.widget.RoundImageView roundImageView;
  public final android.widget.LinearLayout actionLayout;
  private final android.widget.RelativeLayout rootLayout;
  
  public final TextView commentText;
  public final TextView contentText;
  public final com.garledex.huamao.widget.RoundedTextView likeTag;
  public final TextView dateText;
  public final com.garledex.huamao.widget.RoundedTextView shareTag;
  public final TextView titleText;
  // variables
  private com.garledex.huamao.module.share.cycle.ShareCycleProItemViewModel model;
  
  /**
   * Bits: 0x1 is the model, 0x2 singleImage, 0x4 imageUrl, 0x8 headUrl, 0x10 shareCount and 0x20 a
   * full rebind. Each view mask is 0x20 plus 0x1 plus one field bit, so 0x23 = 0x20|0x2|0x1 covers
   * the visibility pair.
   */
  private long dirtyFlags = -1L;
  public ShareCycleProItemBinding(DataBindingComponent bindingComponent, View root) {
    
    // The 5 reserves local field ids 0 to 4: one for the model and one for each of the four fields
    // read in executeBindings.
    super(bindingComponent, root, 5);
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.gridLayout = (com.garledex.huamao.widget.gridlayout.GridLayout) bindings[4];
    this.gridLayout.setTag(null);
    this.networkImageView = (com.garledex.huamao.widget.NetworkImageView) bindings[3];
    this.networkImageView.setTag(null);
    this.imageContainer = (android.widget.FrameLayout) bindings[9];
    this.roundImageView = (com.garledex.huamao.widget.RoundImageView) bindings[1];
    this.roundImageView.setTag(null);
    this.actionLayout = (android.widget.LinearLayout) bindings[5];
    this.actionLayout.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.commentText = (TextView) bindings[11];
    this.contentText = (TextView) bindings[8];
    this.likeTag = (com.garledex.huamao.widget.RoundedTextView) bindings[6];
    this.likeTag.setTag(null);
    this.dateText = (TextView) bindings[10];
    this.shareTag = (com.garledex.huamao.widget.RoundedTextView) bindings[2];
    this.shareTag.setTag(null);
    this.titleText = (TextView) bindings[7];
    setRootTag(root);
    // listeners
    avatarClickListener = new OnClickListener(this, 3);
    commentClickListener = new OnClickListener(this, 2);
    shareClickListener = new OnClickListener(this, 5);
    moreClickListener = new OnClickListener(this, 4);
    cardClickListener = new OnClickListener(this, 1);
    // Sets only 0x20, which lies in every mask, so the first pass reads all four fields and
    // attaches the five listeners.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x20L;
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
          setItem((com.garledex.huamao.module.share.cycle.ShareCycleProItemViewModel) variable);
          break;
        default :
          variableSet = false;
    }
    return variableSet;
  }
  
  /**
   * Setting bit 0x1 makes the next pass reread and register again all four fields for the new
   * model, because 0x1 is in each field mask. 0x1 is outside 0x20, so the listeners stay as they
   * are.
   */
  public void setItem(com.garledex.huamao.module.share.cycle.ShareCycleProItemViewModel Item) {
    updateRegistration(0, Item);
    this.model = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  
  /**
   * Routes notices by the local field id used at registration: 0 is the model, 1 singleImage, 2
   * imageUrl, 3 headUrl and 4 shareCount. An unknown id returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((com.garledex.huamao.module.share.cycle.ShareCycleProItemViewModel) object, fieldId);
      case 1 :
        return onChangeItemVisible((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeItemImageUrl((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeItemAvatarUrl((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeItemLabel((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(com.garledex.huamao.module.share.cycle.ShareCycleProItemViewModel Item, int fieldId) {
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
   * A change to singleImage marks only 0x2, so the next pass redoes just the two visibility calls.
   */
  private boolean onChangeItemVisible(ObservableBoolean ItemVisible, int fieldId) {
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
  private boolean onChangeItemImageUrl(ObservableField<String> ItemImageUrl, int fieldId) {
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
   * Marks 0x8, which reaches only the avatar load on roundImageView.
   */
  private boolean onChangeItemAvatarUrl(ObservableField<String> ItemAvatarUrl, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeItemLabel(ObservableField<String> ItemLabel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Worked case: after an imageUrl set the flags are 0x4. That value meets only 0x3f and 0x25, so
   * just the single image reloads, and the grid, avatar and text stay as they are. After setItem
   * the flags are 0x1, which meets 0x23, 0x25, 0x29 and 0x31, so every field is reread. Reading
   * this.model once keeps the whole pass on one model.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    
    com.garledex.huamao.module.share.cycle.ShareCycleProItemViewModel model = this.model;
    int gridLayoutVisibility = 0;
    ObservableBoolean itemVisible = null;
    int networkImageViewVisibility = 0;
    String itemImageUrlGet = null;
    String itemAvatarUrlGet = null;
    String itemLabelGet = null;
    if ((dirtyFlags & 0x3fL) != 0) {
      if ((dirtyFlags & 0x23L) != 0) {
        // read item.visible
        if ((model) != (null)) {
          itemVisible = model.singleImage;
        }
        // Id 1 is registered again to the current model's singleImage field. With a null model,
        // null is passed here.
        updateRegistration(1, itemVisible);
        // A null model or field counts as false, which shows the grid and hides the single image.
        // With singleImage true, the grid becomes GONE and networkImageView VISIBLE.
        boolean itemVisibleGet = (itemVisible) != (null) ? itemVisible.get() : false;
        if ((dirtyFlags & 0x23L) != 0) {
          if (itemVisibleGet) {
            dirtyFlags = 0x200L | (0x80L | dirtyFlags);
          } else {
            dirtyFlags = 0x100L | (0x40L | dirtyFlags);
          }
        }
        // the grid and the single image are shown alternately
        gridLayoutVisibility = itemVisibleGet ? View.GONE : View.VISIBLE;
        networkImageViewVisibility = itemVisibleGet ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x25L) != 0) {
        // read item.imageUrl
        ObservableField<String> itemImageUrl = (model) != (null) ? model.imageUrl : null;
        updateRegistration(2, itemImageUrl);
        itemImageUrlGet = (itemImageUrl) != (null) ? itemImageUrl.get() : null;
      }
      if ((dirtyFlags & 0x29L) != 0) {
        // read item.avatarUrl
        ObservableField<String> itemAvatarUrl = (model) != (null) ? model.headUrl : null;
        // headUrl feeds the round avatar under id 3, apart from imageUrl under id 2, which feeds
        // networkImageView.
        updateRegistration(3, itemAvatarUrl);
        itemAvatarUrlGet = (itemAvatarUrl) != (null) ? itemAvatarUrl.get() : null;
      }
      if ((dirtyFlags & 0x31L) != 0) {
        // read item.label
        ObservableField<String> itemLabel = (model) != (null) ? model.shareCount : null;
        updateRegistration(4, itemLabel);
        // A null model or field leaves itemLabelGet null, and setText receives it unchanged.
        itemLabelGet = (itemLabel) != (null) ? itemLabel.get() : null;
      }
    }
    if ((dirtyFlags & 0x23L) != 0) {
      this.gridLayout.setVisibility(gridLayoutVisibility);
      this.networkImageView.setVisibility(networkImageViewVisibility);
    }
    // Only a full rebind attaches listeners, and later model or field changes never reset them.
    if ((dirtyFlags & 0x20L) != 0) {
      this.networkImageView.setOnClickListener(avatarClickListener);
      this.actionLayout.setOnClickListener(moreClickListener);
      this.rootLayout.setOnClickListener(cardClickListener);
      this.likeTag.setOnClickListener(shareClickListener);
      this.shareTag.setOnClickListener(commentClickListener);
    }
    if ((dirtyFlags & 0x25L) != 0) {
      // A null model or url passes null to bindImageUrl. The same holds for the avatar below.
      ImageBindingAdapters.bindImageUrl(this.networkImageView, itemImageUrlGet);
    }
    if ((dirtyFlags & 0x29L) != 0) {
      ImageBindingAdapters.bindImageUrl(this.roundImageView, itemAvatarUrlGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      TextViewBindingAdapter.setText(this.shareTag, itemLabelGet);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // item != null
    boolean itemJavaLangObjectNull = false;
    // item
    com.garledex.huamao.module.share.cycle.ShareCycleProItemViewModel item = this.model;
    // Source ids match the constructor's listeners. 1 is the root card and calls onSkipClick, 2 is
    // shareTag and calls onCopyShareClick, and 3 is networkImageView and calls onPreviewClick. 4
    // is actionLayout and 5 is likeTag, and both call onCopyCommentClick. The model is read once,
    // and with none set the tap is dropped.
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
          item.onPreviewClick();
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
      case 5: {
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
  public static ShareCycleProItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    if (!"layout/hm_share_cycle_pro_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ShareCycleProItemBinding(bindingComponent, view);
  }
}
