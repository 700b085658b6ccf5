/*
 * Completes FragmentSkinConBinding. mapBindings fills seven slots in one walk: slot 0 is the root
 * MotionLayout, slots 1 to 5 are TextViews and slot 6 is a plain View, and all seven become parent
 * fields. The only state kept is one dirty bit, which invalidateAll sets and executeBindings
 * clears under this object's lock.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.myoliftqt.R;

/**
 * The skin condition bubbles; nothing is bound.
 */
public class FragmentSkinConBindingImpl extends FragmentSkinConBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 6, so the 7 passed to mapBindings is one above the largest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvItem1, 1);
        sViewsWithIds.put(R.id.tvItem2, 2);
        sViewsWithIds.put(R.id.tvItem3, 3);
        sViewsWithIds.put(R.id.tvItem4, 4);
        sViewsWithIds.put(R.id.tvItem5, 5);
        sViewsWithIds.put(R.id.itemSelected, 6);
    }

    public FragmentSkinConBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSkinConBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order puts the View from slot 6 first and the root MotionLayout
        // second, ahead of TextViews 1 to 5.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The root is the parent's motionLayout field, so its layout tag is cleared through that
        // field once mapping is done.
        this.motionLayout.setTag(null);
        setRootTag(root);
        // Leaves only bit 0 of the all-ones initial flags and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
