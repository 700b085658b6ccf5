/*
 * Binds the loader layout variant to a LoaderViewModel and keeps tvTakePhoto showing the thanks
 * string followed by the view model's name. A new view model or a change in its name LiveData sets
 * a bit in mDirtyFlags and asks for a rebind. executeBindings later reads and clears the bits
 * under the lock and rewrites the text. Every flag change is made while holding this object's
 * monitor.
 */
package com.pelredor.myoliftqt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;

public class FragmentLoaderBindingLargeHdpiImpl extends FragmentLoaderBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for views that have an id but no expression; the root (slot 0) and tvTakePhoto
     * (slot 1) come from elsewhere, so entries begin at 2.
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
     * Bit meanings: 0x1 is a name LiveData change, 0x2 a new view model, 0x4 a full invalidate.
     * The -1 start marks all bits dirty until invalidateAll in the constructor sets exactly 0x4.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public FragmentLoaderBindingLargeHdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentLoaderBindingLargeHdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the one LiveData tracked under id 0; each cast must match the
        // view type in the layout at that slot.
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
        // Only variable id 29 is accepted; every other id leaves the binding unchanged and returns
        // false.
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
            // Marking 0x2 first means the rebind requested below recomputes the text from the
            // newly set view model.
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
        // Id 0 is the name LiveData from executeBindings. A fieldId of 0 marks 0x1 and returns
        // true so a rebind follows; other fieldIds return false and leave the flags as they were.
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
        // Taking and zeroing the flags together under the lock means no change is dropped:
        // anything set afterwards waits for the next pass.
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
                // Done on each pass through this block, including when the view model is null, so
                // the observed LiveData is always the current one.
                updateLiveDataRegistration(0, viewModelName);


                // With no LiveData or no value the name stays null and prints as null. For
                // example, resource text T with name N yields "T N"; with no name it yields "T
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
