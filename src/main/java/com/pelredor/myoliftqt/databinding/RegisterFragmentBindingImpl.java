/*
 * Binds the sign-up layout to a RegisterViewModel in both directions. executeBindings pushes the
 * email and password LiveData into their text fields, the isAccept value into a check box, and
 * isDisplayPasswordPopup into the visibility of a LinearLayout. Text watchers and a check listener
 * write user edits back into the same LiveData. A click on the eye icon goes through mCallback1 to
 * _internalCallbackOnClick and on to onPasswordVisible. Setters and LiveData changes only set bits
 * in mDirtyFlags: bits 0 to 3 are the four LiveData, bit 4 the view model and bit 5 a full
 * invalidation.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.myoliftqt.R;

/**
 * The sign-up form: email, password and the terms check box written both ways to RegisterViewModel,
 * the password rules shown while the password is being typed, and the eye icon.
 */
public class RegisterFragmentBindingImpl extends RegisterFragmentBinding implements com.pelredor.myoliftqt.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots for views that are only looked up by id. Views 0, 2, 4, 5, 6 and 10 hold expressions
     * and are found through their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_register, 1);
        sViewsWithIds.put(R.id.rl_password, 3);
        sViewsWithIds.put(R.id.cb_eight_char, 7);
        sViewsWithIds.put(R.id.cb_one_cap, 8);
        sViewsWithIds.put(R.id.cb_one_sp, 9);
        sViewsWithIds.put(R.id.tv_declaration, 11);
        sViewsWithIds.put(R.id.btn_create_account, 12);
        sViewsWithIds.put(R.id.tv_google, 13);
        sViewsWithIds.put(R.id.tv_facebook, 14);
        sViewsWithIds.put(R.id.tv_apple, 15);
        sViewsWithIds.put(R.id.tv_login, 16);
    }
    // views
    @NonNull
    private final android.widget.EditText mboundView2;
    /**
     * The password rules panel, shown or hidden by isDisplayPasswordPopup.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * The terms check box, two-way bound to isAccept.
     */
    @NonNull
    private final android.widget.CheckBox mboundView10;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public RegisterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots, numbered 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RegisterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, the LiveData registered as 0 email, 1 password, 2 isAccept and 3
        // isDisplayPasswordPopup.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[12]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags mapBindings used to locate the views that hold expressions.
        this.coordinatorSignup.setTag(null);
        this.edPassword.setTag(null);
        this.ivEyePass.setTag(null);
        this.mboundView10 = (android.widget.CheckBox) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 lies in every value mask (0x31, 0x32, 0x34, 0x38), so all four values are
                // re-read. It is also the only bit that runs the listener-wiring block.
                mDirtyFlags = 0x20L;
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
        if (29 == variableId) {
            setViewModel((com.pelredor.myoliftqt.ui.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelredor.myoliftqt.ui.register.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 lies in the four value masks, so each LiveData is fetched again from the new
            // model. It is not in 0x20, so listeners are not re-attached; they do not need to be,
            // because they read mViewModel when they fire.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n is the LiveData registered as n in executeBindings, dirty flag 1 << n.
        if (fieldId == 0 && localFieldId < 4) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the bits out under the lock keeps changes made during this pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelredor.myoliftqt.ui.register.RegisterViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAccept = null;
        java.lang.Boolean viewModelIsAcceptGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDisplayPasswordPopup = null;
        java.lang.Boolean viewModelIsDisplayPasswordPopupGetValue = null;

        // 0x31 combines email (0x1), view model (0x10) and full invalidation (0x20). A password
        // change alone, 0x2, skips this block.
        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEmail()
                    viewModelEmail = viewModel.getEmail();
                }
                // Re-registering as field 0 stops watching the old email LiveData when the model
                // or the LiveData instance changes, even to null.
                updateLiveDataRegistration(0, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPassword()
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(1, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isAccept()
                    viewModelIsAccept = viewModel.isAccept();
                }
                updateLiveDataRegistration(2, viewModelIsAccept);
                if (viewModelIsAccept != null) {
                    viewModelIsAcceptGetValue = viewModelIsAccept.getValue();
                }
        }
        // The popup mask is 0x38 = 0x8 | 0x10 | 0x20.
        if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isDisplayPasswordPopup()
                    viewModelIsDisplayPasswordPopup = viewModel.isDisplayPasswordPopup();
                }
                updateLiveDataRegistration(3, viewModelIsDisplayPasswordPopup);
                if (viewModelIsDisplayPasswordPopup != null) {
                    viewModelIsDisplayPasswordPopupGetValue = viewModelIsDisplayPasswordPopup.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // Passes the boxed value to visibleIfTrue, null included.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfTrue(this.mboundView6, viewModelIsDisplayPasswordPopupGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // This setText skips the write when the text already matches. Text echoed back from
            // the watcher through email therefore causes no further write.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edPassword, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null value becomes false. setChecked only notifies its listener when the state
            // actually changes, so the write-back through mboundView10androidCheckedAttrChanged
            // stops after one round.
            this.mboundView10.setChecked(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAcceptGetValue));
        }
        // Runs only on a full invalidation. The listeners are attached once and read mViewModel
        // each time they fire.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivEyePass.setOnClickListener(mCallback1);
            // Only the after-change inverse listener is given; the three nulls leave the other
            // text callbacks unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edPasswordandroidTextAttrChanged);
            this.mboundView10.setOnCheckedChangeListener(mboundView10androidCheckedAttrChanged);
        }
    }
    /**
     * Runs on each edit of the email field. It copies the text into the email LiveData, which
     * flags bit 0 and schedules a pass whose setText finds the text unchanged. Edits made with no
     * view model, or with a null email LiveData, are dropped.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmail().getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            com.pelredor.myoliftqt.ui.register.RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    viewModelEmail.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * The same path for the password field: the text goes into the password LiveData, which flags
     * bit 1.
     */
    private androidx.databinding.InverseBindingListener edPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPassword().getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edPassword);
            com.pelredor.myoliftqt.ui.register.RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the check box's new state into isAccept. Nothing happens without a view model or its
     * LiveData.
     */
    private android.widget.CompoundButton.OnCheckedChangeListener mboundView10androidCheckedAttrChanged = new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean callbackArg_0) {
            // Inverse of viewModel.isAccept().getValue()
            com.pelredor.myoliftqt.ui.register.RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAccept = viewModel.isAccept();
                if (viewModelIsAccept != null) {
                    viewModelIsAccept.setValue(callbackArg_0);
                }
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.register.RegisterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPasswordVisible();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelEmail
        flag 1 (0x2L): viewModelPassword
        flag 2 (0x4L): viewModelIsAccept
        flag 3 (0x8L): viewModelIsDisplayPasswordPopup
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
