/*
 * Binds a fragment layout's views to a MainViewModel. It finds the views once, into a twenty-slot
 * array, and observes two LiveData fields of the model. Changes only set bits in mDirtyFlags and
 * request a rebind; executeBindings later reads and clears those bits under the object lock and
 * turns them into text and visibility updates on tvBubbleTitle. Each bit selects which expressions
 * to recompute, so the masks in executeBindings must stay in step with the flag mapping at the
 * bottom.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;

public class FragmentSkinTypeBindingImpl extends FragmentSkinTypeBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1, the root and
     * tvBubbleTitle, are not in this table; the constructor reads them from the array and then
     * clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_motion, 2);
        sViewsWithIds.put(R.id.motion_layout_type, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.cv_item1, 5);
        sViewsWithIds.put(R.id.tv_name1, 6);
        sViewsWithIds.put(R.id.tv_desc1, 7);
        sViewsWithIds.put(R.id.cv_item2, 8);
        sViewsWithIds.put(R.id.tv_name2, 9);
        sViewsWithIds.put(R.id.tv_desc2, 10);
        sViewsWithIds.put(R.id.cv_item3, 11);
        sViewsWithIds.put(R.id.tv_name3, 12);
        sViewsWithIds.put(R.id.tv_desc3, 13);
        sViewsWithIds.put(R.id.cv_item4, 14);
        sViewsWithIds.put(R.id.tv_name4, 15);
        sViewsWithIds.put(R.id.tv_desc4, 16);
        sViewsWithIds.put(R.id.cv_item5, 17);
        sViewsWithIds.put(R.id.tv_name5, 18);
        sViewsWithIds.put(R.id.tv_desc5, 19);
    }
    /**
     * The root ConstraintLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSkinTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array: slot 0 for the root, slot 1 for tvBubbleTitle and
        // slots 2 to 19 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSkinTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two LiveData registrations
        // (ids 0 and 1) made in executeBindings. Each array slot is cast to the view type the
        // superclass expects, in its parameter order.
        super(bindingComponent, root, 2
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the two views that carry expressions, now that mapBindings has
        // resolved them into the array.
        this.mboundView0.setTag(null);
        this.tvBubbleTitle.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass fills in the views even before
        // a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 alone forces a full rebind: 0x8 falls in both masks 0xd and 0xe, so text
                // and visibility are both recomputed. The assignment replaces the all-ones initial
                // value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some expression still has to be re-evaluated.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the variable id this binding handles, the same id setViewModel passes to
        // notifyPropertyChanged; any other id is left alone and reported as false.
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
            // Flag 2 lies in both masks 0xd and 0xe, so a new view model refreshes both the title
            // text and its visibility and re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for updateTitle, 1 for
        // isUpdateTitle. Returning true tells the base class the binding is dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUpdateTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsUpdateTitle((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUpdateTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUpdateTitle, int fieldId) {
        // Only fieldId BR._all sets flag 0; any other field id is ignored and returns false.
        if (fieldId == com.pelredor.myoliftqt.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsUpdateTitle(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsUpdateTitle, int fieldId) {
        if (fieldId == com.pelredor.myoliftqt.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives while the views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUpdateTitle = null;
        com.pelredor.myoliftqt.ui.main.MainViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsUpdateTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsUpdateTitle = null;
        int viewModelUpdateTitleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelUpdateTitleGetValue = null;
        boolean viewModelIsUpdateTitleGetValueBoolean = false;

        // 0xf covers flags 0 to 3; if none of them is set there is nothing to recompute.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd holds the updateTitle, viewModel and flag-3 bits, so the text is recomputed when
            // any of those changed but not for a change to isUpdateTitle alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updateTitle
                        viewModelUpdateTitle = viewModel.getUpdateTitle();
                    }
                    // Runs even when the view model is null, so a null LiveData drops the old
                    // observer in slot 0.
                    updateLiveDataRegistration(0, viewModelUpdateTitle);


                    if (viewModelUpdateTitle != null) {
                        // read viewModel.updateTitle.getValue()
                        viewModelUpdateTitleGetValue = viewModelUpdateTitle.getValue();
                    }
            }
            // 0xe holds the isUpdateTitle, viewModel and flag-3 bits. For example, an
            // isUpdateTitle change sets 0x2: 0x2 & 0xe = 0x2, so visibility is redone, while 0x2 &
            // 0xd = 0 leaves the text alone.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isUpdateTitle
                        viewModelIsUpdateTitle = viewModel.isUpdateTitle();
                    }
                    updateLiveDataRegistration(1, viewModelIsUpdateTitle);


                    if (viewModelIsUpdateTitle != null) {
                        // read viewModel.isUpdateTitle.getValue()
                        viewModelIsUpdateTitleGetValue = viewModelIsUpdateTitle.getValue();
                    }


                    // read safeUnbox(viewModel.isUpdateTitle.getValue())
                    viewModelIsUpdateTitleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUpdateTitleGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsUpdateTitleGetValueBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.isUpdateTitle.getValue() ? View.VISIBLE : View.GONE
                    viewModelUpdateTitleViewVISIBLEViewGONE = ((viewModelIsUpdateTitleGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // A null view model or a null value unboxes to false, so the title stays GONE until
        // isUpdateTitle holds true.
        if ((dirtyFlags & 0xeL) != 0) {

            this.tvBubbleTitle.setVisibility(viewModelUpdateTitleViewVISIBLEViewGONE);
        }
        // The text is set only when a bit in 0xd is set; a null value is passed straight to the
        // text adapter.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBubbleTitle, viewModelUpdateTitleGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.updateTitle
        flag 1 (0x2L): viewModel.isUpdateTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isUpdateTitle.getValue()?View.VISIBLE:View.GONE
        flag 5 (0x20L): viewModel.isUpdateTitle.getValue()?View.VISIBLE:View.GONE
    flag mapping end*/
}
