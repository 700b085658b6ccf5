/*
 * Binds one waveform entry to a layout holding a ConstraintLayout root and a TextView. The text
 * shows the waveform's value, and the root's background switches between two drawables depending
 * on whether the entry is checked. Setting the waveform through setVariable or setWaveform stores
 * it, sets dirty bit 0x1 and asks for a rebind; invalidateAll sets bit 0x2 instead. When the
 * library later runs executeBindings, it takes and clears the dirty bits under the object's lock
 * and, if either bit is set, reads the waveform once and writes both views. The constructor ends
 * with invalidateAll, so the first pending pass writes the views even before any waveform is set.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.myoliftqt.R;

public class ItemCustomWaveformBindingImpl extends ItemCustomWaveformBinding  {

    /**
     * Both lookup tables are null because the layout has no included layouts and no views located
     * by id, so the bindings array holds only the tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemCustomWaveformBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array in which slot 0 is the root ConstraintLayout and slot
        // 1 the TextView, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCustomWaveformBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super is the count of observed local fields, which is why onFieldChange
        // has nothing to handle and returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's tag is cleared once it has been looked up, and setRootTag then ties the root
        // view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is replaced by 0x2. That
                // bit is still inside the 0x3 mask that executeBindings tests, so both views are
                // rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the all-ones starting value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted. For any other id nothing is stored and false is
        // returned, which tells the caller this layout has no such variable.
        if (30 == variableId) {
            setWaveform((com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession.Waveform) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWaveform(@Nullable com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession.Waveform Waveform) {
        // The field is written outside the lock; only the dirty bit is guarded.
        // notifyPropertyChanged(30) informs listeners on this binding before the rebind is
        // scheduled.
        this.mWaveform = Waveform;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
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
            // Copying and clearing the bits in one locked block means a setWaveform arriving
            // during this pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession.Waveform waveform = mWaveform;
        boolean waveformIsChecked = false;
        java.lang.String waveformValue = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourceCompatGetDrawableMboundView0ContextWaveformIsCheckedRDrawableSelected_itemMboundView0ContextRDrawableIcApplicatorBg = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null waveform leaves value null and isChecked false, so the TextView gets null
                // and the unchecked background is chosen.
                if (waveform != null) {
                    // read waveform.value
                    waveformValue = waveform.getValue();
                    // read waveform.isChecked
                    waveformIsChecked = waveform.isChecked();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(waveformIsChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // checked items get the selected background
                if (waveformIsChecked) {
                    // For example, isChecked true picks R.drawable.selected_item and false picks
                    // R.drawable.ic_applicator_bg. Both are loaded through AppCompatResources with
                    // the root view's context.
                    androidxAppcompatContentResResourceCompatGetDrawableMboundView0ContextWaveformIsCheckedRDrawableSelected_itemMboundView0ContextRDrawableIcApplicatorBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.selected_item);
                }
                else {
                    androidxAppcompatContentResResourceCompatGetDrawableMboundView0ContextWaveformIsCheckedRDrawableSelected_itemMboundView0ContextRDrawableIcApplicatorBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.ic_applicator_bg);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidxAppcompatContentResResourceCompatGetDrawableMboundView0ContextWaveformIsCheckedRDrawableSelected_itemMboundView0ContextRDrawableIcApplicatorBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, waveformValue);
        }
    }
    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor narrows the
     * value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): waveform
        flag 1 (0x2L): null
        flag 2 (0x4L): waveform.isChecked() is false
        flag 3 (0x8L): waveform.isChecked() is true
    flag mapping end*/
}
