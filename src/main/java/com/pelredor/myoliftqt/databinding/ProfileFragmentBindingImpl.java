/*
 * Connects the profile layout to a ProfileViewModel. It hands the view model's list adapter to the
 * RecyclerView and passes the isApiCalled LiveData value to manageApiCalled for the inner
 * ConstraintLayout. Setters and LiveData changes only raise bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits and re-runs just the bindings whose
 * masks they hit. Bit 0 is the isApiCalled LiveData, bit 1 the view model and bit 2 a full
 * invalidation.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.myoliftqt.R;

/**
 * The edit-profile screen: the profile list from ProfileViewModel's adapter, shown once the profile
 * request has answered.
 */
public class ProfileFragmentBindingImpl extends ProfileFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slot in the bindings array.
     * Slots 0, 2 and 5 are found by mapBindings from the layout's tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back_edit, 1);
        sViewsWithIds.put(R.id.iv_user_photo, 3);
        sViewsWithIds.put(R.id.tv_change_photo, 4);
        sViewsWithIds.put(R.id.tv_delete_account, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public ProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover views 0 to 6 across both lookup paths.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the isApiCalled LiveData, watched as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used to locate the views that hold expressions.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rvProfile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set, yet it lies inside both masks 0x6 and 0x7, so the next pass
                // re-reads the adapter and isApiCalled. For example, 0x4 & 0x6 = 0x4, which is
                // non-zero.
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
        if (29 == variableId) {
            setViewModel((com.pelredor.myoliftqt.ui.user.editProfile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelredor.myoliftqt.ui.user.editProfile.ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 falls inside both masks, so a new view model, null included, re-reads both
            // values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n is the LiveData registered as n in executeBindings, dirty flag 1 << n.
        if (fieldId == 0 && localFieldId < 1) {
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
            // Taking and clearing the bits under the lock keeps changes that arrive during this
            // pass as fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelredor.myoliftqt.ui.user.editProfile.ProfileViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsApiCalled = null;
        java.lang.Boolean viewModelIsApiCalledGetValue = null;
        com.pelredor.myoliftqt.ui.user.editProfile.ProfileItemRVAdapter viewModelProfileItemRVAdapter = null;

        // The adapter is read only for bits 1 or 2. An isApiCalled change alone (0x1) leaves the
        // RecyclerView's adapter untouched.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelProfileItemRVAdapter = viewModel.getProfileItemRVAdapter();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isApiCalled()
                    viewModelIsApiCalled = viewModel.isApiCalled();
                }
                // Called even with null, so the LiveData of a previous view model stops being
                // observed as field 0.
                updateLiveDataRegistration(0, viewModelIsApiCalled);
                if (viewModelIsApiCalled != null) {
                    viewModelIsApiCalledGetValue = viewModelIsApiCalled.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns a null value into false.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.manageApiCalled(this.mboundView2, androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsApiCalledGetValue));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no view model, the RecyclerView is given a null adapter.
            this.rvProfile.setAdapter(viewModelProfileItemRVAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelIsApiCalled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
