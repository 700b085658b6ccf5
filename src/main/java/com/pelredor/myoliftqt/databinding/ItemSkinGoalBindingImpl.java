/*
 * Binds one Option to a check box in a card, in both directions. setOption marks flag 0x1 and
 * requests a rebind. executeBindings then copies the option's text and checked state onto the
 * check box. On the first pass, flagged 0x2 by invalidateAll, it also installs a listener that
 * writes the box's state back into whichever Option is current.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.myoliftqt.R;

/**
 * One option card: the option's text on a check box that shows whether it is chosen.
 */
public class ItemSkinGoalBindingImpl extends ItemSkinGoalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemSkinGoalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views: index 0 is the card, which is the root, and index 1 is the check box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSkinGoalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.CheckBox) bindings[1]
            );
        this.cardSkin.setTag(null);
        this.cbGoal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 20 matches the id that setOption passes to notifyPropertyChanged; other ids return
        // false and change nothing.
        if (20 == variableId) {
            setOption((com.pelredor.myoliftqt.data.api.responses.questionnaire.Option) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(@Nullable com.pelredor.myoliftqt.data.api.responses.questionnaire.Option Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The Option itself is not observed, so a change made to it elsewhere shows only after
        // setOption is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelredor.myoliftqt.data.api.responses.questionnaire.Option option = mOption;
        java.lang.String optionOption = null;
        boolean optionIsChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null option leaves the text null and the box unchecked.
                if (option != null) {
                    optionOption = option.getOption();
                    optionIsChecked = option.isChecked();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cbGoal, optionOption);
            // Later passes call setChecked with the listener already installed. CompoundButton
            // fires the listener only on a real change, and it then writes back the same value
            // just read from the option.
            this.cbGoal.setChecked(optionIsChecked);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // android:checked="@={option.isChecked}": the box writes its state back to the option.
            this.cbGoal.setOnCheckedChangeListener((button, checked) -> {
                // Reads mOption at click time, so after setOption the listener writes into the new
                // option. With no option, the change stays on the box only.
                if (mOption != null) mOption.setChecked(checked);
            });
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): option
        flag 1 (0x2L): null
    flag mapping end*/
}
