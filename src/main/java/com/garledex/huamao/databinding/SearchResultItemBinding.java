/*
 * Binds one search-result row to a ProductItemViewModel and passes taps on the row to it. bind
 * checks the root view's tag and builds the binding, which maps the row's views into fields and
 * schedules a first pass. setItem and change notices from the model set bits in dirtyFlags, and
 * executeBindings takes and clears those bits under the instance lock. That pass only attaches the
 * row's click listener, and clicks then reach the model through _internalCallbackOnClick.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.garledex.huamao.R;

public class SearchResultItemBinding extends ViewDataBinding implements OnClickListener.Listener {
  
  private final View.OnClickListener itemClickListener;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Gives each view id its slot in the array returned by mapBindings. Slot 0 is the root, so the
   * constructor reads bindings[1] as the image view and bindings[8] as the price text.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.aiv_item, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_location, 3);
    sViewsWithIds.put(R.id.tv_shop_name, 4);
    sViewsWithIds.put(R.id.tv_sale, 5);
    sViewsWithIds.put(R.id.tv_earn, 6);
    sViewsWithIds.put(R.id.tv_coupon, 7);
    sViewsWithIds.put(R.id.tv_price, 8);
    sViewsWithIds.put(R.id.tv_old_price, 9);
    
  }
  
  // views
  public final com.garledex.huamao.widget.AspectRateImageView itemImage;
  private final android.widget.LinearLayout rootLayout;
  
  public final TextView couponText;
  public final TextView earnText;
  public final TextView locationText;
  public final TextView oldPriceText;
  public final TextView priceText;
  public final TextView saleText;
  public final TextView shopNameText;
  public final TextView titleText;
  // variables
  private com.garledex.huamao.module.search.ProductItemViewModel model;
  
  /**
   * Bit 0x1 marks a new or changed model and bit 0x2 asks for a full rebind. Starting at -1 sets
   * every bit until the constructor's invalidateAll replaces the value with 0x2.
   */
  private long dirtyFlags = -1L;
  public SearchResultItemBinding(DataBindingComponent bindingComponent, View root) {
    
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.itemImage = (com.garledex.huamao.widget.AspectRateImageView) bindings[1];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.couponText = (TextView) bindings[7];
    this.earnText = (TextView) bindings[6];
    this.locationText = (TextView) bindings[3];
    this.oldPriceText = (TextView) bindings[9];
    this.priceText = (TextView) bindings[8];
    this.saleText = (TextView) bindings[5];
    this.shopNameText = (TextView) bindings[4];
    this.titleText = (TextView) bindings[2];
    setRootTag(root);
    // listeners
    itemClickListener = new OnClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  /**
   * Accepts only variable id 9. Any other id returns false, so the caller knows the value was not
   * taken.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      switch(variableId) {
        
        case 9 :
          setItem((com.garledex.huamao.module.search.ProductItemViewModel) variable);
          break;
        default :
          variableSet = false;
    }
    return variableSet;
  }
  
  /**
   * Observes the model under local field id 0, whose notices come back through onFieldChange, then
   * sets bit 0x1 and asks for a rebind. A null model makes later clicks do nothing.
   */
  public void setItem(com.garledex.huamao.module.search.ProductItemViewModel Item) {
    updateRegistration(0, Item);
    this.model = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((com.garledex.huamao.module.search.ProductItemViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 sets bit 0x1 and returns true. Other ids return false and schedule nothing.
   */
  private boolean onChangeItem(com.garledex.huamao.module.search.ProductItemViewModel Item, int fieldId) {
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
   * Snapshots and zeroes dirtyFlags under the lock, so flags set during the pass wait for the next
   * one. Only bit 0x2 has an effect here: after setItem alone the flags are 0x1 and no view
   * changes.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    
    com.garledex.huamao.module.search.ProductItemViewModel model = this.model;
    if ((dirtyFlags & 0x2L) != 0) {
      this.rootLayout.setOnClickListener(itemClickListener);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.garledex.huamao.module.search.ProductItemViewModel Item = this.model;
    // item != null
    boolean itemJavaLangObjectNull = false;
    
    
    // sourceId is not checked because the only listener here was built with id 1. With no model
    // set, the tap is dropped.
    itemJavaLangObjectNull = (Item) != (null);
    if (itemJavaLangObjectNull) {
      
      
      Item.notifyItemClick();
    }
  }
  /**
   * Throws unless the view's tag equals the layout tag string, and that includes a null tag.
   */
  public static SearchResultItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    if (!"layout/hm_search_result_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SearchResultItemBinding(bindingComponent, view);
  }
}
