/*
 * Shows MainViewModel.selectedWeight, a LiveData of Integer, as its value followed by " lbs" in
 * tvWeight. Setting the view model sets bit 0x2, and a LiveData change sets bit 0x1; each one
 * requests a rebind. executeBindings takes the bits, re-registers the observer and rewrites the
 * text. The other views are only mapped into fields for callers, and no listener writes back into
 * the view model.
 */
package com.pelredor.myoliftqt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;

public class FragementWeightBindingImpl extends FragementWeightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 2 to 6. Slot 0, the ConstraintLayout root, and slot 1, the weight text
        // view, are found through their binding tags, giving 7 slots in all.
        sViewsWithIds.put(R.id.tv_weight_title, 2);
        sViewsWithIds.put(R.id.frame_weight, 3);
        sViewsWithIds.put(R.id.rular_picker, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.iv_rular, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragementWeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragementWeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0, which holds the selectedWeight LiveData registration.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.pelredor.myoliftqt.ui.utils.rular.RulerValuePicker) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tags on the two tagged views, stores this binding on the root with
        // setRootTag, then schedules the first full pass.
        this.mboundView0.setTag(null);
        this.tvWeight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it lies within the 0x7 mask, so the text is set on
                // the next pass.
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
        // Only variable id 29, the one notifyPropertyChanged uses for the view model, is accepted;
        // any other id returns false.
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
                // Slot 0 is the only registered source, so any other localFieldId is ignored.
                return onChangeViewModelSelectedWeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedWeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedWeight, int fieldId) {
        // Only fieldId 0 marks the text dirty; other field ids return false and no rebind follows.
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
            // Reading and zeroing the flags under the lock lets changes made during the view
            // update set bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelredor.myoliftqt.ui.main.MainViewModel viewModel = mViewModel;
        java.lang.String viewModelSelectedWeightJavaLangObjectNullablelbs = null;
        java.lang.Integer viewModelSelectedWeightGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedWeight = null;

        if ((dirtyFlags & 0x7L) != 0) {
                    // read viewModel.selectedWeight
                    viewModelSelectedWeight = (viewModel != null) ? viewModel.getSelectedWeight() : null;
                    // Passing the current LiveData, or null when there is no view model, replaces
                    // whatever slot 0 observed before.
                    updateLiveDataRegistration(0, viewModelSelectedWeight);


                    if (viewModelSelectedWeight != null) {
                        // read viewModel.selectedWeight.getValue()
                        viewModelSelectedWeightGetValue = viewModelSelectedWeight.getValue();
                    }


                    // read (viewModel.selectedWeight.getValue()) + (" lbs")
                    viewModelSelectedWeightJavaLangObjectNullablelbs = (viewModelSelectedWeightGetValue) + (" lbs");
        }
        // String concatenation accepts null: a value of 150 gives "150 lbs", while a missing view
        // model, LiveData or value gives "null lbs".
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
