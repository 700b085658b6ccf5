/*
 * Fills one session-history row from a SessionHistory: the session name and the spent time go
 * straight into text views, while the applicator object goes to getApplicatorTitle, which sets the
 * middle view's text. setHistory stores the value, raises bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock, reads the
 * three values once, and writes all three views when any bit in 0x3 is set.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.myoliftqt.R;

/**
 * One session of a history day: its name, applicator and time spent.
 */
public class ItemSectionHistoryBindingImpl extends ItemSectionHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemSectionHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout at index 0 and the three text views at indices 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSectionHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed up, so outside code reaches the row's contents only through the
        // history variable.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes the views even if setHistory is never called.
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
        // 11 is the id for history, the same one setHistory passes to notifyPropertyChanged; other
        // ids report false.
        if (11 == variableId) {
            setHistory((com.pelredor.myoliftqt.data.api.responses.profile.history.SessionHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistory(@Nullable com.pelredor.myoliftqt.data.api.responses.profile.history.SessionHistory History) {
        this.mHistory = History;
        synchronized(this) {
            // ORing keeps any pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
            // Resetting under the same lock lets a setter that runs mid-pass raise a new bit and
            // rebind again.
            mDirtyFlags = 0;
        }
        com.pelredor.myoliftqt.data.api.responses.profile.history.SessionHistory history = mHistory;
        java.lang.String historySessionName = null;
        com.pelredor.myoliftqt.data.model.Applicator historyApplicator = null;
        java.lang.String historySpentTime = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // On a null history all three values stay null, and the views are set from those
                // nulls.
                if (history != null) {
                    historySessionName = history.getSessionName();
                    historyApplicator = history.getApplicator();
                    historySpentTime = history.getSpentTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, historySessionName);
            // Receives the Applicator object, possibly null, and works out the text itself.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.getApplicatorTitle(this.mboundView2, historyApplicator);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, historySpentTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): history
        flag 1 (0x2L): null
    flag mapping end*/
}
