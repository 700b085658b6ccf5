/*
 * Fills the expertise TextView with a localized prefix string, a space and the expertise name.
 * setExpertise, or setVariable with id 8, stores the value, sets dirty bit 0x1 and schedules a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears those bits under the
 * lock and rewrites the text when either bit is set. The constructor calls invalidateAll, so the
 * first pass writes the text before any expertise is set.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.myoliftqt.R;

public class ItemExpertiseBindingImpl extends ItemExpertiseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemExpertiseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The one-slot bindings array holds the layout's root, which is a TextView, so that same
        // view becomes tvExpertiseName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemExpertiseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.tvExpertiseName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, leaving only 0x2, which the 0x3 mask in
                // executeBindings still catches.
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
        // Any other id returns false without storing anything.
        if (8 == variableId) {
            setExpertise((com.pelredor.myoliftqt.data.api.responses.aestheticians.Expertise) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpertise(@Nullable com.pelredor.myoliftqt.data.api.responses.aestheticians.Expertise Expertise) {
        this.mExpertise = Expertise;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step keeps a concurrent setExpertise from being
            // lost; it sets a fresh bit and causes another pass.
            mDirtyFlags = 0;
        }
        com.pelredor.myoliftqt.data.api.responses.aestheticians.Expertise expertise = mExpertise;
        java.lang.String expertiseName = null;
        java.lang.String expertiseText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (expertise != null) {
                    // read Expertise.name
                    expertiseName = expertise.getName();
                }


                // read @string/_7e_expert + " " + Expertise.name
                expertiseText = tvExpertiseName.getResources().getString(R.string._7e_expert) + " " + expertiseName;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpertiseName, expertiseText);
        }
    }
    /**
     * Starts with all bits set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Expertise
        flag 1 (0x2L): null
    flag mapping end*/
}
