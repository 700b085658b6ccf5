/*
 * Binds the device-connection state of CheckVersionViewModel to the visibility helper of the
 * displayMsg layout. Three dirty bits are kept: the LiveData value, the model itself and a full
 * invalidate. setViewModel and a LiveData change notice each OR in a bit and request a rebind.
 * executeBindings snapshots the bits, re-reads the model's LiveData, re-registers it in observable
 * slot 0, and passes its current Boolean value, which may be null, to visibleIfNotConnected.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;

public class FragmentCheckVersionBindingImpl extends FragmentCheckVersionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views found by id rather than by tag, with their slot in the bindings array:
        // slot 2 is the progress bar layout, 3 the version text and 4 the indicator.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.device_info_progress_bar_layout, 2);
        sViewsWithIds.put(R.id.tv_version, 3);
        sViewsWithIds.put(R.id.pb_loading, 4);
    }

    public FragmentCheckVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped. Slots 2 to 4 come from the id table, and slots 0 and 1 are the
        // tagged root infoLayout and displayMsg.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCheckVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, so there is one observable slot. The array indices are
        // reordered here to match the parameter order of the parent constructor.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Only the two tagged views have their tags cleared. Views found by id carry no binding
        // tag.
        this.displayMsg.setTag(null);
        this.infoLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment replaces the all-ones starting value from the field
                // initializer with only the invalidate bit 0x4.
                mDirtyFlags = 0x4L;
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
        // 29 is the binding id of "viewModel"
        if (29 == variableId) {
            setViewModel((com.pelredor.myoliftqt.ui.session.ui.version.CheckVersionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelredor.myoliftqt.ui.session.ui.version.CheckVersionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is ORed in so that pending bits survive. The next pass then reads
            // isDeviceConnectedLD from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one filled by updateLiveDataRegistration(0, ...) in
                // executeBindings, so only changes to that LiveData arrive here.
                return onChangeViewModelIsDeviceConnectedLD((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDeviceConnectedLD(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDeviceConnectedLD, int fieldId) {
        // 0 is the id for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits inside the lock means a notice arriving mid-pass sets new bits and
            // causes another pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDeviceConnectedLD = null;
        java.lang.Boolean viewModelIsDeviceConnectedLDIsDeviceConnectedGetValue = null;
        com.pelredor.myoliftqt.ui.session.ui.version.CheckVersionViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isDeviceConnectedLD
                    viewModelIsDeviceConnectedLD = viewModel.isDeviceConnectedLD();
                }
                // This call runs even when the LiveData is null, so a new or null model drops the
                // observer on the old LiveData. The LiveData is observed only while the binding
                // has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelIsDeviceConnectedLD);


                if (viewModelIsDeviceConnectedLD != null) {
                    // read viewModel.isDeviceConnectedLD.getValue()
                    viewModelIsDeviceConnectedLDIsDeviceConnectedGetValue = viewModelIsDeviceConnectedLD.getValue();
                }
        }
        // For example, if the flags are 0x1 after a LiveData change, 0x1 & 0x7 is nonzero and the
        // helper is called. A null model or LiveData leaves the value null.
        if ((dirtyFlags & 0x7L) != 0) {

            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfNotConnected(this.displayMsg, viewModelIsDeviceConnectedLDIsDeviceConnectedGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isDeviceConnectedLD
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
