/*
 * Concrete camera controls binding with no variables or expressions, so its only work is mapping
 * views into fields and tracking a dirty flag. The public constructor collects the views into a
 * four-slot array through mapBindings, and the private one unpacks those slots into the parent's
 * fields. invalidateAll then marks the binding dirty and requests a rebind, and executeBindings
 * simply clears the flag.
 */
package com.pelredor.myoliftqt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;

public class CameraUiContainerBindingImpl extends CameraUiContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is not listed because it
        // holds the root, which becomes cameraUiContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_switch_button, 1);
        sViewsWithIds.put(R.id.camera_capture_button, 2);
        sViewsWithIds.put(R.id.photo_view_button, 3);
    }

    /**
     * Starts with every bit set so the binding counts as pending before its first execution. Every
     * read and write of it below holds the instance lock.
     */
    private long mDirtyFlags = -1L;

    public CameraUiContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CameraUiContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows sViewsWithIds, not slot order. For example, camera_capture_button
        // sits in slot 2 yet is passed first as cameraCaptureButton, while slot 1 goes second as
        // cameraSwitchButton.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[3]
            );
        this.cameraUiContainer.setTag(null);
        setRootTag(root);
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
        // This layout declares no variables, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
