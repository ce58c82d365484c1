/*
 * Binds the login screen's 21 views to a LoginViewModel: the constructor finds the views,
 * executeBindings copies the model's observable fields into them, and clicks on eight views are
 * passed back to model methods. Each of the model's eleven observable fields is registered under a
 * slot from 0 to 10. A change to one sets that slot's bit in dirtyFlags through onFieldChange, and
 * the next executeBindings pass refreshes only the views that depend on a set bit. setViewModel
 * sets bit 0x800 and invalidateAll sets bit 0x1000, and either one makes the pass re-read every
 * field. Every read and write of dirtyFlags is synchronized on the binding.
 */
package com.garledex.huamao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.module.login.LoginViewModel;
import com.garledex.huamao.widget.CleanableEditText;
import com.garledex.huamao.widget.RoundedTextView;

public class ActivityLoginBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null here, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps the two logo images' resource ids to binding indices 19 and 20, so mapBindings finds
     * them by id rather than by binding tag; that is why the constructor clears no tag on them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CleanableEditText accountEdit;
    @NonNull
    public final CleanableEditText passwordEdit;
    @NonNull
    public final CleanableEditText codeEdit;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView nameImage;
    @NonNull
    private final FrameLayout touchArea;
    @NonNull
    private final TextView loginButton;
    @NonNull
    private final RoundedTextView sendCodeButton;
    @NonNull
    private final RoundedTextView agreeButton;
    @NonNull
    private final RoundedTextView registerButton;
    @NonNull
    private final ImageView clearButton;
    @NonNull
    private final RoundedTextView loginTypeButton;
    @NonNull
    private final FrameLayout passwordLayout;
    @NonNull
    private final ImageView eyeImage;
    @NonNull
    private final TextView titleText;
    @NonNull
    public final LinearLayout thirdPartyLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final LinearLayout agreementLayout;
    @NonNull
    public final LinearLayout codeLayout;
    @NonNull
    public final TextView forgotPasswordText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    private final View.OnClickListener clearClickListener;
    @NonNull
    private final View.OnClickListener loginTypeClickListener;
    @NonNull
    private final View.OnClickListener forgotClickListener;
    @NonNull
    private final View.OnClickListener registerClickListener;
    @NonNull
    private final View.OnClickListener sendCodeClickListener;
    @NonNull
    private final View.OnClickListener agreeClickListener;
    @NonNull
    private final View.OnClickListener eyeClickListener;
    @NonNull
    private final View.OnClickListener loginClickListener;
    /**
     * Read at bind time and again at each click. Null is allowed: the next pass binds false, null
     * text and zero padding, and clicks do nothing.
     */
    @Nullable
    private LoginViewModel viewModel;
    /**
     * Bits 0x1 to 0x400 mark slots 0 to 10 as changed, 0x800 marks a new view model and 0x1000 a
     * full invalidation. The starting value -1 reports pending bindings until the constructor's
     * invalidateAll narrows it to 0x1000.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_login_logo, 19);
        sViewsWithIds.put(R.id.iv_login_name, 20);
    }

    /**
     * The 11 passed to super is the number of observable slots later used by updateRegistration;
     * mapBindings returns an array of 21 views by binding index, where index 0 is the root
     * ScrollView.
     */
    public ActivityLoginBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 11);
        final Object[] bindings = mapBindings(component, root, 21, sIncludes, sViewsWithIds);
        this.accountEdit = (CleanableEditText) bindings[17];
        // Each view found through its binding tag has that tag cleared once it is stored;
        // logoImage and nameImage, found by id, keep theirs.
        this.accountEdit.setTag(null);
        this.passwordEdit = (CleanableEditText) bindings[10];
        this.passwordEdit.setTag(null);
        this.codeEdit = (CleanableEditText) bindings[11];
        this.codeEdit.setTag(null);
        this.logoImage = (ImageView) bindings[19];
        this.nameImage = (ImageView) bindings[20];
        this.touchArea = (FrameLayout) bindings[1];
        this.touchArea.setTag(null);
        this.loginButton = (TextView) bindings[12];
        this.loginButton.setTag(null);
        this.sendCodeButton = (RoundedTextView) bindings[13];
        this.sendCodeButton.setTag(null);
        this.agreeButton = (RoundedTextView) bindings[15];
        this.agreeButton.setTag(null);
        this.registerButton = (RoundedTextView) bindings[18];
        this.registerButton.setTag(null);
        this.clearButton = (ImageView) bindings[3];
        this.clearButton.setTag(null);
        this.loginTypeButton = (RoundedTextView) bindings[5];
        this.loginTypeButton.setTag(null);
        this.passwordLayout = (FrameLayout) bindings[6];
        this.passwordLayout.setTag(null);
        this.eyeImage = (ImageView) bindings[7];
        this.eyeImage.setTag(null);
        this.titleText = (TextView) bindings[9];
        this.titleText.setTag(null);
        this.thirdPartyLayout = (LinearLayout) bindings[16];
        this.thirdPartyLayout.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.agreementLayout = (LinearLayout) bindings[8];
        this.agreementLayout.setTag(null);
        this.codeLayout = (LinearLayout) bindings[14];
        this.codeLayout.setTag(null);
        this.forgotPasswordText = (TextView) bindings[4];
        this.forgotPasswordText.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the root later.
        setRootTag(root);
        // Each listener carries a flag from 1 to 8 that _internalCallbackOnClick switches on; the
        // flags do not follow field order, e.g. loginClickListener is 5 and registerClickListener
        // is 8.
        this.clearClickListener = new OnClickListener(this, 1);
        this.loginTypeClickListener = new OnClickListener(this, 3);
        this.forgotClickListener = new OnClickListener(this, 2);
        this.registerClickListener = new OnClickListener(this, 8);
        this.sendCodeClickListener = new OnClickListener(this, 6);
        this.agreeClickListener = new OnClickListener(this, 7);
        this.eyeClickListener = new OnClickListener(this, 4);
        this.loginClickListener = new OnClickListener(this, 5);
        // Needed so the first pass binds everything, including the click listeners, which are
        // attached only when bit 0x1000 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4096L;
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
        // 10 is the variable id of the view model
        if (variableId == 10) {
            this.setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x800 makes the next pass re-read every field from the new model and move each slot's
     * registration onto its observables. The click listeners need no re-attaching because they
     * look up this.viewModel at click time.
     */
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2048L;
        }
        // Tells observers of this binding that variable 10 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean rebind = true;
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 showDialog,
        // 1 submitEnabled, 2 showWechat, 3 buttonText, 4 codeButtonEnabled, 5 codeButtonText,
        // 6 verifyCodeMargin, 7 title, 8 showLoginButton, 9 passwordValid, 10 wechatMode.
        // Returning false requests no rebind.
        switch (localFieldId) {
            case 0:
                rebind = this.onAccountValidChanged((ObservableBoolean) object, fieldId);
                break;
            case 1:
                rebind = this.onLoginTypeChanged((ObservableBoolean) object, fieldId);
                break;
            case 2:
                rebind = this.onAgreementChanged((ObservableBoolean) object, fieldId);
                break;
            case 3:
                rebind = this.onAccountTextChanged((ObservableField<String>) object, fieldId);
                break;
            case 4:
                rebind = this.onPasswordVisibleChanged((ObservableBoolean) object, fieldId);
                break;
            case 5:
                rebind = this.onPasswordTextChanged((ObservableField<String>) object, fieldId);
                break;
            case 6:
                rebind = this.onPaddingChanged((ObservableInt) object, fieldId);
                break;
            case 7:
                rebind = this.onCodeTextChanged((ObservableField<String>) object, fieldId);
                break;
            case 8:
                rebind = this.onSendCodeEnabledChanged((ObservableBoolean) object, fieldId);
                break;
            case 9:
                rebind = this.onRegisterEnabledChanged((ObservableBoolean) object, fieldId);
                break;
            case 10:
                rebind = this.onLoadingChanged((ObservableBoolean) object, fieldId);
                break;
            default:
                rebind = false;
                break;
        }
        return rebind;
    }

    // field id 0 means the whole observable changed
    private boolean onAccountValidChanged(ObservableBoolean observableBoolean, int fieldId) {
        boolean rebind = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                break;
            default:
                rebind = false;
                break;
        }
        return rebind;
    }

    /**
     * Slot 1 (submitEnabled) sets bit 0x2, which refreshes loginButton's enabled state.
     */
    private boolean onLoginTypeChanged(ObservableBoolean observableBoolean, int fieldId) {
        boolean rebind = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                break;
            default:
                rebind = false;
                break;
        }
        return rebind;
    }

    /**
     * Slot 2 (showWechat) sets bit 0x4, which refreshes thirdPartyLayout's visibility.
     */
    private boolean onAgreementChanged(ObservableBoolean observableBoolean, int fieldId) {
        boolean rebind = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                break;
            default:
                rebind = false;
                break;
        }
        return rebind;
    }

    /**
     * Slot 3 (buttonText) sets bit 0x8, which refreshes loginButton's text.
     */
    private boolean onAccountTextChanged(ObservableField<String> observableField, int fieldId) {
        boolean rebind = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                break;
            default:
                rebind = false;
                break;
        }
        return rebind;
    }

    /**
     * Slot 4 (codeButtonEnabled) sets bit 0x10, which refreshes sendCodeButton's enabled state.
     */
    private boolean onPasswordVisibleChanged(ObservableBoolean observableBoolean, int fieldId) {
        boolean rebind = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }
                break;
            default:
                rebind = false;
                break;
        }
        return rebind;
    }

    /**
     * Slot 5 (codeButtonText) sets bit 0x20, which refreshes sendCodeButton's text.
     */
    private boolean onPasswordTextChanged(ObservableField<String> observableField, int fieldId) {
        boolean rebind = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 32L;
                }
                break;
            default:
                rebind = false;
                break;
        }
        return rebind;
    }

    /**
     * Slot 6 (verifyCodeMargin) sets bit 0x40, which refreshes the right padding of accountEdit
     * and passwordEdit.
     */
    private boolean onPaddingChanged(ObservableInt observableInt, int fieldId) {
        boolean rebind = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 64L;
                }
                break;
            default:
                rebind = false;
                break;
        }
        return rebind;
    }

    /**
     * Slot 7 (title) sets bit 0x80, which refreshes titleText.
     */
    private boolean onCodeTextChanged(ObservableField<String> observableField, int fieldId) {
        boolean rebind = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 128L;
                }
                break;
            default:
                rebind = false;
                break;
        }
        return rebind;
    }

    /**
     * Slot 8 (showLoginButton) sets bit 0x100, which refreshes codeLayout's visibility.
     */
    private boolean onSendCodeEnabledChanged(ObservableBoolean observableBoolean, int fieldId) {
        boolean rebind = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 256L;
                }
                break;
            default:
                rebind = false;
                break;
        }
        return rebind;
    }

    /**
     * Slot 9 (passwordValid) sets bit 0x200, which refreshes registerButton's enabled state.
     */
    private boolean onRegisterEnabledChanged(ObservableBoolean observableBoolean, int fieldId) {
        boolean rebind = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 512L;
                }
                break;
            default:
                rebind = false;
                break;
        }
        return rebind;
    }

    /**
     * Slot 10 (wechatMode) sets bit 0x400, which refreshes agreementLayout's visibility.
     */
    private boolean onLoadingChanged(ObservableBoolean observableBoolean, int fieldId) {
        boolean rebind = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1024L;
                }
                break;
            default:
                rebind = false;
                break;
        }
        return rebind;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a change marked while this pass runs
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextViewBindingAdapter.AfterTextChanged remindingViewModelTOnFilterTextAfterTextChanged = null;
        ObservableBoolean showLoading = null;
        TextViewBindingAdapter.AfterTextChanged remindingViewModelISmsTextAfterTextChanged = null;
        // Read once so the whole pass uses a single model even if setViewModel runs meanwhile.
        LoginViewModel viewModel = this.viewModel;
        // Locals hold the values computed for views, and their names do not always match their
        // contents: loginEnabled carries codeButtonText, boolean2Messenger carries title,
        // codeEnabled carries submitEnabled and showVerifyCode carries codeButtonEnabled.
        int passwordLayoutVISIBLEViewVISIBLEGONE = 0;
        boolean codeEnabled = false;
        TextViewBindingAdapter.AfterTextChanged remindingViewModelIAccountTextAfterTextChanged = null;
        int agreementLayoutVISIBLEProgressBarVISIBLEINVISIBLE = 0;
        int showWechatVISIBLEViewVISIBLEGONE = 0;
        View.OnTouchListener remindingViewModelHideKeyboardOnTouchOnTouch = null;
        int boolean0HeaderVISIBLEViewVISIBLEGONE = 0;
        boolean showVerifyCode = false;
        String loginEnabled = null;
        int paddingFloat0F0D8039 = 0;
        int boolean3CodeVISIBLEViewVISIBLEGONE = 0;
        String boolean2Messenger = null;
        boolean registerEnabled = false;

        String buttonText = null;
        boolean loading = false;
        // 0x1fff covers all 13 bits, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // The three text watchers and the touch listener are plain fields, not observables, so
            // they are re-read only for a new model or a full invalidation.
            if ((dirtyFlags & 0x1800L) != 0) {

                if (viewModel != null) {
                    remindingViewModelTOnFilterTextAfterTextChanged = viewModel.passwordWatcher;
                }
                if (viewModel != null) {
                    remindingViewModelISmsTextAfterTextChanged = viewModel.codeWatcher;
                }
                if (viewModel != null) {
                    remindingViewModelIAccountTextAfterTextChanged = viewModel.phoneWatcher;
                }
                if (viewModel != null) {
                    remindingViewModelHideKeyboardOnTouchOnTouch = viewModel.touchListener;
                }
            }
            // Each block's mask is its slot bit plus 0x1800, e.g. 0x1801 for slot 0, so it runs
            // when that observable changed or when everything must be re-read.
            if ((dirtyFlags & 0x1801L) != 0) {

                ObservableBoolean boolean0 = null;
                if (viewModel != null) {
                    boolean0 = viewModel.showDialog;
                }
                // Registers the observable under slot 0 so its later changes arrive in
                // onFieldChange; with no model the observable is null and the slot ends up
                // unregistered.
                updateRegistration(0, boolean0);


                boolean boolean0Boolean = false;
                if (boolean0 != null) {
                    boolean0Boolean = boolean0.get();
                }
                if ((dirtyFlags & 0x1801L) != 0) {
                    if (boolean0Boolean) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                    }
                }
                // True shows the password panel and hides the header; false does the reverse. Both
                // use GONE, so the hidden view takes no space.
                passwordLayoutVISIBLEViewVISIBLEGONE = boolean0Boolean ? View.VISIBLE : View.GONE;
                boolean0HeaderVISIBLEViewVISIBLEGONE = boolean0Boolean ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x1802L) != 0) {

                ObservableBoolean boolean2 = null;
                if (viewModel != null) {
                    boolean2 = viewModel.submitEnabled;
                }
                updateRegistration(1, boolean2);


                // Without a model this stays false, so loginButton is bound disabled.
                if (boolean2 != null) {
                    codeEnabled = boolean2.get();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                ObservableBoolean boolean4 = null;
                if (viewModel != null) {
                    boolean4 = viewModel.showWechat;
                }
                updateRegistration(2, boolean4);


                boolean boolean4Boolean = false;
                if (boolean4 != null) {
                    boolean4Boolean = boolean4.get();
                }
                if ((dirtyFlags & 0x1804L) != 0) {
                    if (boolean4Boolean) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // A missing model or field leaves this false, so thirdPartyLayout becomes GONE.
                showWechatVISIBLEViewVISIBLEGONE = boolean4Boolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                ObservableField<String> string0 = null;
                if (viewModel != null) {
                    string0 = viewModel.buttonText;
                }
                updateRegistration(3, string0);


                if (string0 != null) {
                    buttonText = string0.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                ObservableBoolean boolean6 = null;
                if (viewModel != null) {
                    boolean6 = viewModel.codeButtonEnabled;
                }
                updateRegistration(4, boolean6);


                if (boolean6 != null) {
                    showVerifyCode = boolean6.get();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                ObservableField<String> string2 = null;
                if (viewModel != null) {
                    string2 = viewModel.codeButtonText;
                }
                updateRegistration(5, string2);


                if (string2 != null) {
                    loginEnabled = string2.get();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                ObservableInt int3 = null;
                if (viewModel != null) {
                    int3 = viewModel.verifyCodeMargin;
                }
                updateRegistration(6, int3);


                if (int3 != null) {
                    // Without a model the padding is 0.
                    paddingFloat0F0D8039 = int3.get();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                ObservableField<String> string5 = null;
                if (viewModel != null) {
                    string5 = viewModel.title;
                }
                updateRegistration(7, string5);


                if (string5 != null) {
                    boolean2Messenger = string5.get();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                ObservableBoolean boolean8 = null;
                if (viewModel != null) {
                    boolean8 = viewModel.showLoginButton;
                }
                updateRegistration(8, boolean8);


                boolean boolean8Boolean = false;
                if (boolean8 != null) {
                    boolean8Boolean = boolean8.get();
                }
                if ((dirtyFlags & 0x1900L) != 0) {
                    if (boolean8Boolean) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // False, including when there is no model, makes codeLayout GONE.
                boolean3CodeVISIBLEViewVISIBLEGONE = boolean8Boolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                ObservableBoolean boolean19 = null;
                if (viewModel != null) {
                    boolean19 = viewModel.passwordValid;
                }
                updateRegistration(9, boolean19);


                if (boolean19 != null) {
                    // Without a model registerButton is bound disabled.
                    registerEnabled = boolean19.get();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                if (viewModel != null) {
                    // showLoading holds viewModel.wechatMode (status "4"). True shows
                    // agreementLayout, the bind-WeChat row; false makes it GONE, not INVISIBLE.
                    showLoading = viewModel.wechatMode;
                }
                updateRegistration(10, showLoading);


                if (showLoading != null) {
                    loading = showLoading.get();
                }
                if ((dirtyFlags & 0x1c00L) != 0) {
                    if (loading) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                agreementLayoutVISIBLEProgressBarVISIBLEINVISIBLE = loading ? View.VISIBLE : View.GONE;
            }
        }
        // The write phase starts here; because each guard repeats a read block's mask, a view is
        // touched only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x1840L) != 0) {
            ViewBindingAdapter.setPaddingRight(this.accountEdit, paddingFloat0F0D8039);
            ViewBindingAdapter.setPaddingRight(this.passwordEdit, paddingFloat0F0D8039);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // Only the after-text callback is supplied; the before-text and on-text callbacks and
            // the inverse listener are null, so the edit texts' contents are not written back to
            // the model by this binding.
            TextViewBindingAdapter.setTextWatcher(this.accountEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, remindingViewModelIAccountTextAfterTextChanged, (InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, remindingViewModelTOnFilterTextAfterTextChanged, (InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, remindingViewModelISmsTextAfterTextChanged, (InverseBindingListener) null);
            // A null model yields a null touch listener for touchArea.
            this.touchArea.setOnTouchListener(remindingViewModelHideKeyboardOnTouchOnTouch);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            this.loginButton.setEnabled(codeEnabled);
        }
        // Bit 0x1000 is set only by invalidateAll, so the eight click listeners are attached on
        // the first pass and after each full invalidation.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.loginButton.setOnClickListener(this.loginClickListener);
            this.sendCodeButton.setOnClickListener(this.sendCodeClickListener);
            this.agreeButton.setOnClickListener(this.agreeClickListener);
            this.registerButton.setOnClickListener(this.registerClickListener);
            this.clearButton.setOnClickListener(this.clearClickListener);
            this.loginTypeButton.setOnClickListener(this.loginTypeClickListener);
            this.eyeImage.setOnClickListener(this.eyeClickListener);
            this.forgotPasswordText.setOnClickListener(this.forgotClickListener);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // codeButtonText: "获取验证码" or the countdown, on the button that requests the code.
            TextViewBindingAdapter.setText(this.sendCodeButton, loginEnabled);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            this.sendCodeButton.setEnabled(showVerifyCode);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // viewModel.buttonText ("登录" or "绑定") labels the submit button. The invite-code
            // button keeps its label from the layout: the view model has none for it.
            TextViewBindingAdapter.setText(this.loginButton, buttonText);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            this.registerButton.setEnabled(registerEnabled);
        }
        // passwordLayout and headerLayout are updated together, and each pass gives them opposite
        // visibilities.
        if ((dirtyFlags & 0x1801L) != 0) {
            this.passwordLayout.setVisibility(passwordLayoutVISIBLEViewVISIBLEGONE);
            this.headerLayout.setVisibility(boolean0HeaderVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, boolean2Messenger);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            this.thirdPartyLayout.setVisibility(showWechatVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            this.agreementLayout.setVisibility(agreementLayoutVISIBLEProgressBarVISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            this.codeLayout.setVisibility(boolean3CodeVISIBLEViewVISIBLEGONE);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int flag, View viewArg0) {
        // flag is the value given to each OnClickListener in the constructor: 1 clearButton calls
        // clear, 2 forgotPasswordText calls onBack, 3 loginTypeButton calls showPasswordPanel, 4
        // eyeImage calls loginWithWechat, 5 loginButton calls submitLogin, 6 sendCodeButton calls
        // requestSmsCode, 7 agreeButton calls bindWechat and 8 registerButton calls bindPassword.
        // With no model set, a click does nothing, and any other flag is ignored.
        final LoginViewModel viewModel;
        switch (flag) {
            case 1:
                viewModel = this.viewModel;
                final boolean viewModelRemindingViewModelNotNull = viewModel != null;
                if (viewModelRemindingViewModelNotNull) {
                    viewModel.clear();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                final boolean viewModelRemindingViewModelNotNull1 = viewModel != null;
                if (viewModelRemindingViewModelNotNull1) {
                    viewModel.onBack();
                }
                break;
            case 3:
                viewModel = this.viewModel;
                final boolean viewModelRemindingViewModelNotNull2 = viewModel != null;
                if (viewModelRemindingViewModelNotNull2) {
                    viewModel.showPasswordPanel();
                }
                break;
            case 4:
                viewModel = this.viewModel;
                final boolean viewModelRemindingViewModelNotNull3 = viewModel != null;
                if (viewModelRemindingViewModelNotNull3) {
                    viewModel.loginWithWechat();
                }
                break;
            case 5:
                viewModel = this.viewModel;
                final boolean viewModelRemindingViewModelNotNull4 = viewModel != null;
                if (viewModelRemindingViewModelNotNull4) {
                    viewModel.submitLogin();
                }
                break;
            case 6:
                viewModel = this.viewModel;
                final boolean viewModelRemindingViewModelNotNull5 = viewModel != null;
                if (viewModelRemindingViewModelNotNull5) {
                    viewModel.requestSmsCode();
                }
                break;
            case 7:
                viewModel = this.viewModel;
                final boolean viewModelRemindingViewModelNotNull6 = viewModel != null;
                if (viewModelRemindingViewModelNotNull6) {
                    viewModel.bindWechat();
                }
                break;
            case 8:
                viewModel = this.viewModel;
                final boolean viewModelRemindingViewModelNotNull7 = viewModel != null;
                if (viewModelRemindingViewModelNotNull7) {
                    viewModel.bindPassword();
                }
                break;
        }
    }

    /**
     * Accepts only a view whose tag is "layout/hm_activity_login_0"; any other tag, null included,
     * throws a RuntimeException naming the tag.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        final Object tag = view.getTag();
        if (!"layout/hm_activity_login_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityLoginBinding(component, view);
    }


}
