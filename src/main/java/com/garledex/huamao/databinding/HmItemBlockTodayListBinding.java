/*
 * Keeps the views of one product list item in step with the observable fields of a
 * ProductCellViewModel. The constructor takes the views from the array that mapBindings returns,
 * creates the click callback and asks for a first full pass. setModel and the field-change
 * handlers only set bits in mDirtyFlags, under a lock on this, and then ask for a rebind.
 * executeBindings later takes those bits, re-reads only the model fields whose bits are set, moves
 * its observers onto them and writes the results to the views. A click on the item layout is
 * passed to model.onItemClick when a model is set.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.binding.ImageBindingAdapters;
import com.garledex.huamao.module.common.block.ProductCellViewModel;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.AspectRateImageView;
import com.garledex.huamao.widget.HmBuyProgress.HmBuyProgressView;
import com.garledex.huamao.widget.LayerFrameLayout;
import com.garledex.huamao.widget.RoundAspectRateImageView;
import com.garledex.huamao.widget.RoundedTextView;

/**
 * Clicks come back through _internalCallbackOnClick with the source id given to mCallback1, which
 * is 1.
 */
public class HmItemBlockTodayListBinding extends ViewDataBinding implements OnClickListener.Listener {

  /**
   * Null because this layout passes no included layouts to mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views that carry no binding expression are found by resource id rather than by tag, at the
   * array slots given here.
   */
  @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 15 and 16 follow the tagged views in slots 0 to 14, so the bindings array needs 17
    // entries.
    sViewsWithIds.put(R.id.percentRelativeLayout, 15);
    sViewsWithIds.put(R.id.ll_hand, 16);
  }
  // views
  @NonNull public final LayerFrameLayout itemLayout;
  @NonNull public final RoundAspectRateImageView coverImage;
  /**
   * Shows the same image URL as coverImage and is visible only while model.showPlaceholder is
   * true.
   */
  @NonNull public final RoundAspectRateImageView thumbImage;
  @NonNull public final LinearLayout llHand;
  @NonNull public final PercentRelativeLayout percentRelativeLayout;
  /**
   * Shows model.couponText and is visible only while model.hasCoupon is true.
   */
  @NonNull public final TextView priceText;
  /**
   * Shows model.earnText and is visible only while model.hasEarn is true.
   */
  @NonNull public final TextView countText;
  /**
   * Visible only while model.emptyFlag is true.
   */
  @NonNull private final RoundedTextView badgeText;
  @NonNull private final ImageView arrowImage;
  /**
   * Loads model.flagUrl, and its visibility follows model.hasFlag.
   */
  @NonNull private final AspectRateImageView statusImage;
  /**
   * Shows model.emptyDescription and is visible only while model.emptyFlag is true.
   */
  @NonNull private final TextView descText;
  /**
   * Only its visibility is bound: it is VISIBLE when model.desc passes ValidationUtils.isNotEmpty,
   * otherwise GONE.
   */
  @NonNull private final TextView subtitleText;
  /**
   * Shows the text of model.desc.
   */
  @NonNull private final TextView titleText;
  /**
   * Shows the text of model.price.
   */
  @NonNull public final TextView tagText;
  /**
   * Shows the text of model.title.
   */
  @NonNull private final TextView nameText;
  /**
   * Hidden (GONE) while model.emptyFlag is true, together with buyProgress.
   */
  @NonNull private final RelativeLayout progressContainer;
  /**
   * Its progress is model.discountRatio, and it is hidden while model.emptyFlag is true.
   */
  @NonNull private final HmBuyProgressView buyProgress;
  // variables
  @Nullable private ProductCellViewModel model;
  // listeners
  @Nullable private final android.view.View.OnClickListener mCallback1;
  /**
   * Bits 0x1 to 0x4000 mark a change in observer slots 0 to 14, where 0x4 is the model itself, and
   * 0x8000 asks for a full pass. It is read and written only inside synchronized(this). The
   * constructor's invalidateAll replaces the starting value with 0x8000.
   */
  private long mDirtyFlags = -1L;

  public HmItemBlockTodayListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 15 is the number of observer slots, matching the ids 0 to 14 used with
    // updateRegistration.
    super(bindingComponent, root, 15);
    // Fills slots 0 to 16 with views from the tree under root. The tagged views take 0 to 14, and
    // the two views listed in sViewsWithIds take 15 and 16.
    final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
    this.itemLayout = (LayerFrameLayout) bindings[0];
    // Clears the tag that was used to find this view. The two views found by id (slots 15 and 16)
    // keep their tags.
    this.itemLayout.setTag(null);
    this.coverImage = (RoundAspectRateImageView) bindings[1];
    this.coverImage.setTag(null);
    this.thumbImage = (RoundAspectRateImageView) bindings[14];
    this.thumbImage.setTag(null);
    this.llHand = (LinearLayout) bindings[16];
    this.percentRelativeLayout = (PercentRelativeLayout) bindings[15];
    this.priceText = (TextView) bindings[6];
    this.priceText.setTag(null);
    this.countText = (TextView) bindings[5];
    this.countText.setTag(null);
    this.badgeText = (RoundedTextView) bindings[13];
    this.badgeText.setTag(null);
    this.arrowImage = (ImageView) bindings[2];
    this.arrowImage.setTag(null);
    this.statusImage = (AspectRateImageView) bindings[3];
    this.statusImage.setTag(null);
    this.descText = (TextView) bindings[8];
    this.descText.setTag(null);
    this.subtitleText = (TextView) bindings[9];
    this.subtitleText.setTag(null);
    this.titleText = (TextView) bindings[10];
    this.titleText.setTag(null);
    this.tagText = (TextView) bindings[11];
    this.tagText.setTag(null);
    this.nameText = (TextView) bindings[4];
    this.nameText.setTag(null);
    this.progressContainer = (RelativeLayout) bindings[12];
    this.progressContainer.setTag(null);
    this.buyProgress = (HmBuyProgressView) bindings[7];
    this.buyProgress.setTag(null);
    // Ties this binding to the root view, so the binding can later be looked up from the view.
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // Needed so that the first executeBindings writes every view, including the click listener,
    // which is only set when bit 0x8000 is on.
    invalidateAll();
  }

  /**
   * Replaces the flags rather than adding to them. Every mask in executeBindings contains 0x8000,
   * so every section runs on the next pass.
   */
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8000L;
    }
    requestRebind();
  }

  /**
   * True from any change until executeBindings takes the bits.
   */
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  /**
   * Returns false for any other id, so the caller can tell that the variable does not belong to
   * this layout.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 9 is the binding id of the model variable
      if (9 == variableId) {
          setModel((ProductCellViewModel) variable);
      } else {
          variableSet = false;
      }
    return variableSet;
  }

  /**
   * A null model is allowed: every field read then falls back to null text, 0f progress and the
   * false branch of each visibility choice.
   */
  public void setModel(@Nullable ProductCellViewModel Model) {
    // Moves the slot 2 observer from the previous model onto this one, so the model's own
    // notifications reach onModelChanged.
    updateRegistration(2, Model);
    this.model = Model;
    synchronized(this) {
        // Every section mask in executeBindings contains 0x4, so a new model makes all fields be
        // re-read.
        mDirtyFlags |= 0x4L;
    }
    // Tells observers of this binding that binding id 9 changed.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((ObservableField<String>) object, fieldId);
      case 1 :
        return onSubtitleChanged((ObservableField<String>) object, fieldId);
      case 2 :
        return onModelChanged((ProductCellViewModel) object, fieldId);
      case 3 :
        return onFlagChanged((ObservableBoolean) object, fieldId);
      case 4 :
        return onProgressChanged((ObservableFloat) object, fieldId);
      case 5 :
        return onDescChanged((ObservableField<String>) object, fieldId);
      case 6 :
        return onNameChanged((ObservableField<String>) object, fieldId);
      case 7 :
        return onSummaryChanged((ObservableField<CharSequence>) object, fieldId);
      case 8 :
        return onPriceChanged((ObservableField<String>) object, fieldId);
      case 9 :
        return onVisibleChanged((ObservableBoolean) object, fieldId);
      case 10 :
        return onCountChanged((ObservableField<String>) object, fieldId);
      case 11 :
        return onBadgeChanged((ObservableBoolean) object, fieldId);
      case 12 :
        return onArrowChanged((ObservableBoolean) object, fieldId);
      case 13 :
        return onMarkChanged((ObservableBoolean) object, fieldId);
      case 14 :
        return onTagChanged((ObservableField<CharSequence>) object, fieldId);
    }
    return false;
  }
  /**
   * Slot 0 holds model.imageUrl (see executeBindings), so this bit brings back both image loads.
   */
  private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
    // Observable fields report a change of their own value with field id 0. Any other id leaves
    // the flags alone and returns false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 1 holds model.earnText, which is shown in countText.
   */
  private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Only a whole-object change (field id 0) dirties the model. Property-specific notifications
   * from the model are ignored, so only its observable fields drive the individual views.
   */
  private boolean onModelChanged(ProductCellViewModel Model, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 3 holds model.hasFlag, which sets statusImage visibility.
   */
  private boolean onFlagChanged(ObservableBoolean Flag, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 4 holds model.discountRatio, which sets the buyProgress value.
   */
  private boolean onProgressChanged(ObservableFloat Progress, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 5 holds model.title, which is shown in nameText.
   */
  private boolean onDescChanged(ObservableField<String> Desc, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 6 holds model.emptyDescription, which is shown in descText.
   */
  private boolean onNameChanged(ObservableField<String> Name, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 7 holds model.desc, which drives the text of titleText and the visibility of
   * subtitleText.
   */
  private boolean onSummaryChanged(ObservableField<CharSequence> Summary, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 8 holds model.flagUrl, the image for statusImage.
   */
  private boolean onPriceChanged(ObservableField<String> Price, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 9 holds model.hasCoupon, which sets priceText visibility.
   */
  private boolean onVisibleChanged(ObservableBoolean Visible, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 10 holds model.couponText, which is shown in priceText.
   */
  private boolean onCountChanged(ObservableField<String> Count, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 11 holds model.showPlaceholder, which sets thumbImage visibility.
   */
  private boolean onBadgeChanged(ObservableBoolean emptyFlag, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 12 holds model.hasEarn, which sets countText visibility.
   */
  private boolean onArrowChanged(ObservableBoolean emptyFlag, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 13 holds model.emptyFlag, which switches five views at once.
   */
  private boolean onMarkChanged(ObservableBoolean emptyFlag, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 14 holds model.price, which is shown in tagText.
   */
  private boolean onTagChanged(ObservableField<CharSequence> Tag, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking the bits and zeroing them under the lock means a change that arrives during this pass
    // sets fresh bits and leads to another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // A local copy, so the whole pass reads one model even if setModel runs meanwhile.
    ProductCellViewModel model = this.model;
    java.lang.String modelImageUrl = null;
    java.lang.String modelEarnText = null;
    int modelHasFlagViewVISIBLEViewGONE = 0;
    float modelDiscountRatio = 0f;
    java.lang.String modelTitle = null;
    java.lang.String modelSecondaryText = null;
    java.lang.CharSequence modelDesc = null;
    int modelDescNotEmptyViewVISIBLEViewGONE = 0;
    java.lang.String modelFlagUrl = null;
    int modelHasCouponViewVISIBLEViewGONE = 0;
    java.lang.String modelCouponText = null;
    int modelShowPlaceholderViewVISIBLEViewGONE = 0;
    int modelHasEarnViewVISIBLEViewGONE = 0;
    int modelEmptyFlagViewVISIBLEViewGONE = 0;
    int modelEmptyFlagViewGONEViewVISIBLE = 0;
    java.lang.CharSequence modelPrice = null;

    // 0xffff covers all observer bits plus the full-pass bit, so a pass with none of them set
    // skips every read.
    if ((dirtyFlags & 0xffffL) != 0) {

        // Each mask joins the full-pass bit, the model bit 0x4 and one field bit. For example,
        // 0x8005 = 0x8000 | 0x4 | 0x1, so this runs on a full pass, a new model or an imageUrl
        // change, and not on a title change (0x20).
        if ((dirtyFlags & 0x8005L) != 0) {
                ObservableField<String> model_imageUrl = null;
                if (model != null) {
                    // read model.imageUrl
                    model_imageUrl = model.imageUrl;
                }
                // Re-registers slot 0 on whatever imageUrl field the current model holds, so a
                // replaced field object is observed instead of the old one. Null registers
                // nothing.
                updateRegistration(0, model_imageUrl);
                if (model_imageUrl != null) {
                    // read model.imageUrl.get()
                    modelImageUrl = model_imageUrl.get();
                }
        }
        if ((dirtyFlags & 0x8006L) != 0) {
                ObservableField<String> model_earnText = null;
                if (model != null) {
                    // read model.earnText
                    model_earnText = model.earnText;
                }
                updateRegistration(1, model_earnText);
                if (model_earnText != null) {
                    // read model.earnText.get()
                    modelEarnText = model_earnText.get();
                }
        }
        if ((dirtyFlags & 0x800cL) != 0) {
                ObservableBoolean model_hasFlag = null;
                if (model != null) {
                    // read model.hasFlag
                    model_hasFlag = model.hasFlag;
                }
                updateRegistration(3, model_hasFlag);
                boolean modelHasFlag = false;
                if (model_hasFlag != null) {
                    // read model.hasFlag.get()
                    modelHasFlag = model_hasFlag.get();
                }
            if((dirtyFlags & 0x800cL) != 0) {
                if(modelHasFlag) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
                // For example, with hasFlag false, or with no model or field, statusImage becomes
                // GONE.
                modelHasFlagViewVISIBLEViewGONE = ((modelHasFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8014L) != 0) {
                ObservableFloat model_discountRatio = null;
                if (model != null) {
                    // read model.discountRatio
                    model_discountRatio = model.discountRatio;
                }
                updateRegistration(4, model_discountRatio);
                if (model_discountRatio != null) {
                    // read model.discountRatio.get()
                    modelDiscountRatio = model_discountRatio.get();
                }
        }
        if ((dirtyFlags & 0x8024L) != 0) {
                ObservableField<String> model_title = null;
                if (model != null) {
                    // read model.title
                    model_title = model.title;
                }
                updateRegistration(5, model_title);
                if (model_title != null) {
                    // read model.title.get()
                    modelTitle = model_title.get();
                }
        }
        if ((dirtyFlags & 0x8044L) != 0) {
                ObservableField<String> model_secondaryText = null;
                if (model != null) {
                    // read model.emptyDescription
                    model_secondaryText = model.emptyDescription;
                }
                updateRegistration(6, model_secondaryText);
                if (model_secondaryText != null) {
                    // read model.emptyDescription.get()
                    modelSecondaryText = model_secondaryText.get();
                }
        }
        if ((dirtyFlags & 0x8084L) != 0) {
                ObservableField<CharSequence> model_desc = null;
                if (model != null) {
                    // read model.desc
                    model_desc = model.desc;
                }
                updateRegistration(7, model_desc);
                if (model_desc != null) {
                    // read model.desc.get()
                    modelDesc = model_desc.get();
                }
                // A null model, or a null desc field, leaves modelDesc null before this check.
                boolean modelDescNotEmpty = ValidationUtils.isNotEmpty(modelDesc);
            if((dirtyFlags & 0x8084L) != 0) {
                if(modelDescNotEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                modelDescNotEmptyViewVISIBLEViewGONE = ((modelDescNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8104L) != 0) {
                ObservableField<String> model_flagUrl = null;
                if (model != null) {
                    // read model.flagUrl
                    model_flagUrl = model.flagUrl;
                }
                updateRegistration(8, model_flagUrl);
                if (model_flagUrl != null) {
                    // read model.flagUrl.get()
                    modelFlagUrl = model_flagUrl.get();
                }
        }
        if ((dirtyFlags & 0x8204L) != 0) {
                ObservableBoolean model_hasCoupon = null;
                if (model != null) {
                    // read model.hasCoupon
                    model_hasCoupon = model.hasCoupon;
                }
                updateRegistration(9, model_hasCoupon);
                boolean modelHasCoupon = false;
                if (model_hasCoupon != null) {
                    // read model.hasCoupon.get()
                    modelHasCoupon = model_hasCoupon.get();
                }
            if((dirtyFlags & 0x8204L) != 0) {
                if(modelHasCoupon) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
                modelHasCouponViewVISIBLEViewGONE = ((modelHasCoupon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8404L) != 0) {
                ObservableField<String> model_couponText = null;
                if (model != null) {
                    // read model.couponText
                    model_couponText = model.couponText;
                }
                updateRegistration(10, model_couponText);
                if (model_couponText != null) {
                    // read model.couponText.get()
                    modelCouponText = model_couponText.get();
                }
        }
        if ((dirtyFlags & 0x8804L) != 0) {
                ObservableBoolean model_showPlaceholder = null;
                if (model != null) {
                    // read model.showPlaceholder
                    model_showPlaceholder = model.showPlaceholder;
                }
                updateRegistration(11, model_showPlaceholder);
                boolean modelShowPlaceholder = false;
                if (model_showPlaceholder != null) {
                    // read model.showPlaceholder.get()
                    modelShowPlaceholder = model_showPlaceholder.get();
                }
            if((dirtyFlags & 0x8804L) != 0) {
                if(modelShowPlaceholder) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                // thumbImage is VISIBLE only when showPlaceholder is true, and GONE when the model
                // or the field is null.
                modelShowPlaceholderViewVISIBLEViewGONE = ((modelShowPlaceholder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9004L) != 0) {
                ObservableBoolean model_hasEarn = null;
                if (model != null) {
                    // read model.hasEarn
                    model_hasEarn = model.hasEarn;
                }
                updateRegistration(12, model_hasEarn);
                boolean modelHasEarn = false;
                if (model_hasEarn != null) {
                    // read model.hasEarn.get()
                    modelHasEarn = model_hasEarn.get();
                }
            if((dirtyFlags & 0x9004L) != 0) {
                if(modelHasEarn) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                modelHasEarnViewVISIBLEViewGONE = ((modelHasEarn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xa004L) != 0) {
                ObservableBoolean model_emptyFlag = null;
                if (model != null) {
                    // read model.emptyFlag
                    model_emptyFlag = model.emptyFlag;
                }
                updateRegistration(13, model_emptyFlag);
                boolean modelEmptyFlag = false;
                if (model_emptyFlag != null) {
                    // read model.emptyFlag.get()
                    modelEmptyFlag = model_emptyFlag.get();
                }
            if((dirtyFlags & 0xa004L) != 0) {
                if(modelEmptyFlag) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
                // Two opposite visibilities come from one flag. When emptyFlag is true, badgeText,
                // arrowImage and descText show, while progressContainer and buyProgress are GONE.
                // When it is false, the reverse holds.
                modelEmptyFlagViewVISIBLEViewGONE = ((modelEmptyFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                modelEmptyFlagViewGONEViewVISIBLE = ((modelEmptyFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xc004L) != 0) {
                ObservableField<CharSequence> model_price = null;
                if (model != null) {
                    // read model.price
                    model_price = model.price;
                }
                updateRegistration(14, model_price);
                if (model_price != null) {
                    // read model.price.get()
                    modelPrice = model_price.get();
                }
        }
    }
    // batch finished

    if ((dirtyFlags & 0x8000L) != 0) {
        // The listener never changes, so it is attached only on a full pass.
        this.itemLayout.setOnClickListener(mCallback1);
    }

    if ((dirtyFlags & 0x8005L) != 0) {
        // Both images get the same URL. Only thumbImage's visibility differs.
        ImageBindingAdapters.bindImageUrl(this.coverImage, modelImageUrl);
        ImageBindingAdapters.bindImageUrl(this.thumbImage, modelImageUrl);
    }

    if ((dirtyFlags & 0x8804L) != 0) {
        this.thumbImage.setVisibility(modelShowPlaceholderViewVISIBLEViewGONE);
    }

    if ((dirtyFlags & 0x8084L) != 0) {
        // titleText shows model.desc, and subtitleText appears only when that text is non-empty.
        TextViewBindingAdapter.setText(this.titleText, modelDesc);
        this.subtitleText.setVisibility(modelDescNotEmptyViewVISIBLEViewGONE);
    }

    if ((dirtyFlags & 0xa004L) != 0) {
        // These five writes share the 0xa004 mask, so an emptyFlag change switches them together.
        this.progressContainer.setVisibility(modelEmptyFlagViewGONEViewVISIBLE);
        this.badgeText.setVisibility(modelEmptyFlagViewVISIBLEViewGONE);
        this.arrowImage.setVisibility(modelEmptyFlagViewVISIBLEViewGONE);
        this.buyProgress.setVisibility(modelEmptyFlagViewGONEViewVISIBLE);
        this.descText.setVisibility(modelEmptyFlagViewVISIBLEViewGONE);
    }

    if ((dirtyFlags & 0x8104L) != 0) {
        // Image loading for statusImage is separate from its visibility below, so a URL can be
        // loaded while the view stays GONE.
        ImageBindingAdapters.bindImageUrl(this.statusImage, modelFlagUrl);
    }

    if ((dirtyFlags & 0x800cL) != 0) {
        this.statusImage.setVisibility(modelHasFlagViewVISIBLEViewGONE);
    }

    if ((dirtyFlags & 0x8024L) != 0) {
        TextViewBindingAdapter.setText(this.nameText, modelTitle);
    }

    if ((dirtyFlags & 0x8014L) != 0) {
        // Gets 0f when the model or discountRatio is null.
        this.buyProgress.setProgress(modelDiscountRatio);
    }

    if ((dirtyFlags & 0x8044L) != 0) {
        TextViewBindingAdapter.setText(this.descText, modelSecondaryText);
    }

    if ((dirtyFlags & 0x8404L) != 0) {
        // priceText text and visibility come from different fields (couponText and hasCoupon),
        // each with its own bit.
        TextViewBindingAdapter.setText(this.priceText, modelCouponText);
    }

    if ((dirtyFlags & 0x8204L) != 0) {
        this.priceText.setVisibility(modelHasCouponViewVISIBLEViewGONE);
    }

    if ((dirtyFlags & 0x8006L) != 0) {
        // countText text and visibility come from earnText and hasEarn.
        TextViewBindingAdapter.setText(this.countText, modelEarnText);
    }

    if ((dirtyFlags & 0x9004L) != 0) {
        this.countText.setVisibility(modelHasEarnViewVISIBLEViewGONE);
    }

    if ((dirtyFlags & 0xc004L) != 0) {
        // model.price is a CharSequence, so styled text reaches tagText as given.
        TextViewBindingAdapter.setText(this.tagText, modelPrice);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // model
    ProductCellViewModel model = this.model;
    // model != null
    boolean modelJavaLangObjectNull = false;

    // Checks the local copy, so a click before setModel, or after setModel(null), does nothing.
    modelJavaLangObjectNull = (model) != (null);
    if (modelJavaLangObjectNull) {
        // Passes the clicked view, which is itemLayout, to the model.
        model.onItemClick(callbackArg_0);
    }
  }
  /**
   * Creates a binding over a view that is already inflated.
   */
  @NonNull
  public static HmItemBlockTodayListBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag. A view from any other layout, or with no tag, fails
    // with a RuntimeException that shows the tag found.
    if (!"layout/hm_item_block_today_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new HmItemBlockTodayListBinding(bindingComponent, view);
  }
}
