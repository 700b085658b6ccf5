/*
 * Binds history_fragment to a HistoryViewModel. The RecyclerView gets the view model's adapter and
 * is shown only when isHistoryFetched is true. A text is shown only when isApiCalled is true and
 * isHistoryFetched is not, and a ProgressBar goes to visibleIfNotTrue with isApiCalled. Both
 * LiveData are observed as local fields 0 and 1; their changes and setViewModel set dirty bits,
 * and executeBindings redraws only the views whose masks match. The layout has no click handlers.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.myoliftqt.R;

/**
 * Lists the session history through HistoryViewModel's adapter, with a loading bar until the
 * request ends and a note when it found nothing.
 */
public class HistoryFragmentBindingImpl extends HistoryFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public HistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the FrameLayout root, the RecyclerView, the text and the ProgressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.rvHistory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches every mask in executeBindings (0xc, 0xf, 0xd, 0xe), so the first
                // pass sets the adapter and all visibilities.
                mDirtyFlags = 0x8L;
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
        // Only variable id 29, the view model, is accepted; any other id returns false.
        if (29 == variableId) {
            setViewModel((com.pelredor.myoliftqt.ui.user.myProfile.history.HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelredor.myoliftqt.ui.user.myProfile.history.HistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is also in every mask, so a new view model resets the adapter and re-reads
            // both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n is the LiveData registered as n in executeBindings, dirty flag 1 << n.
        if (fieldId == 0 && localFieldId < 2) {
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
        com.pelredor.myoliftqt.ui.user.myProfile.history.HistoryViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsHistoryFetched = null;
        java.lang.Boolean viewModelIsHistoryFetchedGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsApiCalled = null;
        java.lang.Boolean viewModelIsApiCalledGetValue = null;
        com.pelredor.myoliftqt.ui.user.myProfile.history.HistoryAdapter viewModelHistoryAdapter = null;

        // The adapter is not observed, so it is read again only on bit 2 or 3, after setViewModel
        // or invalidateAll.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelHistoryAdapter = viewModel.getHistoryAdapter();
                }
        }
        // Both LiveData are read under 0xf, so a change in either re-reads both; the text's
        // visibility below needs both values.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isHistoryFetched()
                    viewModelIsHistoryFetched = viewModel.isHistoryFetched();
                }
                updateLiveDataRegistration(0, viewModelIsHistoryFetched);
                if (viewModelIsHistoryFetched != null) {
                    viewModelIsHistoryFetchedGetValue = viewModelIsHistoryFetched.getValue();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isApiCalled()
                    viewModelIsApiCalled = viewModel.isApiCalled();
                }
                updateLiveDataRegistration(1, viewModelIsApiCalled);
                if (viewModelIsApiCalled != null) {
                    viewModelIsApiCalledGetValue = viewModelIsApiCalled.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            this.rvHistory.setAdapter(viewModelHistoryAdapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // safeUnbox maps null to false, so the list stays GONE until isHistoryFetched is true.
            this.rvHistory.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHistoryFetchedGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // For example, isApiCalled true and isHistoryFetched false or null gives VISIBLE;
            // isHistoryFetched true hides the text whatever isApiCalled holds.
            this.mboundView2.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsApiCalledGetValue) && !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHistoryFetchedGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The boxed value goes through without safeUnbox, so a null isApiCalled reaches
            // visibleIfNotTrue as null.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfNotTrue(this.mboundView3, viewModelIsApiCalledGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelIsHistoryFetched
        flag 1 (0x2L): viewModelIsApiCalled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
