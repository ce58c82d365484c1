/*
 * Binds a BlockItemViewModel to a nine-view list row, where each displayed value is its own
 * observable field on the item. The item and ten of its fields each occupy one observer slot, and
 * a notification in slot n sets dirty bit 1<<n, while invalidateAll sets 0x800. executeBindings
 * re-reads a field only when that field's own bit, the item bit 0x2 or 0x800 is set. Each field it
 * reads is re-registered in its slot, and the text, image URL or visibility that depends on it is
 * written under the same mask. Clicks on the root go to the current item's onItemClick.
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

import com.garledex.huamao.base.binding.ImageBindingAdapters;
import com.garledex.huamao.module.common.blocks.list.BlockItemViewModel;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.AspectRateImageView;
import com.garledex.huamao.widget.LayerFrameLayout;
import com.garledex.huamao.widget.RoundAspectRateImageView;

public class ItemBlockListBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final LayerFrameLayout root;
    /**
     * image shows item.imageUrl and is visible only while item.showImageOnly is true; thumb shows
     * the same URL, and rateImage shows item.flagUrl while item.hasFlag is true.
     */
    public final RoundAspectRateImageView image;
    private final RoundAspectRateImageView thumb;
    private final AspectRateImageView rateImage;
    /**
     * desc shows couponText and is visible while hasCoupon is true; extra works the same way with
     * fanliText and hasFanli. label shows the description, and badge is visible only when that
     * description is not empty.
     */
    public final TextView desc;
    private final TextView title;
    private final TextView badge;
    private final TextView label;
    public final TextView extra;
    private final View.OnClickListener clickListener;
    // variables
    private BlockItemViewModel item;

    // bits 0-10 mark changed observables, bit 11 forces a full rebind
    private long dirtyFlags = -1L;

    public ItemBlockListBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven observer slots, numbered 0 to 10 as in onFieldChange.
        super(bindingComponent, root, 11);
        // Collects 9 bound views with no id map: the root at index 0, the image at 8, and the rest
        // at 1 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.root = (LayerFrameLayout) bindings[0];
        this.root.setTag(null);
        this.image = (RoundAspectRateImageView) bindings[8];
        this.image.setTag(null);
        this.thumb = (RoundAspectRateImageView) bindings[1];
        this.thumb.setTag(null);
        this.rateImage = (AspectRateImageView) bindings[2];
        this.rateImage.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        this.badge = (TextView) bindings[6];
        this.badge.setTag(null);
        this.label = (TextView) bindings[7];
        this.label.setTag(null);
        this.desc = (TextView) bindings[4];
        this.desc.setTag(null);
        this.extra = (TextView) bindings[5];
        this.extra.setTag(null);
        setRootTag(root);

        // A single listener with source id 1; executeBindings attaches it to the root.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings contains 0x800, so this one bit forces every field to
            // be read and every view to be written, including the root's click listener.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Id 9 is the only accepted variable; other ids return false.
            case 9:
                setItem((BlockItemViewModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(BlockItemViewModel Item) {
        // The item uses slot 1 and bit 0x2, not slot 0, because slot 0 belongs to item.imageUrl.
        updateRegistration(1, Item);
        this.item = Item;
        synchronized (this) {
            // Bit 0x2 is part of every per-field mask, so a new item makes the next pass read and
            // register all ten of its fields.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; each case casts to the type
        // stored in that slot and sets bit 1<<slot, from imageUrl in slot 0 (0x1) to fanliText in
        // slot 10 (0x400).
        switch (localFieldId) {
            case 0:
                return onIconChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onItemChanged((BlockItemViewModel) object, fieldId);
            case 2:
                return onShowTagIconChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onNameChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 4:
                return onDescriptionChanged((android.databinding.ObservableField<CharSequence>) object, fieldId);
            case 5:
                return onTagIconChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 6:
                return onShowCouponChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onCouponChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 8:
                return onShowImageChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 9:
                return onShowFanliChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 10:
                return onFanliChanged((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onIconChanged(android.databinding.ObservableField<String> Icon, int fieldId) {
        // Every handler below follows one rule: fieldId 0 sets the slot's bit and returns true,
        // and any other id returns false without marking anything.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onItemChanged(BlockItemViewModel item, int fieldId) {
        // Notifications on the item itself only count for fieldId 0. The displayed values come
        // from its observable fields, each heard in its own slot.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, bit 0x4: affects only rateImage's visibility.
     */
    private boolean onShowTagIconChanged(android.databinding.ObservableBoolean ShowTagIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, bit 0x8: affects only the title text.
     */
    private boolean onNameChanged(android.databinding.ObservableField<String> Name, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, bit 0x10: affects label's text and badge's visibility together.
     */
    private boolean onDescriptionChanged(android.databinding.ObservableField<CharSequence> Description, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, bit 0x20: affects only the URL loaded into rateImage.
     */
    private boolean onTagIconChanged(android.databinding.ObservableField<String> TagIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6, bit 0x40: affects desc's visibility but not its text.
     */
    private boolean onShowCouponChanged(android.databinding.ObservableBoolean ShowCoupon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, bit 0x80: affects desc's text but not its visibility.
     */
    private boolean onCouponChanged(android.databinding.ObservableField<String> Coupon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8, bit 0x100: affects only image's visibility.
     */
    private boolean onShowImageChanged(android.databinding.ObservableBoolean ShowImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9, bit 0x200: affects extra's visibility; slot 10 (bit 0x400) below affects its text.
     */
    private boolean onShowFanliChanged(android.databinding.ObservableBoolean ShowFanli, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFanliChanged(android.databinding.ObservableField<String> Fanli, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits under the lock, so changes that arrive while views are
            // written remain pending for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> icon = null;
        BlockItemViewModel item = this.item;
        // Each local is filled only inside its mask's block, and every view write below uses that
        // same mask, so nothing is written that this pass did not compute.
        String nameGet = null;
        int showTagIconViewVISIBLEViewGONE = 0;
        String iconGet = null;
        String couponGet = null;
        CharSequence descriptionGet = null;
        int descriptionNotEmptyViewVISIBLEViewGONE = 0;
        String fanliGet = null;
        int showCouponViewVISIBLEViewGONE = 0;
        String tagIconGet = null;
        int showFanliViewVISIBLEViewGONE = 0;
        int showImageViewVISIBLEViewGONE = 0;

        // 0xfff covers bits 0 to 11, so any pending change enters the read phase.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Each block's mask joins three bits: its own field bit (here 0x1), the item bit 0x2
            // and the full-rebind bit 0x800.
            if ((dirtyFlags & 0x803L) != 0) {
                // read item.imageUrl
                if (item != null) {
                    icon = item.imageUrl;
                }
                // Re-registers slot 0 on the current item's imageUrl, so its next change sets bit
                // 0x1. Passing null, when the item or field is missing, leaves the slot watching
                // nothing.
                updateRegistration(0, icon);

                if (icon != null) {
                    // read item.imageUrl.get()
                    iconGet = icon.get();
                }
            }
            if ((dirtyFlags & 0x806L) != 0) {
                ObservableBoolean showTagIcon = null;
                // read item.hasFlag
                if (item != null) {
                    showTagIcon = item.hasFlag;
                }
                // Registers slot 2 on the current item's hasFlag, or on nothing when it is null.
                updateRegistration(2, showTagIcon);

                boolean showTagIconGet = false;
                // A missing item or hasFlag counts as false, which gives View.GONE for rateImage.
                if (showTagIcon != null) {
                    showTagIconGet = showTagIcon.get();
                }
                if ((dirtyFlags & 0x806L) != 0) {
                    if (showTagIconGet) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }

                // read item.hasFlag.get() ? View.VISIBLE : View.GONE
                showTagIconViewVISIBLEViewGONE = showTagIconGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x80aL) != 0) {
                ObservableField<String> name = null;
                // read item.title
                if (item != null) {
                    name = item.title;
                }
                // Slot 3 follows the current item's title field.
                updateRegistration(3, name);

                if (name != null) {
                    // read item.title.get()
                    nameGet = name.get();
                }
            }
            if ((dirtyFlags & 0x812L) != 0) {
                ObservableField<CharSequence> description = null;
                // read item.description
                if (item != null) {
                    description = item.description;
                }
                // Slot 4 follows the current item's description field.
                updateRegistration(4, description);

                // A null description is passed to ValidationUtils.isNotEmpty as null, and label
                // receives null as its text.
                if (description != null) {
                    // read item.description.get()
                    descriptionGet = description.get();
                }

                // read ValidationUtils.isNotEmpty(item.description.get())
                boolean descriptionNotEmpty = ValidationUtils.isNotEmpty(descriptionGet);
                if ((dirtyFlags & 0x812L) != 0) {
                    if (descriptionNotEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // read ValidationUtils.isNotEmpty(item.description.get()) ? View.VISIBLE : View.GONE
                descriptionNotEmptyViewVISIBLEViewGONE = descriptionNotEmpty ? View.VISIBLE : View.GONE;
            }
            // Example: when only flagUrl fires, bit 0x20 is set. 0x20 & 0x822 is non-zero, so the
            // URL is re-read here. 0x20 & 0x806 is zero, so rateImage's visibility is left as it
            // was.
            if ((dirtyFlags & 0x822L) != 0) {
                ObservableField<String> tagIcon = null;
                // read item.flagUrl
                if (item != null) {
                    tagIcon = item.flagUrl;
                }
                updateRegistration(5, tagIcon);

                if (tagIcon != null) {
                    // read item.flagUrl.get()
                    tagIconGet = tagIcon.get();
                }
            }
            if ((dirtyFlags & 0x842L) != 0) {
                ObservableBoolean showCoupon = null;
                // read item.hasCoupon
                if (item != null) {
                    showCoupon = item.hasCoupon;
                }
                // Slot 6 follows hasCoupon; a null item or field counts as false and hides desc.
                updateRegistration(6, showCoupon);

                boolean showCouponGet = false;
                if (showCoupon != null) {
                    showCouponGet = showCoupon.get();
                }
                if ((dirtyFlags & 0x842L) != 0) {
                    if (showCouponGet) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }

                // read item.hasCoupon.get() ? View.VISIBLE : View.GONE
                showCouponViewVISIBLEViewGONE = showCouponGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x882L) != 0) {
                ObservableField<String> coupon = null;
                // read item.couponText
                if (item != null) {
                    coupon = item.couponText;
                }
                // Slot 7 follows couponText, the text written to desc.
                updateRegistration(7, coupon);

                if (coupon != null) {
                    // read item.couponText.get()
                    couponGet = coupon.get();
                }
            }
            if ((dirtyFlags & 0x902L) != 0) {
                ObservableBoolean showImage = null;
                // read item.showImageOnly
                if (item != null) {
                    showImage = item.showImageOnly;
                }
                // Slot 8 follows showImageOnly; a missing value hides the image.
                updateRegistration(8, showImage);

                boolean showImageGet = false;
                if (showImage != null) {
                    showImageGet = showImage.get();
                }
                if ((dirtyFlags & 0x902L) != 0) {
                    if (showImageGet) {
                        dirtyFlags = 0x20000L | dirtyFlags;
                    } else {
                        dirtyFlags = 0x10000L | dirtyFlags;
                    }
                }

                // read item.showImageOnly.get() ? View.VISIBLE : View.GONE
                showImageViewVISIBLEViewGONE = showImageGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa02L) != 0) {
                ObservableBoolean showFanli = null;
                // read item.hasFanli
                if (item != null) {
                    showFanli = item.hasFanli;
                }
                // Slot 9 follows hasFanli; a missing value hides extra.
                updateRegistration(9, showFanli);

                boolean showFanliGet = false;
                if (showFanli != null) {
                    showFanliGet = showFanli.get();
                }
                if ((dirtyFlags & 0xa02L) != 0) {
                    if (showFanliGet) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // read item.hasFanli.get() ? View.VISIBLE : View.GONE
                showFanliViewVISIBLEViewGONE = showFanliGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableField<String> fanli = null;
                // read item.fanliText
                if (item != null) {
                    fanli = item.fanliText;
                }
                // Slot 10 follows fanliText, the text written to extra.
                updateRegistration(10, fanli);

                if (fanli != null) {
                    // read item.fanliText.get()
                    fanliGet = fanli.get();
                }
            }
        }
        // The root's click listener only needs attaching once, so it depends on the full-rebind
        // bit alone.
        if ((dirtyFlags & 0x800L) != 0) {
            this.root.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            this.image.setVisibility(showImageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            // Both image and thumb receive the same imageUrl value, which is passed on as is, even
            // when null.
            ImageBindingAdapters.bindImageUrl(this.image, iconGet);
            ImageBindingAdapters.bindImageUrl(this.thumb, iconGet);
        }
        if ((dirtyFlags & 0x822L) != 0) {
            ImageBindingAdapters.bindImageUrl(this.rateImage, tagIconGet);
        }
        if ((dirtyFlags & 0x806L) != 0) {
            this.rateImage.setVisibility(showTagIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80aL) != 0) {
            TextViewBindingAdapter.setText(this.title, nameGet);
        }
        if ((dirtyFlags & 0x812L) != 0) {
            // Both writes share mask 0x812 because both come from description. Example: a
            // description change sets 0x10, which refreshes badge and label while 0x10 & 0x80a = 0
            // leaves the title untouched.
            this.badge.setVisibility(descriptionNotEmptyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.label, descriptionGet);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            // Example: a change to couponText alone sets 0x80 and rewrites desc's text, while 0x80
            // & 0x842 = 0 keeps its current visibility.
            TextViewBindingAdapter.setText(this.desc, couponGet);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            this.desc.setVisibility(showCouponViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // extra's text and visibility use separate masks, 0xc02 and 0xa02, so either can
            // change without the other being rewritten.
            TextViewBindingAdapter.setText(this.extra, fanliGet);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            this.extra.setVisibility(showFanliViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // localize variables for thread safety
        com.garledex.huamao.module.common.blocks.list.BlockItemViewModel item = this.item;

        // The item is read at click time, so a replaced item receives later clicks and a null item
        // ignores them.
        boolean itemNonNull = (item) != (null);
        if (itemNonNull) {
            item.onItemClick(callbackArg);
        }
    }

    public static ItemBlockListBinding bind(View view, DataBindingComponent component) {
        // Binding is refused unless the view carries this layout's tag; the exception reports the
        // tag it found.
        if (!"layout/tf_item_block_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        ItemBlockListBinding binding = new ItemBlockListBinding(component, view);
        return binding;
    }
}
