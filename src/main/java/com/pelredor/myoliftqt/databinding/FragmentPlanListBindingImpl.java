/*
 * Binds the plan-list screen layout to a subscription view model. It looks up 24 views once, then
 * keeps a profile name text, a subscription status text and a status image in step with four
 * LiveData values from the view model. Changes arrive through setViewModel or onFieldChange, and
 * each only ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later snapshots the
 * bits, re-reads only the LiveData values those bits touch, re-registers observers on them, and
 * pushes the results into the views through binding adapters. mDirtyFlags is read and written
 * under the instance lock because setters and observer callbacks run apart from the rebind pass.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.myoliftqt.R;

public class FragmentPlanListBindingImpl extends FragmentPlanListBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no binding expression to its slot in the bindings array.
        // Slots 4 to 23 are filled this way, while slots 0 to 3 are the root and the three bound
        // views, which mapBindings finds by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_plans, 4);
        sViewsWithIds.put(R.id.iv_user_photo_bg, 5);
        sViewsWithIds.put(R.id.iv_user_photo, 6);
        sViewsWithIds.put(R.id.layout_packages, 7);
        sViewsWithIds.put(R.id.iv_crown, 8);
        sViewsWithIds.put(R.id.tv_qt_premium, 9);
        sViewsWithIds.put(R.id.tv_packages, 10);
        sViewsWithIds.put(R.id.tv_slogan1, 11);
        sViewsWithIds.put(R.id.tv_slogan2, 12);
        sViewsWithIds.put(R.id.layout_packa, 13);
        sViewsWithIds.put(R.id.view1, 14);
        sViewsWithIds.put(R.id.view2, 15);
        sViewsWithIds.put(R.id.tv_available_plan, 16);
        sViewsWithIds.put(R.id.rv_benefits, 17);
        sViewsWithIds.put(R.id.rv_plans, 18);
        sViewsWithIds.put(R.id.tv_renew_warning, 19);
        sViewsWithIds.put(R.id.tv_buy_now, 20);
        sViewsWithIds.put(R.id.layout_benefits, 21);
        sViewsWithIds.put(R.id.vp_benefits, 22);
        sViewsWithIds.put(R.id.dots_indicator, 23);
    }
    /**
     * Root of the inflated layout (slot 0), kept so its tag can be cleared below.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentPlanListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the length of the bindings array, one slot for each index 0 to 23 used in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentPlanListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields and matches LiveData registration slots 0
        // to 3 in executeBindings and onFieldChange.
        super(bindingComponent, root, 4
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[23]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[22]
            );
        // The bound views were found by their layout tags, and these tags are reset to null once
        // lookup is done.
        this.ivSubStatus.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvProfileName.setTag(null);
        this.tvSubscriptionStatus.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every bound view gets its initial value even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones start value with only bit
                // 0x20. Every mask in executeBindings includes that bit, so the pass refreshes all
                // views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the variable id for viewModel; any other id leaves state untouched and reports
        // false.
        if (29 == variableId) {
            setViewModel((com.pelredor.myoliftqt.ui.subs.SubscriptionPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelredor.myoliftqt.ui.subs.SubscriptionPlanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask of executeBindings, so a new view model re-reads all four
            // LiveData values and refreshes every bound view.
            mDirtyFlags |= 0x10L;
        }
        // Tells property listeners of this binding that viewModel changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is subscriptionType, 1
        // is isSubscribe, 2 is userName and 3 is isTrial. A true result means a rebind is needed;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubscriptionType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSubscribe((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsTrial((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptionType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubscriptionType, int fieldId) {
        // Only fieldId 0, the LiveData value itself changing, sets the bit; any other field id
        // leaves the flags alone and returns false. The three handlers below follow the same rule.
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
     * Bit 0x2 feeds both the status image and the premium text, because both adapters take
     * isSubscribe.
     */
    private boolean onChangeViewModelIsSubscribe(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSubscribe, int fieldId) {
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
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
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
     * Bit 0x8 reaches only the status image; the premium text does not use isTrial.
     */
    private boolean onChangeViewModelIsTrial(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsTrial, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during this pass sets a
        // fresh bit and triggers another rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubscriptionTypeGetValue = null;
        boolean viewModelIsTrialGetValueUnboxed = false;
        java.lang.String viewModelUserNameGetValue = null;
        boolean viewModelIsSubscribeGetValueUnboxed = false;
        com.pelredor.myoliftqt.ui.subs.SubscriptionPlanViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubscriptionType = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsTrial = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSubscribe = null;
        java.lang.Boolean viewModelIsTrialGetValue = null;
        java.lang.Boolean viewModelIsSubscribeGetValue = null;

        // 0x3f covers all six flag bits. Each inner mask includes 0x10 and 0x20, so a new view
        // model or a full invalidation re-reads everything.
        if ((dirtyFlags & 0x3f) != 0) {


            // 0x33 is subscriptionType (0x1) plus isSubscribe (0x2), the two inputs of setPremium,
            // so a change to either one re-reads subscriptionType.
            if ((dirtyFlags & 0x33) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subscriptionType
                        viewModelSubscriptionType = viewModel.getSubscriptionType();
                    }
                    // Registers an observer in slot 0 so later value changes reach onFieldChange.
                    // When viewModel is null the LiveData stays null and the old registration is
                    // dropped.
                    updateLiveDataRegistration(0, viewModelSubscriptionType);


                    if (viewModelSubscriptionType != null) {
                        // read viewModel.subscriptionType.getValue()
                        viewModelSubscriptionTypeGetValue = viewModelSubscriptionType.getValue();
                    }
            }
            // 0x3b adds isTrial (0x8) to the 0x33 bits because both adapters read isSubscribe.
            // Example: only isTrial changes (0x8), so this block and the 0x3a block run but 0x33
            // does not, and only the status image is redrawn.
            if ((dirtyFlags & 0x3b) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSubscribe
                        viewModelIsSubscribe = viewModel.isSubscribe();
                    }
                    updateLiveDataRegistration(1, viewModelIsSubscribe);


                    // A missing view model, a null LiveData or a null value all become false after
                    // safeUnbox.
                    if (viewModelIsSubscribe != null) {
                        // read viewModel.isSubscribe.getValue()
                        viewModelIsSubscribeGetValue = viewModelIsSubscribe.getValue();
                    }


                    // read safeUnbox(viewModel.isSubscribe.getValue())
                    viewModelIsSubscribeGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSubscribeGetValue);
            }
            // 0x34 is userName (0x4) with the view-model and full-refresh bits, since no other
            // value affects the profile name.
            if ((dirtyFlags & 0x34) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    updateLiveDataRegistration(2, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.getValue()
                        viewModelUserNameGetValue = viewModelUserName.getValue();
                    }
            }
            // 0x3a is isSubscribe (0x2) plus isTrial (0x8), the two inputs of
            // setSubscriptionImage.
            if ((dirtyFlags & 0x3a) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTrial
                        viewModelIsTrial = viewModel.isTrial();
                    }
                    updateLiveDataRegistration(3, viewModelIsTrial);


                    if (viewModelIsTrial != null) {
                        // read viewModel.isTrial.getValue()
                        viewModelIsTrialGetValue = viewModelIsTrial.getValue();
                    }


                    // read safeUnbox(viewModel.isTrial.getValue())
                    viewModelIsTrialGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTrialGetValue);
            }
        }
        // The masks here match the read blocks above, so each adapter runs only when a value it
        // takes was just re-read.
        if ((dirtyFlags & 0x3a) != 0) {

            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.setSubscriptionImage(this.ivSubStatus, viewModelIsSubscribeGetValueUnboxed, viewModelIsTrialGetValueUnboxed);
        }
        if ((dirtyFlags & 0x34) != 0) {

            // A null userName is passed to setText as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfileName, viewModelUserNameGetValue);
        }
        if ((dirtyFlags & 0x33) != 0) {

            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.setPremium(this.tvSubscriptionStatus, viewModelIsSubscribeGetValueUnboxed, viewModelSubscriptionTypeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.subscriptionType
        flag 1 (0x2L): viewModel.isSubscribe
        flag 2 (0x4L): viewModel.userName
        flag 3 (0x8L): viewModel.isTrial
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
