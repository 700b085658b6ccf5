/*
 * Keeps the loader screen's tvTakePhoto text in step with a LoaderViewModel. The constructor maps
 * the layout's views into slots. setViewModel, and changes to the view model's name LiveData, set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and
 * writes the thanks string, a space and the name. Flag access happens under the object's lock, and
 * the view is updated outside it.
 */
package com.pelredor.myoliftqt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;

public class FragmentLoaderBindingImpl extends FragmentLoaderBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached by id only, each mapped to its bindings-array slot; slot 0 (the root) and slot
     * 1 (tvTakePhoto) are not listed, so the numbering starts at 2.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back_arrow, 2);
        sViewsWithIds.put(R.id.camera_group, 3);
        sViewsWithIds.put(R.id.iv_user_image, 4);
        sViewsWithIds.put(R.id.tv_description, 5);
        sViewsWithIds.put(R.id.pb_focus_area, 6);
        sViewsWithIds.put(R.id.iv_focus_area, 7);
        sViewsWithIds.put(R.id.pb_skin_conditions, 8);
        sViewsWithIds.put(R.id.pb_treatment, 9);
        sViewsWithIds.put(R.id.iv_skin_conditions, 10);
        sViewsWithIds.put(R.id.ivTreatment, 11);
    }


    /**
     * Pending-work bits: 0x1 means the name changed, 0x2 means a view model was set, and 0x4 means
     * a full invalidate. Starting at -1 keeps every bit set until the constructor's invalidateAll
     * narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public FragmentLoaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentLoaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single LiveData registered
        // under id 0 in executeBindings.
        super(bindingComponent, root, 1, (androidx.constraintlayout.widget.Group) bindings[3], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[4], (android.widget.ProgressBar) bindings[6], (android.widget.ProgressBar) bindings[8], (android.widget.ProgressBar) bindings[9], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTakePhoto.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 29 returns false, telling the caller that this binding did not accept
        // the variable.
        boolean variableSet = true;
        // 29 is the id of the "viewModel" binding variable
        if (29 == variableId) {
            setViewModel((com.pelredor.myoliftqt.ui.assesment.loader.LoaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.pelredor.myoliftqt.ui.assesment.loader.LoaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The flag is set before the rebind is requested, so the coming pass re-reads the name
            // from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // Local field 0 is the name LiveData. Only fieldId 0 sets 0x1 and returns true, which lets
        // the caller schedule a rebind; any other fieldId changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while the view updates sets
        // new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxViewModelNameGetValue = null;
        com.pelredor.myoliftqt.ui.assesment.loader.LoaderViewModel viewModel = mViewModel;
        java.lang.String viewModelGetNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getName()
                    viewModelName = viewModel.getName();
                }
                // Re-registered each time this block runs, even with a null view model, so id 0
                // follows the current view model's name LiveData.
                updateLiveDataRegistration(0, viewModelName);


                // A null LiveData or value leaves the name null, which the concatenation below
                // writes as the word null. Thanks text T and name N give "T N"; no name gives "T
                // null".
                if (viewModelName != null) {
                    // read viewModel.getName().getValue()
                    viewModelGetNameGetValue = viewModelName.getValue();
                }

                // read (R.string.thanks_for_your_response) + (" ") + (viewModel.getName().getValue())
                androidXDatabindingViewDataBindingSafeUnboxViewModelNameGetValue = tvTakePhoto.getResources().getString(R.string.thanks_for_your_response) + " " + viewModelGetNameGetValue;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTakePhoto, androidXDatabindingViewDataBindingSafeUnboxViewModelNameGetValue);
        }
    }
}
