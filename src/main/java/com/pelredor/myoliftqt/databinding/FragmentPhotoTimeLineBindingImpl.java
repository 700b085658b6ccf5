/*
 * Concrete binding for the photo timeline layout; it puts the view model's timeline adapter into
 * the layout's RecyclerView. The constructor collects the views once. After that, invalidateAll
 * and setViewModel set bits in mDirtyFlags and request a rebind. executeBindings clears those bits
 * and, if either one was set, reads getStatsPhotoTimeLineRVAdapter and calls setAdapter. Nothing
 * is observed, so a different adapter inside the same view model reaches the list only when
 * setViewModel or invalidateAll runs again.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.user.myProfile.stats.PhotoTimeLineRVAdapter;

public class FragmentPhotoTimeLineBindingImpl extends FragmentPhotoTimeLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Listed ids land in slots 2 and 3. Slot 0 is the root and slot 1 the RecyclerView; both
        // are unlisted and are kept in the mboundView fields.
        sViewsWithIds.put(R.id.tv_photo_uploads, 2);
        sViewsWithIds.put(R.id.iv_close_photo_timeLine, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public FragmentPhotoTimeLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPhotoTimeLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding has no LiveData or observable to
        // register.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own still falls inside mask 0x3, so the first pass sets the adapter
                // even before a view model arrives, passing null in that case.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 29 is accepted; it is also the id sent through notifyPropertyChanged in
        // setViewModel.
        if (29 == variableId) {
            setViewModel((com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since no observer slots were reserved.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a setViewModel that overlaps this
            // pass pending for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhotoTimeLineRVAdapter viewModelStatsPhotoTimeLineRVAdapter = null;
        com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the adapter null, so setAdapter below removes any
                // earlier adapter from the list.
                if (viewModel != null) {
                    // read viewModel.statsPhotoTimeLineRVAdapter
                    viewModelStatsPhotoTimeLineRVAdapter = viewModel.getStatsPhotoTimeLineRVAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setAdapter(viewModelStatsPhotoTimeLineRVAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
