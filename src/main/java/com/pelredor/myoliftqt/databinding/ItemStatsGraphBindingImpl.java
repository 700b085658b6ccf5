/*
 * Shows a StatsProgressGraph's question title above its chart. setGraphSet sets flag 0x1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock and, when the graph
 * flag or the all flag 0x2 is set, reads the title and writes it to the TextView. The chart is
 * located only so the base class can expose it.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.myoliftqt.R;

/**
 * One progress graph page: the question's title over its chart.
 */
public class ItemStatsGraphBindingImpl extends ItemStatsGraphBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The chart has no binding expression, so mapBindings finds it by its id and stores it at
        // index 2. The root is at index 0 and the title TextView at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chart_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemStatsGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStatsGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags that mapBindings read leaves the views without stale binding markers.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the all flag so the first pass writes the title even if setGraphSet is never
        // called, in which case the title is null.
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
        // Id 9 matches the id that setGraphSet passes to notifyPropertyChanged; other ids return
        // false.
        if (9 == variableId) {
            setGraphSet((com.pelredor.myoliftqt.data.api.responses.profile.stats.StatsProgressGraph) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGraphSet(@Nullable com.pelredor.myoliftqt.data.api.responses.profile.stats.StatsProgressGraph GraphSet) {
        this.mGraphSet = GraphSet;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The graph object is not observed, so a change to its title shows only after setGraphSet
        // is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelredor.myoliftqt.data.api.responses.profile.stats.StatsProgressGraph graphSet = mGraphSet;
        java.lang.String graphSetQuestionTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no graph, the title stays null and the TextView is set to that.
                if (graphSet != null) {
                    graphSetQuestionTitle = graphSet.getQuestionTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, graphSetQuestionTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): graphSet
        flag 1 (0x2L): null
    flag mapping end*/
}
