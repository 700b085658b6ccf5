/*
 * Binds the post-assessment screen to PostAssessmentViewModel. executeBindings puts the view
 * model's adapter on the RecyclerView and enables the complete button from the isButtonEnable
 * LiveData, registered as local field 0. On the first pass it hooks both buttons to click
 * callbacks that reach completeTreatment or skipTreatment. Setters, LiveData changes and
 * invalidateAll all set bits in mDirtyFlags, which executeBindings drains under the lock before
 * deciding which views to touch.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.myoliftqt.R;

/**
 * The post-treatment review: its questions through PostAssessmentViewModel's adapter, and the
 * complete and skip buttons.
 */
public class PostAssessmentFragmentBindingImpl extends PostAssessmentFragmentBinding implements com.pelredor.myoliftqt.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The heading has an id but no binding expression, so mapBindings places it at index 1 by
        // id. The root is at 0, the RecyclerView at 2, the complete button at 3 and skip at 4.
        sViewsWithIds.put(R.id.tv_heading, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public PostAssessmentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PostAssessmentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single LiveData observer slot, used for
        // isButtonEnable.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.btnComplete.setTag(null);
        this.btnSkip.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 2);
        // Sets only the all flag 0x4, which is part of every mask, so the first pass sets the
        // adapter, the button state and both click listeners. mCallback1 and mCallback2 carry
        // source ids 1 and 2 for _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 29 matches the id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false.
        if (29 == variableId) {
            setViewModel((com.pelredor.myoliftqt.ui.session.ui.postAssessment.PostAssessmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelredor.myoliftqt.ui.session.ui.postAssessment.PostAssessmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 reaches both the adapter mask 0x6 and the button mask 0x7.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n is the LiveData registered as n in executeBindings, dirty flag 1 << n.
        if (fieldId == 0 && localFieldId < 1) {
            // LiveData changes come with fieldId 0. Local field 0 sets flag 0x1, and returning
            // true makes the base class schedule a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelredor.myoliftqt.ui.session.ui.postAssessment.PostAssessmentViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsButtonEnable = null;
        java.lang.Boolean viewModelIsButtonEnableGetValue = null;
        com.pelredor.myoliftqt.ui.session.ui.postAssessment.PostAssessmentRVAdapter viewModelPostAssessmentRVAdapter = null;

        // Mask 0x6 leaves out flag 0x1. When isButtonEnable changes the flags are 0x1, and 0x1 &
        // 0x6 is 0, so the adapter is not set again and only the button is updated.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelPostAssessmentRVAdapter = viewModel.getPostAssessmentRVAdapter();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isButtonEnable()
                    viewModelIsButtonEnable = viewModel.isButtonEnable();
                }
                // Called even when the LiveData is null, which removes the previous observer.
                // Observation needs a LifecycleOwner set on the binding.
                updateLiveDataRegistration(0, viewModelIsButtonEnable);
                if (viewModelIsButtonEnable != null) {
                    viewModelIsButtonEnableGetValue = viewModelIsButtonEnable.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // With no view model the adapter is null, which detaches any adapter the list had.
            this.mboundView2.setAdapter(viewModelPostAssessmentRVAdapter);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The value may be null when the view model or the LiveData is missing, or when the
            // LiveData holds nothing yet.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.enableIfTrue(this.btnComplete, viewModelIsButtonEnableGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed once. The callbacks read mViewModel when clicked, so a later setViewModel
            // needs no reinstall.
            this.btnComplete.setOnClickListener(mCallback1);
            this.btnSkip.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is the complete button and id 2 the skip button; with a null view model either
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.session.ui.postAssessment.PostAssessmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.completeTreatment();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.session.ui.postAssessment.PostAssessmentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.skipTreatment();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelIsButtonEnable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
