/*
 * Keeps the app-free treatment screen in step with OfflineTreatmentViewModel and forwards five
 * clicks to OfflineTreatmentClickHandlers. State lives in one long, mDirtyFlags. Bits 0–7 stand
 * for the eight LiveData values, bit 8 for the handlers, bit 9 for the view model and bit 10 for a
 * full refresh. Setters and onFieldChange set bits under a lock and ask for a rebind.
 * executeBindings then takes and clears the bits, re-reads only the values whose masks match,
 * registers each LiveData in the slot equal to its bit, and pushes the values into the views. Each
 * click listener carries an id, and _internalCallbackOnClick turns that id into a handler call.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.myoliftqt.R;

/**
 * Shows the app-free treatment's time, intensity and waveform from OfflineTreatmentViewModel and sends
 * the level, waveform and app-free mode clicks to OfflineTreatmentClickHandlers.
 */
public class ActivityOfflineTreatmentBindingImpl extends ActivityOfflineTreatmentBinding implements com.pelredor.myoliftqt.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no views looked up by resource id. mapBindings finds all twelve
     * views through their binding tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundViewN holds the view at binding index N, where index 0 is the root LinearLayout. The
     * index decides which LiveData feeds the view in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;
    /**
     * Shown or hidden from the enabling-progress LiveData through visibleIfTrue.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView10;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 to mCallback5 each wrap this binding with a fixed id from 1 to 5. That id selects
     * the case in _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;

    public ActivityOfflineTreatmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering indices 0 through 11, the root plus the
        // eleven child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityOfflineTreatmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 observer slots, numbered 0 to 7, one for each LiveData registered in executeBindings.
        // onFieldChange ignores any slot at 8 or above.
        super(bindingComponent, root, 8
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag left in the layout once the view has been mapped, so the tag is
        // free again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so that a later bind() on that root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 5);
        // Forces the first bind pass. Without it, the views would stay empty and no click listener
        // would be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 10, 0x400. Every mask in executeBindings includes that bit, so the
                // next pass refreshes all views and attaches the listeners. Any earlier bits are
                // simply overwritten.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. This layout has no child bindings, so there
            // is nothing else to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 and 29 are the numeric variable ids for handlers and viewModel. An unmatched id
        // changes nothing and returns false, and a value of the wrong type fails the cast.
        if (10 == variableId) {
            setHandlers((com.pelredor.myoliftqt.ui.offline_treatment.OfflineTreatmentClickHandlers) variable);
        }
        else if (29 == variableId) {
            setViewModel((com.pelredor.myoliftqt.ui.offline_treatment.OfflineTreatmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.pelredor.myoliftqt.ui.offline_treatment.OfflineTreatmentClickHandlers Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Bit 8 (0x100) is tested by no block in executeBindings. Clicks read mHandlers when
            // they happen, so a new handler takes effect with no view update.
            mDirtyFlags |= 0x100L;
        }
        // Tells any observers of this binding that its handlers property changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.pelredor.myoliftqt.ui.offline_treatment.OfflineTreatmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 9 (0x200) is part of every value mask from 0x600 to 0x680. A new model therefore
            // re-reads the title and all eight LiveData and moves their observer slots to the new
            // objects. Click listeners are not reattached, because that needs bit 10.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n is the LiveData registered as n in executeBindings, dirty flag 1 << n.
        if (fieldId == 0 && localFieldId < 8) {
            // fieldId 0 is the whole-value change a LiveData reports. For example, a change to the
            // intensity level in slot 3 sets 0x8. Returning true makes the base class schedule a
            // rebind.
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock. A change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelredor.myoliftqt.ui.offline_treatment.OfflineTreatmentClickHandlers handlers = mHandlers;
        com.pelredor.myoliftqt.ui.offline_treatment.OfflineTreatmentViewModel viewModel = mViewModel;
        // Each value starts as null. When the view model or one of its LiveData is missing, the
        // matching view is given null.
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTreatmentTime = null;
        java.lang.String viewModelTreatmentTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIntensityLevelTitleLD = null;
        java.lang.String viewModelIntensityLevelTitleLDGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWaveformModeTitleLD = null;
        java.lang.String viewModelWaveformModeTitleLDGetValue = null;
        androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.model.Level> viewModelIntensityLevelLD = null;
        com.pelredor.myoliftqt.data.model.Level viewModelIntensityLevelLDGetValue = null;
        androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.model.WaveformMode> viewModelWaveformeModeLD = null;
        com.pelredor.myoliftqt.data.model.WaveformMode viewModelWaveformeModeLDGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAppFreeModeBtnState = null;
        java.lang.Boolean viewModelAppFreeModeBtnStateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnablingAppFreeModeProgressBarLD = null;
        java.lang.Boolean viewModelEnablingAppFreeModeProgressBarLDGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDeviceConnectedLD = null;
        java.lang.Boolean viewModelIsDeviceConnectedLDGetValue = null;
        java.lang.String viewModelTitleText = null;

        // Mask 0x600 covers bits 9 and 10 only. The title is a plain getter with no LiveData, so
        // it is refreshed only when the model is replaced or all bindings are invalidated.
        if ((dirtyFlags & 0x600L) != 0) {
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getTitleText();
                }
        }
        // 0x601 means the treatment-time bit 0, the model bit 9 or the full-refresh bit 10. A
        // change to the time alone sets only 0x1, which runs just this block and the matching
        // setText.
        if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTreatmentTime()
                    viewModelTreatmentTime = viewModel.getTreatmentTime();
                }
                // Slot 0 observes this LiveData, and its changes come back to onFieldChange as
                // localFieldId 0. Passing null drops whatever that slot observed before.
                updateLiveDataRegistration(0, viewModelTreatmentTime);
                if (viewModelTreatmentTime != null) {
                    // getValue can be null before the view model posts a value, and that null is
                    // passed on to the view.
                    viewModelTreatmentTimeGetValue = viewModelTreatmentTime.getValue();
                }
        }
        if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getIntensityLevelTitleLD()
                    viewModelIntensityLevelTitleLD = viewModel.getIntensityLevelTitleLD();
                }
                updateLiveDataRegistration(1, viewModelIntensityLevelTitleLD);
                if (viewModelIntensityLevelTitleLD != null) {
                    viewModelIntensityLevelTitleLDGetValue = viewModelIntensityLevelTitleLD.getValue();
                }
        }
        if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getWaveformModeTitleLD()
                    viewModelWaveformModeTitleLD = viewModel.getWaveformModeTitleLD();
                }
                updateLiveDataRegistration(2, viewModelWaveformModeTitleLD);
                if (viewModelWaveformModeTitleLD != null) {
                    viewModelWaveformModeTitleLDGetValue = viewModelWaveformModeTitleLD.getValue();
                }
        }
        // The intensity level is a Level object, not text, and it feeds two views at once further
        // down.
        if ((dirtyFlags & 0x608L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getIntensityLevelLD()
                    viewModelIntensityLevelLD = viewModel.getIntensityLevelLD();
                }
                updateLiveDataRegistration(3, viewModelIntensityLevelLD);
                if (viewModelIntensityLevelLD != null) {
                    viewModelIntensityLevelLDGetValue = viewModelIntensityLevelLD.getValue();
                }
        }
        if ((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getWaveformeModeLD()
                    viewModelWaveformeModeLD = viewModel.getWaveformeModeLD();
                }
                updateLiveDataRegistration(4, viewModelWaveformeModeLD);
                if (viewModelWaveformeModeLD != null) {
                    viewModelWaveformeModeLDGetValue = viewModelWaveformeModeLD.getValue();
                }
        }
        // 0x620 covers bit 5. The Boolean read here sets the enabled state of the app-free mode
        // button.
        if ((dirtyFlags & 0x620L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getAppFreeModeBtnState()
                    viewModelAppFreeModeBtnState = viewModel.getAppFreeModeBtnState();
                }
                updateLiveDataRegistration(5, viewModelAppFreeModeBtnState);
                if (viewModelAppFreeModeBtnState != null) {
                    viewModelAppFreeModeBtnStateGetValue = viewModelAppFreeModeBtnState.getValue();
                }
        }
        if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEnablingAppFreeModeProgressBarLD()
                    viewModelEnablingAppFreeModeProgressBarLD = viewModel.getEnablingAppFreeModeProgressBarLD();
                }
                updateLiveDataRegistration(6, viewModelEnablingAppFreeModeProgressBarLD);
                if (viewModelEnablingAppFreeModeProgressBarLD != null) {
                    viewModelEnablingAppFreeModeProgressBarLDGetValue = viewModelEnablingAppFreeModeProgressBarLD.getValue();
                }
        }
        // Slot 7 tracks the connection state, which drives the visibility of mboundView11.
        if ((dirtyFlags & 0x680L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isDeviceConnectedLD()
                    viewModelIsDeviceConnectedLD = viewModel.isDeviceConnectedLD();
                }
                updateLiveDataRegistration(7, viewModelIsDeviceConnectedLD);
                if (viewModelIsDeviceConnectedLD != null) {
                    viewModelIsDeviceConnectedLDGetValue = viewModelIsDeviceConnectedLD.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x600L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so repeated passes do not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleText);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTreatmentTimeGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelIntensityLevelTitleLDGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Both the low and the high option views receive the same Level value, and each
            // adapter sets its own view from it.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfIntensityLow(this.mboundView4, viewModelIntensityLevelLDGetValue);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfIntensityHigh(this.mboundView5, viewModelIntensityLevelLDGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelWaveformModeTitleLDGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // Both the stretch and the lift views receive the same WaveformMode value, and each
            // adapter sets its own view from it.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfWaveformStretch(this.mboundView7, viewModelWaveformeModeLDGetValue);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfWaveformLift(this.mboundView8, viewModelWaveformeModeLDGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // The Boolean may be null if the LiveData has not been set yet, and enableIfTrue
            // receives it as it is.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.enableIfTrue(this.mboundView9, viewModelAppFreeModeBtnStateGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfTrue(this.mboundView10, viewModelEnablingAppFreeModeProgressBarLDGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfNotConnected(this.mboundView11, viewModelIsDeviceConnectedLDGetValue);
        }
        // Only the full-refresh bit attaches the listeners. This happens on the first pass after
        // construction and after any later invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback4);
            this.mboundView9.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the callback in the constructor. An id outside 1 to 5 does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.offline_treatment.OfflineTreatmentClickHandlers handlers = mHandlers;
                // When no handlers have been set, the click is ignored.
                if (handlers != null) {
                    handlers.onLowLevelClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.offline_treatment.OfflineTreatmentClickHandlers handlers = mHandlers;
                if (handlers != null) {
                    handlers.onHighLevelClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.offline_treatment.OfflineTreatmentClickHandlers handlers = mHandlers;
                if (handlers != null) {
                    handlers.onEraseClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.offline_treatment.OfflineTreatmentClickHandlers handlers = mHandlers;
                if (handlers != null) {
                    handlers.onEducateClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.offline_treatment.OfflineTreatmentClickHandlers handlers = mHandlers;
                if (handlers != null) {
                    handlers.onToggleAppFreeModeClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelTreatmentTime
        flag 1 (0x2L): viewModelIntensityLevelTitleLD
        flag 2 (0x4L): viewModelWaveformModeTitleLD
        flag 3 (0x8L): viewModelIntensityLevelLD
        flag 4 (0x10L): viewModelWaveformeModeLD
        flag 5 (0x20L): viewModelAppFreeModeBtnState
        flag 6 (0x40L): viewModelEnablingAppFreeModeProgressBarLD
        flag 7 (0x80L): viewModelIsDeviceConnectedLD
        flag 8 (0x100L): handlers
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
