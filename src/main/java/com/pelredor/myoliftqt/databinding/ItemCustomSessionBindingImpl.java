/*
 * Binds one CustomSession.Applicator1 to the item_custom_session row. setApplicator, or
 * setVariable with id 4, stores the value and sets dirty bit 0x1, while invalidateAll sets 0x2;
 * both then request a rebind. executeBindings then swaps the flags to zero under the lock. It sets
 * the root background from isChecked and fills the text view through the app's getApplicatorName
 * adapter. A null applicator binds as unchecked.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;

public class ItemCustomSessionBindingImpl extends ItemCustomSessionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image, which has no bound expression, is located by id into slot 2. The root
        // and the text view come from layout tags in slots 0 and 1.
        sViewsWithIds.put(R.id.iv_applicator, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemCustomSessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array. The private constructor splits it into the image,
        // which goes to the superclass, and the two privately held bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCustomSessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout's binding markers from the two bound views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass draws both the background and the name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. 0x2 lies inside the 0x3 mask that
                // executeBindings checks.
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
        // Only id 4, the id that setApplicator reports to notifyPropertyChanged, is handled. Other
        // ids return false, and a wrong type under id 4 fails on the cast.
        if (4 == variableId) {
            setApplicator((com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession.Applicator1) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApplicator(@Nullable com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession.Applicator1 Applicator) {
        // The value is stored before the flag is set, so the queued pass reads it.
        // notifyPropertyChanged informs observers, and requestRebind schedules the update.
        this.mApplicator = Applicator;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means that a change made during binding triggers
        // a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession.Applicator1 applicator = mApplicator;
        android.graphics.drawable.Drawable applicatorIsCheckedIvApplicatorAndroidAttrIconBgApplicatorIsCheckedIvApplicatorAndroidDrawableIcApplicatorBg = null;
        boolean applicatorIsChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null applicator the checked flag stays false, so the unchecked background
                // is used.
                if (applicator != null) {
                    // read applicator.isChecked
                    applicatorIsChecked = applicator.isChecked();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(applicatorIsChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read applicator.isChecked ? R.drawable.selected_item : R.drawable.ic_applicator_bg
                applicatorIsCheckedIvApplicatorAndroidAttrIconBgApplicatorIsCheckedIvApplicatorAndroidDrawableIcApplicatorBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), ((applicatorIsChecked) ? R.drawable.selected_item : R.drawable.ic_applicator_bg));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, applicatorIsCheckedIvApplicatorAndroidAttrIconBgApplicatorIsCheckedIvApplicatorAndroidDrawableIcApplicatorBg);
            // The adapter receives the applicator object itself, which may be null, rather than a
            // prepared string.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.getApplicatorName(this.mboundView1, applicator);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
