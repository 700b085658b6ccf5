/*
 * Shows one profile entry: the title comes from the displayTitle adapter, which is given the whole
 * ProfileData, and the value text is the entry's answer. setProfileData stores the entry, raises
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 for a full pass. executeBindings
 * takes the bits under the lock and updates both views when either bit in 0x3 is set.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.myoliftqt.R;

/**
 * One profile row: its title and its answer.
 */
public class ItemProfileBindingImpl extends ItemProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, the title at 1 and the value view at 2, which goes to
        // the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvProfileValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2; executeBindings checks only mask 0x3, so this
                // alone triggers both updates.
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
        // 23 is the id used for profileData, matching the notifyPropertyChanged call in
        // setProfileData; other ids return false.
        if (23 == variableId) {
            setProfileData((com.pelredor.myoliftqt.data.api.responses.profile.ProfileData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileData(@Nullable com.pelredor.myoliftqt.data.api.responses.profile.ProfileData ProfileData) {
        this.mProfileData = ProfileData;
        synchronized(this) {
            // ORing keeps a pending full-refresh bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
            // Taking and zeroing the flags together means a change made during this pass schedules
            // another pass.
            mDirtyFlags = 0;
        }
        com.pelredor.myoliftqt.data.api.responses.profile.ProfileData profileData = mProfileData;
        java.lang.String profileDataAnswer = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // If no entry is set, the answer stays null and displayTitle still runs, receiving
                // null.
                if (profileData != null) {
                    profileDataAnswer = profileData.getAnswer();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Gets the ProfileData itself rather than a string, so the adapter chooses the title
            // text.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.displayTitle(this.mboundView1, profileData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfileValue, profileDataAnswer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileData
        flag 1 (0x2L): null
    flag mapping end*/
}
