/*
 * Binds the skin-condition screen's layout to a MainViewModel. The constructor looks up the scroll
 * view, the motion layout, six card, row, name and description groups and a bubble title once.
 * Only the bubble title is driven by data: its text follows the view model's updateTitle LiveData
 * and its visibility follows isUpdateTitle. Setting the view model, or a change in either
 * LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock, re-registers the LiveData it needs, and writes only the view
 * properties whose bits were set.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;

public class FragmentMySkinConditionBindingImpl extends FragmentMySkinConditionBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root and slot
     * 1 the bubble title, and neither is listed here, so the listed slots start at 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sv_motion, 2);
        sViewsWithIds.put(R.id.motion_layout_condition, 3);
        sViewsWithIds.put(R.id.cv_item1, 4);
        sViewsWithIds.put(R.id.ll_1, 5);
        sViewsWithIds.put(R.id.tv_name1, 6);
        sViewsWithIds.put(R.id.tv_desc1, 7);
        sViewsWithIds.put(R.id.cv_item2, 8);
        sViewsWithIds.put(R.id.ll_2, 9);
        sViewsWithIds.put(R.id.tv_name2, 10);
        sViewsWithIds.put(R.id.tv_desc2, 11);
        sViewsWithIds.put(R.id.cv_item3, 12);
        sViewsWithIds.put(R.id.ll_3, 13);
        sViewsWithIds.put(R.id.tv_name3, 14);
        sViewsWithIds.put(R.id.tv_desc3, 15);
        sViewsWithIds.put(R.id.cv_item4, 16);
        sViewsWithIds.put(R.id.ll_4, 17);
        sViewsWithIds.put(R.id.tv_name4, 18);
        sViewsWithIds.put(R.id.tv_desc4, 19);
        sViewsWithIds.put(R.id.cv_item5, 20);
        sViewsWithIds.put(R.id.ll_5, 21);
        sViewsWithIds.put(R.id.tv_name5, 22);
        sViewsWithIds.put(R.id.tv_desc5, 23);
        sViewsWithIds.put(R.id.cv_item6, 24);
        sViewsWithIds.put(R.id.ll_6, 25);
        sViewsWithIds.put(R.id.tv_name6, 26);
        sViewsWithIds.put(R.id.tv_desc6, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root view's hierarchy into a 28-slot array (slots 0 to 27, matching
     * the highest index listed above) and hands it to the private constructor.
     */
    public FragmentMySkinConditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 2 reserves observer slots 0 and 1, which executeBindings uses to
     * register the two LiveData objects. Each cast takes a view from the slot that sViewsWithIds
     * assigned to its id.
     */
    private FragmentMySkinConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[24]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the two views that carry bindings once they have been located.
        this.mboundView0.setTag(null);
        this.tvBubbleTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills the bubble title even if no view model
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 on its own falls inside both masks used in
                // executeBindings (0xd and 0xe), so both text and visibility get recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit means executeBindings has not yet consumed a change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 29 is accepted; it is the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false so the caller knows nothing was set.
        if (29 == variableId) {
            setViewModel((com.pelredor.myoliftqt.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelredor.myoliftqt.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model re-reads both LiveData fields
            // and points both observer slots at the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the title text and
        // 1 for the visibility flag. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUpdateTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsUpdateTitle((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUpdateTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUpdateTitle, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the text dirty. Returning
        // true tells the caller that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsUpdateTitle(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsUpdateTitle, int fieldId) {
        // Bit 0x2 only reaches the visibility path (mask 0xe), so a change here never rewrites the
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so changes that arrive during this pass
        // stay set for the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringViewModelUpdateTitleGetValue = null;
        com.pelredor.myoliftqt.ui.main.MainViewModel viewModel = mViewModel;
        int viewModelIsUpdateTitleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUpdateTitle = null;
        java.lang.Boolean viewModelIsUpdateTitleValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsUpdateTitle = null;

        // Example: if only updateTitle changed, dirtyFlags is 0x1. Then 0x1 & 0xd is nonzero but
        // 0x1 & 0xe is zero, so only the text branch runs.
        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.updateTitle
                            viewModelUpdateTitle = viewModel.getUpdateTitle();
                        }
                        // This runs even when viewModel is null, so slot 0 always matches what the
                        // current view model provides, including null.
                        updateLiveDataRegistration(0, viewModelUpdateTitle);


                        if (viewModelUpdateTitle != null) {
                            // read viewModel.updateTitle.getValue()
                            javaLangStringViewModelUpdateTitleGetValue = viewModelUpdateTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isUpdateTitle
                            viewModelIsUpdateTitle = viewModel.isUpdateTitle();
                        }
                        updateLiveDataRegistration(1, viewModelIsUpdateTitle);


                        // With no view model, no LiveData or no value, this stays null. safeUnbox
                        // below turns null into false, so the title is then set to View.GONE.
                        if (viewModelIsUpdateTitle != null) {
                            // read viewModel.isUpdateTitle.getValue()
                            viewModelIsUpdateTitleValue = viewModelIsUpdateTitle.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUpdateTitle.getValue())
                        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsUpdateTitleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUpdateTitleValue);
                        if((dirtyFlags & 0xeL) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsUpdateTitleGetValue) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUpdateTitle.getValue()) ? View.VISIBLE : View.GONE
                            viewModelIsUpdateTitleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsUpdateTitleGetValue) ? (View.VISIBLE) : (View.GONE));
                    }
        }
        // Visibility is written only when its inputs changed, and the text step below checks its
        // own mask, so one flag change does not rewrite both properties.
        if ((dirtyFlags & 0xeL) != 0) {

            this.tvBubbleTitle.setVisibility(viewModelIsUpdateTitleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBubbleTitle, javaLangStringViewModelUpdateTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.updateTitle
        flag 1 (0x2L): viewModel.isUpdateTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isUpdateTitle.getValue() ? View.VISIBLE : View.GONE, value false
        flag 5 (0x20L): viewModel.isUpdateTitle.getValue() ? View.VISIBLE : View.GONE, value true
    flag mapping end*/
}
