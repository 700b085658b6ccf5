/*
 * Binds the benefits string to the TextView of fragment_benefits through a dirty-flag bitmask.
 * setBenefits stores the value, ORs in its flag and requests a rebind. executeBindings then
 * snapshots and clears the flags under the object lock and pushes the text when any flag in the
 * mask is set. The constructor finds the two views, clears their tags and invalidates everything,
 * so the first pass always writes the text, even when it is null.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentBenefitsBindingImpl extends FragmentBenefitsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the layout has no included layouts and no views found by id
        // alone, so mapBindings locates views only by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBenefitsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped. Index 0 is the root LinearLayout and index 1 is the TextView
        // handed to the parent as tvBenefits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentBenefitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared after mapping so that the binding tags do not stay on the views.
        this.mboundView0.setTag(null);
        this.tvBenefits.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. Field initializers run before the
                // constructor body, so this replaces the all-ones starting value with just the 0x2
                // flag before the first pass.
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
        // 5 is the binding id of "benefits"
        if (5 == variableId) {
            setBenefits((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBenefits(@Nullable String Benefits) {
        this.mBenefits = Benefits;
        synchronized(this) {
            // The flag is ORed in so that an invalidation already pending (0x2) is not lost when
            // the value changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // The flags are snapshotted and cleared inside the lock. A setter that runs after this
            // point sets fresh bits and triggers another pass instead of being wiped.
            mDirtyFlags = 0;
        }
        java.lang.String benefitsJavaLangObjectNull = null;
        java.lang.String benefits = mBenefits;

        // For example, after setBenefits("abc") the flags are 0x1, 0x1 & 0x3 is nonzero, and the
        // text is copied. After only the initial invalidate the flags are 0x2, which also matches,
        // so a null value is still written.
        if ((dirtyFlags & 0x3L) != 0) {



                benefitsJavaLangObjectNull = benefits;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBenefits, benefitsJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): benefits
        flag 1 (0x2L): null
    flag mapping end*/
}
