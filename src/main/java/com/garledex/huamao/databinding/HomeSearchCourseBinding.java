/*
 * Keeps one search-result course row in step with a CourseItemViewModel. It watches the model and
 * four of its observable fields, and each change sets a dirty bit. On the next rebind only the
 * affected values are copied into the image view and the tip text. setViewModel or a field change
 * sets bits and asks for a rebind; executeBindings takes and clears the bits under the instance
 * lock, re-registers each field it reads and pushes values to the views. The showImage flag gives
 * the image and the tip opposite visibilities, and a tap on the root calls the model's
 * onCourseClick.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garledex.huamao.BR;
import com.garledex.huamao.base.binding.ImageBindingAdapters;
import com.garledex.huamao.module.search.home.CourseItemViewModel;
import com.garledex.huamao.widget.AspectRateImageView;

/**
 * Binds one search-tutorial row to CourseItemViewModel: the course image (url and scale) when
 * showImage is set, otherwise the text tip. A tap on the row opens the course.
 * Bits: 0x1 model (slot 0), 0x2 imageUrl (slot 1), 0x4 imageScale (slot 2), 0x8 showImage (slot 3), 0x10 tip (slot 4), 0x20 full invalidate.
 */
public class HomeSearchCourseBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray = null;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final AspectRateImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener callback1;
    @Nullable
    private CourseItemViewModel viewModel;
    /**
     * Pending change bits. They start with every bit set, but the constructor's invalidateAll
     * narrows them to 0x20 before any binding runs. Every read and write here holds this
     * instance's lock.
     */
    private long dirtyFlags = -1L;

    public HomeSearchCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observation slots, one per bit from 0x1 to 0x10; mapBindings then collects the
        // three tagged views, the root frame, the image and the tip text.
        super(bindingComponent, root, 5);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AspectRateImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The listener has to exist before invalidateAll, because the 0x20 pass that call
        // schedules is what attaches it to the root.
        callback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a full rebind replaces whatever bits were pending,
                // since 0x20 appears in every mask that executeBindings tests.
                dirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 9 :
                setViewModel((CourseItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CourseItemViewModel viewModel) {
        // Slot 0 observes the model object itself, and passing null drops that observation. A
        // whole-object change on the model later marks 0x1, which re-reads every field.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners on this binding see the swap. The rebind is then requested whether or not any
        // value actually differs.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public CourseItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((CourseItemViewModel) object, fieldId);
            case 1 :
                return onViewModelImageUrlChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onViewModelImageScaleChanged((ObservableFloat) object, fieldId);
            case 3 :
                return onViewModelShowImageChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onViewModelTipChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(CourseItemViewModel object, int fieldId) {
        // Only a whole-object notification (BR._all) counts. A change reported for a single
        // property id is ignored and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelImageUrlChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelImageScaleChanged(ObservableFloat object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelShowImageChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelTipChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock before any view is touched. A change that
        // arrives mid-binding therefore sets fresh bits and schedules another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CourseItemViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelImageUrl = null;
        java.lang.String viewModelImageUrlGet = null;
        ObservableFloat viewModelImageScale = null;
        float viewModelImageScaleGet = 0f;
        ObservableBoolean viewModelShowImage = null;
        boolean viewModelShowImageGet = false;
        ObservableField<String> viewModelTip = null;
        java.lang.String viewModelTipGet = null;

        // 0x23 is full invalidate, imageUrl or model. A new model (0x1) re-reads all four fields,
        // because every mask below includes 0x1.
        if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.imageUrl;
                }
                // Re-registering slot 1 on each read moves the observer onto the field object the
                // current model holds; with no model the slot is given null and the url stays
                // null.
                updateRegistration(1, viewModelImageUrl);

                if (viewModelImageUrl != null) {
                    // read viewModel.imageUrl.get()
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
        }

        if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageScale
                    viewModelImageScale = viewModel.imageScale;
                }
                updateRegistration(2, viewModelImageScale);

                // With no model or no imageScale field, the scale stays 0f and is still handed to
                // bindAspectRate.
                if (viewModelImageScale != null) {
                    // read viewModel.imageScale.get()
                    viewModelImageScaleGet = viewModelImageScale.get();
                }
        }

        // Example: only showImage fires, so the flags are 0x8. Mask 0x29 matches while 0x23, 0x25
        // and 0x31 do not, so the url, scale and tip views keep their last values.
        if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showImage
                    viewModelShowImage = viewModel.showImage;
                }
                updateRegistration(3, viewModelShowImage);

                if (viewModelShowImage != null) {
                    // read viewModel.showImage.get()
                    viewModelShowImageGet = viewModelShowImage.get();
                }
        }

        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tip
                    viewModelTip = viewModel.tip;
                }
                updateRegistration(4, viewModelTip);

                if (viewModelTip != null) {
                    // read viewModel.tip.get()
                    viewModelTipGet = viewModelTip.get();
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {
                ImageBindingAdapters.bindImageUrl(this.mboundView1, viewModelImageUrlGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {
                ImageBindingAdapters.bindAspectRate(this.mboundView1, viewModelImageScaleGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {
                // When showImage is true the image is VISIBLE and, further down, the tip is GONE.
                // When it is false or missing the reverse holds, so the tip is what shows by
                // default.
                this.mboundView1.setVisibility(viewModelShowImageGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTipGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {
                this.mboundView2.setVisibility(viewModelShowImageGet ? View.GONE : View.VISIBLE);
        }
        // The listener is attached only on a full invalidate. It reads the model at tap time, so
        // swapping models later needs no re-attach.
        if ((dirtyFlags & 0x20L) != 0) {
                this.mboundView0.setOnClickListener(callback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                CourseItemViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCourseClick();
                }
                break;
            }
        }
    }

    @NonNull
    public static HomeSearchCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/hm_home_search_course_0".equals(view.getTag())) {
            return new HomeSearchCourseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
