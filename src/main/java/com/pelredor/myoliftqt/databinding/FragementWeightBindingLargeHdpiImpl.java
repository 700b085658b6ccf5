/*
 * Binds the same weight layout as FragementWeightBindingImpl, with the same slot numbering, dirty
 * bits and one-way text expression. A view model set through setViewModel or setVariable marks bit
 * 0x2. A change in its selectedWeight LiveData marks bit 0x1. Either one leads executeBindings to
 * rebuild the " lbs" string and write it into tvWeight. invalidateAll, called at the end of
 * construction, forces that first write through bit 0x4.
 */
package com.pelredor.myoliftqt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;

public class FragementWeightBindingLargeHdpiImpl extends FragementWeightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 come from ids, while slots 0 and 1, the ConstraintLayout root and tvWeight,
        // are found by tag; mapBindings is asked for 7 slots to hold them all.
        sViewsWithIds.put(R.id.tv_weight_title, 2);
        sViewsWithIds.put(R.id.frame_weight, 3);
        sViewsWithIds.put(R.id.rular_picker, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.iv_rular, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragementWeightBindingLargeHdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragementWeightBindingLargeHdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot is reserved, the one the selectedWeight LiveData occupies after
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.pelredor.myoliftqt.ui.utils.rular.RulerValuePicker) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The bound views' lookup tags are cleared before this binding is attached to the root and
        // a full pass is requested.
        this.mboundView0.setTag(null);
        this.tvWeight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with the full-refresh bit still satisfies the 0x7 check, so
                // the text is rewritten on the next pass.
                mDirtyFlags = 0x4L;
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
        // 29 matches the id sent by notifyPropertyChanged in setViewModel; the cast fails with
        // ClassCastException if a non-MainViewModel is passed under that id.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedWeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedWeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedWeight, int fieldId) {
        // A change with fieldId 0 sets bit 0x1 and returns true so the base class requests a
        // rebind; other ids change nothing.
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
        synchronized(this) {
            // Snapshotting and clearing the flags atomically keeps hasPendingBindings accurate and
            // lets concurrent changes set bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelredor.myoliftqt.ui.main.MainViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedWeight = null;
        java.lang.String viewModelSelectedWeightJavaLangObjectNullablelbs = null;
        java.lang.Integer viewModelSelectedWeightGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                    // read viewModel.selectedWeight
                    viewModelSelectedWeight = (viewModel != null) ? viewModel.getSelectedWeight() : null;
                    // Re-registering each pass follows a replaced view model to its new LiveData;
                    // a null view model clears slot 0.
                    updateLiveDataRegistration(0, viewModelSelectedWeight);


                    // A null LiveData leaves the value null, and concatenation below then yields
                    // "null lbs"; a value of 72 yields "72 lbs".
                    if (viewModelSelectedWeight != null) {
                        // read viewModel.selectedWeight.getValue()
                        viewModelSelectedWeightGetValue = viewModelSelectedWeight.getValue();
                    }


                    // read (viewModel.selectedWeight.getValue()) + (" lbs")
                    viewModelSelectedWeightJavaLangObjectNullablelbs = (viewModelSelectedWeightGetValue) + (" lbs");
        }
        // Any of the three bits updates the text, so a view model swap, a value change or a full
        // refresh all rewrite tvWeight.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeight, viewModelSelectedWeightJavaLangObjectNullablelbs);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedWeight
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all (invalidateAll)
    flag mapping end*/
}
