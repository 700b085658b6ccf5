/*
 * Binds the skin goal layout to a MainViewModel by putting that view model's skin goal adapter on
 * the RecyclerView. The public constructor maps the inflated views into a three-slot array (root,
 * question text, list) and passes them up. setMainViewModel and invalidateAll only mark dirty bits
 * and request a rebind. executeBindings later reads and clears those bits under the object's lock
 * and applies the adapter. Bit 0x1 marks a new view model and bit 0x2 a full refresh.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.myoliftqt.R;

/**
 * The skin goal options, listed through MainViewModel's skin goal adapter.
 */
public class SkinGoalFragmentBindingImpl extends SkinGoalFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the question text is found by id, at slot 1 of the bindings array; slots 0 and 2
        // hold the root and the list, as the private constructor casts them.
        sViewsWithIds.put(R.id.tv_question, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SkinGoalFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array for the root, the question text and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SkinGoalFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvGoals.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first rebind applies the adapter even before a view
        // model is set; with no view model the list then gets a null adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than or-ed in, because a full refresh covers any bit already
                // pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id this binding uses for mainViewModel, the same one passed to
        // notifyPropertyChanged; any other id changes nothing and returns false.
        if (17 == variableId) {
            setMainViewModel((com.pelredor.myoliftqt.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.pelredor.myoliftqt.ui.main.MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during binding
            // raises a fresh bit and another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelredor.myoliftqt.ui.main.MainViewModel mainViewModel = mMainViewModel;
        com.pelredor.myoliftqt.ui.assesment.adapter.SkinGoalRVAdapter mainViewModelSkinGoalAdapter = null;

        // Either bit (0x3 covers both) reloads the adapter; a null view model leaves it null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (mainViewModel != null) {
                    mainViewModelSkinGoalAdapter = mainViewModel.getSkinGoalAdapter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A null adapter is set too, which detaches any adapter the list had before.
            this.rvGoals.setAdapter(mainViewModelSkinGoalAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
