/*
 * Binds a CarouselViewModel to a small layout. The image shows the string held in the model's
 * observable title, and the close button forwards clicks to the model's onMoreClick. Two things
 * are observed: the model in slot 0 and its title field in slot 1, each setting its own dirty bit,
 * while invalidateAll sets a third bit that also attaches the click listener. executeBindings
 * takes and clears the bits under the object lock, points the title registration at the current
 * model's title, and rebinds the image. The banner pager and frame are found and exposed but never
 * bound here.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.binding.ImageBindingAdapters;
import com.garledex.huamao.module.common.block.CarouselViewModel;
import com.garledex.huamao.widget.AspectRateImageView;
import com.garledex.huamao.widget.bannerpager.BannerPager;

public class BlockCloseBannerBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These two views are located by resource id rather than by binding tag: the frame lands at
     * index 3 and the banner at index 4, and unlike the other views their tags are not cleared.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_block_fram_title, 3);
        sViewsWithIds.put(R.id.bp_block_banner, 4);
    }

    public final BannerPager banner;
    public final FrameLayout blockFrame;
    // views
    public final android.widget.LinearLayout root;
    // variables
    private CarouselViewModel viewModel;
    // dirty flag
    private long dirtyFlags = -1;

    public BlockCloseBannerBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 holds the model and 1 holds its title field.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.banner = (com.garledex.huamao.widget.bannerpager.BannerPager) bindings[4];
        this.blockFrame = (android.widget.FrameLayout) bindings[3];
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.image = (com.garledex.huamao.widget.AspectRateImageView) bindings[1];
        this.image.setTag(null);
        this.closeButton = (android.widget.ImageView) bindings[2];
        this.closeButton.setTag(null);
        // Inside the constructor, root names the parameter, which shadows the field of the same
        // name.
        setRootTag(root);
        // listeners
        closeClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit meanings: 0x4 is a full rebind including the listener, 0x1 a model change, and
            // 0x2 a title change.
            dirtyFlags = 0x4L;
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
            case 9:
                setViewModel((CarouselViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(CarouselViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CarouselViewModel) object, fieldId);
            case 1:
                // Slot 1 is only ever registered with the model's ObservableField<String> title,
                // which is what this cast relies on.
                return onChangeTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(CarouselViewModel ViewModel, int fieldId) {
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

    private boolean onChangeTitle(android.databinding.ObservableField<java.lang.String> Title, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CarouselViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;

        // 0x7 means any of the three bits is set. Example: title.set fires, onChangeTitle adds
        // 0x2, and this pass re-reads the title and rebinds the image; the listener is not
        // reattached because 0x4 is clear.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                viewModelTitle = viewModel.title;
            }
            // Registering on every pass moves observation from a previous model's title to the
            // current one's; with no model it is called with null.
            updateRegistration(1, viewModelTitle);


            if (viewModelTitle != null) {
                // read viewModel.title.get()
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The title's current value is passed as the image URL, and it is null when there is
            // no model or no title field.
            ImageBindingAdapters.bindImageUrl(this.image, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(closeClickCallback);
        }
    }

    /**
     * Only one callback exists (id 1), so sourceId is not checked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.garledex.huamao.module.common.block.CarouselViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onMoreClick();
        }
    }

    public static BlockCloseBannerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is the receiver of equals, so a null tag gives false and leads to the
        // RuntimeException instead of a NullPointerException.
        if (!"layout/tf_block_10_close_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BlockCloseBannerBinding(bindingComponent, view);
    }

    // views
    private final AspectRateImageView image;
    private final ImageView closeButton;
    /**
     * Created in the constructor with id 1 and attached to the close button only on a full rebind.
     */
    private final android.view.View.OnClickListener closeClickCallback;
}
