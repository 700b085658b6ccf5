/*
 * Binds a device-info screen's views to a view model's LiveData values and to a click-handler
 * object. Setting either variable, or any observed LiveData firing, ORs a bit into one shared
 * dirty mask and requests a rebind. executeBindings later takes and clears that mask, then
 * re-reads and re-applies only the values whose bits are set. Each LiveData is watched through a
 * numbered observer slot 0–13 whose number equals its dirty bit, and bit 16 marks a full refresh
 * that every update mask includes. Clicks reach the handler object through three small reusable
 * listener classes, and the constructor must run first because it maps the view tree and schedules
 * the first full bind.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.myoliftqt.R;

/**
 * Fills the view fields declared by ActivityDeviceInfoBinding and adds its own fields for views
 * that take bound values but have no id-based field there.
 */
public class ActivityDeviceInfoBindingImpl extends ActivityDeviceInfoBinding  {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has none to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 22–33 of the bindings array; these views are found by id and only
     * passed to the superclass fields, and no bound expression updates them here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0–21 hold views that carry bound expressions; only slots from 22 up are located
        // through this id table.
        sViewsWithIds.put(R.id.device_info_appbar, 22);
        sViewsWithIds.put(R.id.device_info_title_tv, 23);
        sViewsWithIds.put(R.id.device_info_model_name_tv, 24);
        sViewsWithIds.put(R.id.device_info_ser_num_tv, 25);
        sViewsWithIds.put(R.id.device_info_manufacture_name_tv, 26);
        sViewsWithIds.put(R.id.device_info_version_tv, 27);
        sViewsWithIds.put(R.id.device_info_battery_tv, 28);
        sViewsWithIds.put(R.id.device_info_buzzer_tv, 29);
        sViewsWithIds.put(R.id.device_info_buzzer_level_tv, 30);
        sViewsWithIds.put(R.id.device_info_buzzer_pleasantness_tv, 31);
        sViewsWithIds.put(R.id.device_beep_interval_ll, 32);
        sViewsWithIds.put(R.id.device_beep_interval_tv, 33);
    }
    // views
    @NonNull
    private final android.view.View mboundView12;
    /**
     * These views receive bound values in executeBindings but the superclass exposes no field for
     * them, so they are kept here for the apply step.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView17;
    @NonNull
    private final android.widget.RelativeLayout mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.ProgressBar mboundView21;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private ActivityDeviceInfoBindingImpl.OnClickListenerImpl mHandlersOnResetClickAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on the first pass that sees non-null handlers and then
     * reused on every later rebind, only its handler reference being replaced.
     */
    private ActivityDeviceInfoBindingImpl.OnClickListenerImpl1 mHandlersOnBeepToggleClickAndroidViewViewOnClickListener;
    private ActivityDeviceInfoBindingImpl.OnClickListenerImpl2 mHandlersOnCheckFirmwareUpdatesClickAndroidViewViewOnClickListener;

    /**
     * Public entry point: maps the inflated tree first, then hands the resulting array to the
     * private constructor.
     */
    public ActivityDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects 34 views into an Object[] indexed by slot, so each
        // index used below must match the slot given to that view in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of LiveData observer slots, matching cases 0–13 in onFieldChange; the
        // casts must follow the superclass constructor's parameter order, or a view lands in the
        // wrong field or a ClassCastException is thrown.
        super(bindingComponent, root, 14
            , (android.widget.LinearLayout) bindings[32]
            , (com.google.android.material.slider.Slider) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the marker tag each bound view carried, which was only needed for mapBindings to
        // find it by slot.
        this.audibleIndicationTimeSlider.setTag(null);
        this.beepToggleBtn.setTag(null);
        this.buzzerLevelHolder.setTag(null);
        this.buzzerLevelRv.setTag(null);
        this.buzzerSeparator.setTag(null);
        this.checkFirmwareUpdatesTv.setTag(null);
        this.deviceChargingCheckProgressBarLayout.setTag(null);
        this.deviceInfoModelNameValueTv.setTag(null);
        this.deviceInfoProgressBarLayout.setTag(null);
        this.infoLayout.setTag(null);
        // Views without superclass fields are pulled from the same array by their slot numbers and
        // cast to their known types.
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ProgressBar) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.resetTreatmentsTv.setTag(null);
        this.tvMins.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets bit 16 and requests a rebind, so the first executeBindings reads and applies every
        // value; without it the views would keep their layout defaults until a variable changed.
        invalidateAll();
    }

    /**
     * Assigning the mask instead of ORing loses nothing, because bit 16 appears in every mask
     * tested in executeBindings, so the next pass refreshes all views anyway.
     */
    @Override
    public void invalidateAll() {
        // Setters, field-change callbacks and executeBindings all read or write mDirtyFlags, so
        // every access goes through this lock.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, meaning a change has been recorded but no binding pass has
     * consumed it yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by variable id: 10 goes to setHandlers and 29 to setViewModel; any other id returns
     * false so the caller learns this layout has no such variable. An object of the wrong type
     * makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setHandlers((com.pelredor.myoliftqt.ui.settings.device_info.DeviceInfoClickHandlers) variable);
        }
        else if (29 == variableId) {
            setViewModel((com.pelredor.myoliftqt.ui.settings.device_info.DeviceInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handlers and sets bit 14 (0x4000); the next pass rebuilds only the click
     * listeners, since 0x4000 lies outside the 0x1bfff mask that guards every ViewModel read.
     */
    @Override
    public void setHandlers(@Nullable com.pelredor.myoliftqt.ui.settings.device_info.DeviceInfoClickHandlers Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells anyone observing this binding that variable 10 changed, before the rebind is
        // requested.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 15 (0x8000) is part of every ViewModel block mask, so a new ViewModel re-reads all
     * LiveData, re-registers all 14 observer slots, and re-reads the slider bounds.
     */
    @Override
    public void setViewModel(@Nullable com.pelredor.myoliftqt.ui.settings.device_info.DeviceInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Announces variable 29 as changed, matching the id setVariable routes here.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration, and each case's handler
     * marks bit 1 << slot; an unknown slot returns false, meaning nothing needs rebinding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirmwareInstallationProgressTitleLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSerialNumberLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGetFirmwareFileStageLD((androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.base.FirmwareFileStage>) object, fieldId);
            case 3 :
                return onChangeViewModelIsDeviceConnectedLD((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelModelNameLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsUpdatingFirmware((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelShowResetProgressBarLD((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelBatteryLevelLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelFirmwareInstallationProgressLD((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelFirmwareVersionLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelManufacturerNameLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelAudibleIndicationStateLD((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelIsDeviceChargingCheckProgressBarLD((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelAudibleIndicationTimeLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData's whole value changed; only then is the bit set and true
     * returned, and any other fieldId is ignored. The other handlers below follow the same pattern
     * with their own bit.
     */
    private boolean onChangeViewModelFirmwareInstallationProgressTitleLD(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirmwareInstallationProgressTitleLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) drives only the serial-number text on mboundView2.
     */
    private boolean onChangeViewModelSerialNumberLD(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSerialNumberLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) drives nine adapter calls on seven views in the firmware-stage block of the
     * apply phase.
     */
    private boolean onChangeViewModelGetFirmwareFileStageLD(androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.base.FirmwareFileStage> ViewModelGetFirmwareFileStageLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) drives only the visibility of mboundView17.
     */
    private boolean onChangeViewModelIsDeviceConnectedLD(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDeviceConnectedLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModelNameLD(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelModelNameLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) drives mboundView19's visibility and, through the shared 0x18220 block, the
     * enabled state of checkFirmwareUpdatesTv.
     */
    private boolean onChangeViewModelIsUpdatingFirmware(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsUpdatingFirmware, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowResetProgressBarLD(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowResetProgressBarLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryLevelLD(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBatteryLevelLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) drives the progress value of the ProgressBar mboundView21.
     */
    private boolean onChangeViewModelFirmwareInstallationProgressLD(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFirmwareInstallationProgressLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) also triggers a re-read of isUpdatingFirmware, because both values are read in
     * the same 0x18220 block.
     */
    private boolean onChangeViewModelFirmwareVersionLD(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirmwareVersionLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelManufacturerNameLD(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelManufacturerNameLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAudibleIndicationStateLD(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAudibleIndicationStateLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) drives only the charging-check progress layout's visibility.
     */
    private boolean onChangeViewModelIsDeviceChargingCheckProgressBarLD(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDeviceChargingCheckProgressBarLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) drives the text of tvMins, while tvMins' visibility follows bit 11.
     */
    private boolean onChangeViewModelAudibleIndicationTimeLD(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAudibleIndicationTimeLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads values whose bits are dirty into locals, then applies them to views. Example:
     * serialNumberLD fires and sets 0x2; 0x2 & 0x1bfff is nonzero, so the read phase runs, and
     * only the 0x18002 read block matches, re-reading the serial. In the apply phase only the
     * 0x18002 test passes, so just mboundView2's text changes.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change arriving during this pass sets
        // a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, 0 or false; when viewModel is null no getter runs and the views
        // receive these defaults.
        int viewModelMinSliderTimeSec = 0;
        int viewModelMaxSliderTimeSec = 0;
        // Variables are read once into locals so a setter running during this pass cannot swap
        // them partway through.
        com.pelredor.myoliftqt.ui.settings.device_info.DeviceInfoClickHandlers handlers = mHandlers;
        com.pelredor.myoliftqt.ui.settings.device_info.DeviceInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.base.FirmwareFileStage> viewModelGetFirmwareFileStageLD = null;
        com.pelredor.myoliftqt.data.api.base.FirmwareFileStage viewModelGetFirmwareFileStageLDGetValue = null;
        java.lang.String viewModelModelNameLDGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDeviceConnectedLD = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSerialNumberLD = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirmwareInstallationProgressTitleLD = null;
        int viewModelFirmwareInstallationProgressLDGetValueUnboxed = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelManufacturerNameLD = null;
        java.lang.String viewModelFirmwareVersionLDGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBatteryLevelLD = null;
        java.lang.String viewModelManufacturerNameLDGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsUpdatingFirmware = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDeviceChargingCheckProgressBarLD = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAudibleIndicationTimeLD = null;
        java.lang.String viewModelAudibleIndicationTimeLDGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirmwareVersionLD = null;
        java.lang.String viewModelFirmwareInstallationProgressTitleLDGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAudibleIndicationStateLD = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowResetProgressBarLD = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelFirmwareInstallationProgressLD = null;
        java.lang.String viewModelSerialNumberLDGetValue = null;
        java.lang.Boolean viewModelAudibleIndicationStateLDGetValue = null;
        java.lang.Boolean viewModelIsDeviceConnectedLDGetValue = null;
        java.lang.String viewModelBatteryLevelLDGetValue = null;
        java.lang.Boolean viewModelIsUpdatingFirmwareGetValue = null;
        boolean viewModelIsUpdatingFirmwareGetValueUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelModelNameLD = null;
        boolean viewModelIsDeviceChargingCheckProgressBarLDGetValueUnboxed = false;
        java.lang.Boolean viewModelShowResetProgressBarLDGetValue = null;

        // These stay null unless handlers is non-null, and a null here clears the view's click
        // listener in the apply phase.
        android.view.View.OnClickListener handlersOnResetClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnBeepToggleClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnCheckFirmwareUpdatesClickAndroidViewViewOnClickListener = null;

        // 0x14000 is the handlers bit or the full-refresh bit; ViewModel changes alone never
        // rebuild listeners.
        if ((dirtyFlags & 0x14000L) != 0) {
                if (handlers != null) {
                    // read handlers::onResetClick
                    handlersOnResetClickAndroidViewViewOnClickListener = (((mHandlersOnResetClickAndroidViewViewOnClickListener == null) ? (mHandlersOnResetClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnResetClickAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onBeepToggleClick
                    handlersOnBeepToggleClickAndroidViewViewOnClickListener = (((mHandlersOnBeepToggleClickAndroidViewViewOnClickListener == null) ? (mHandlersOnBeepToggleClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnBeepToggleClickAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onCheckFirmwareUpdatesClick
                    handlersOnCheckFirmwareUpdatesClickAndroidViewViewOnClickListener = (((mHandlersOnCheckFirmwareUpdatesClickAndroidViewViewOnClickListener == null) ? (mHandlersOnCheckFirmwareUpdatesClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersOnCheckFirmwareUpdatesClickAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // 0x1bfff covers bits 0–13, 15 and 16, i.e. every ViewModel-related bit but not handlers,
        // so a handlers-only change skips all of these reads.
        if ((dirtyFlags & 0x1bfffL) != 0) {


            // Each read mask is the LiveData's own bit plus 0x8000 and 0x10000; for example
            // 0x18001 passes for a title change, a new ViewModel, or a full refresh.
            if ((dirtyFlags & 0x18001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.firmwareInstallationProgressTitleLD
                    viewModelFirmwareInstallationProgressTitleLD = viewModel.getFirmwareInstallationProgressTitleLD();
                }
                // With a null ViewModel this registers null, which drops the slot-0 observer so
                // the old LiveData no longer marks this binding dirty.
                updateLiveDataRegistration(0, viewModelFirmwareInstallationProgressTitleLD);


                if (viewModelFirmwareInstallationProgressTitleLD != null) {
                    // read viewModel.firmwareInstallationProgressTitleLD.getValue()
                    viewModelFirmwareInstallationProgressTitleLDGetValue = viewModelFirmwareInstallationProgressTitleLD.getValue();
                }
            }
            if ((dirtyFlags & 0x18002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.serialNumberLD
                    viewModelSerialNumberLD = viewModel.getSerialNumberLD();
                }
                updateLiveDataRegistration(1, viewModelSerialNumberLD);


                if (viewModelSerialNumberLD != null) {
                    // read viewModel.serialNumberLD.getValue()
                    viewModelSerialNumberLDGetValue = viewModelSerialNumberLD.getValue();
                }
            }
            if ((dirtyFlags & 0x18004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getFirmwareFileStageLD
                    viewModelGetFirmwareFileStageLD = viewModel.getFirmwareFileStageLD();
                }
                updateLiveDataRegistration(2, viewModelGetFirmwareFileStageLD);


                if (viewModelGetFirmwareFileStageLD != null) {
                    // read viewModel.getFirmwareFileStageLD.getValue()
                    viewModelGetFirmwareFileStageLDGetValue = viewModelGetFirmwareFileStageLD.getValue();
                }
            }
            if ((dirtyFlags & 0x18008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDeviceConnectedLD
                    viewModelIsDeviceConnectedLD = viewModel.isDeviceConnectedLD();
                }
                updateLiveDataRegistration(3, viewModelIsDeviceConnectedLD);


                if (viewModelIsDeviceConnectedLD != null) {
                    // read viewModel.isDeviceConnectedLD.getValue()
                    viewModelIsDeviceConnectedLDGetValue = viewModelIsDeviceConnectedLD.getValue();
                }
            }
            if ((dirtyFlags & 0x18010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.modelNameLD
                    viewModelModelNameLD = viewModel.getModelNameLD();
                }
                updateLiveDataRegistration(4, viewModelModelNameLD);


                if (viewModelModelNameLD != null) {
                    // read viewModel.modelNameLD.getValue()
                    viewModelModelNameLDGetValue = viewModelModelNameLD.getValue();
                }
            }
            // isUpdatingFirmware and firmwareVersionLD are read together because
            // checkFirmwareUpdatesTv needs both; a change in either (0x20 or 0x200) re-reads both,
            // so that view never combines a fresh value with a default one.
            if ((dirtyFlags & 0x18220L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isUpdatingFirmware
                    viewModelIsUpdatingFirmware = viewModel.isUpdatingFirmware();
                    // read viewModel.firmwareVersionLD
                    viewModelFirmwareVersionLD = viewModel.getFirmwareVersionLD();
                }
                // Two slots are registered in one block: slot 5 for the updating flag and slot 9
                // for the version string.
                updateLiveDataRegistration(5, viewModelIsUpdatingFirmware);
                updateLiveDataRegistration(9, viewModelFirmwareVersionLD);


                if (viewModelIsUpdatingFirmware != null) {
                    // read viewModel.isUpdatingFirmware.getValue()
                    viewModelIsUpdatingFirmwareGetValue = viewModelIsUpdatingFirmware.getValue();
                }
                if (viewModelFirmwareVersionLD != null) {
                    // read viewModel.firmwareVersionLD.getValue()
                    viewModelFirmwareVersionLDGetValue = viewModelFirmwareVersionLD.getValue();
                }


                // read viewModel.isUpdatingFirmware.getValue() unboxed
                viewModelIsUpdatingFirmwareGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUpdatingFirmwareGetValue);
            }
            if ((dirtyFlags & 0x18040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showResetProgressBarLD
                    viewModelShowResetProgressBarLD = viewModel.getShowResetProgressBarLD();
                }
                updateLiveDataRegistration(6, viewModelShowResetProgressBarLD);


                if (viewModelShowResetProgressBarLD != null) {
                    // read viewModel.showResetProgressBarLD.getValue()
                    viewModelShowResetProgressBarLDGetValue = viewModelShowResetProgressBarLD.getValue();
                }
            }
            if ((dirtyFlags & 0x18080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.batteryLevelLD
                    viewModelBatteryLevelLD = viewModel.getBatteryLevelLD();
                }
                updateLiveDataRegistration(7, viewModelBatteryLevelLD);


                if (viewModelBatteryLevelLD != null) {
                    // read viewModel.batteryLevelLD.getValue()
                    viewModelBatteryLevelLDGetValue = viewModelBatteryLevelLD.getValue();
                }
            }
            // safeUnbox turns a null LiveData or a null value into 0, so the ProgressBar then
            // shows no progress.
            if ((dirtyFlags & 0x18100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.firmwareInstallationProgressLD
                    viewModelFirmwareInstallationProgressLD = viewModel.getFirmwareInstallationProgressLD();
                }
                updateLiveDataRegistration(8, viewModelFirmwareInstallationProgressLD);


                // read viewModel.firmwareInstallationProgressLD.getValue() unboxed
                viewModelFirmwareInstallationProgressLDGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFirmwareInstallationProgressLD != null ? viewModelFirmwareInstallationProgressLD.getValue() : null);
            }
            if ((dirtyFlags & 0x18400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.manufacturerNameLD
                    viewModelManufacturerNameLD = viewModel.getManufacturerNameLD();
                }
                updateLiveDataRegistration(10, viewModelManufacturerNameLD);


                if (viewModelManufacturerNameLD != null) {
                    // read viewModel.manufacturerNameLD.getValue()
                    viewModelManufacturerNameLDGetValue = viewModelManufacturerNameLD.getValue();
                }
            }
            if ((dirtyFlags & 0x18800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.audibleIndicationStateLD
                    viewModelAudibleIndicationStateLD = viewModel.getAudibleIndicationStateLD();
                }
                updateLiveDataRegistration(11, viewModelAudibleIndicationStateLD);


                if (viewModelAudibleIndicationStateLD != null) {
                    // read viewModel.audibleIndicationStateLD.getValue()
                    viewModelAudibleIndicationStateLDGetValue = viewModelAudibleIndicationStateLD.getValue();
                }
            }
            // A null LiveData or null value unboxes to false before being passed to the visibility
            // adapter.
            if ((dirtyFlags & 0x19000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDeviceChargingCheckProgressBarLD
                    viewModelIsDeviceChargingCheckProgressBarLD = viewModel.isDeviceChargingCheckProgressBarLD();
                }
                updateLiveDataRegistration(12, viewModelIsDeviceChargingCheckProgressBarLD);


                // read viewModel.isDeviceChargingCheckProgressBarLD.getValue() unboxed
                viewModelIsDeviceChargingCheckProgressBarLDGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDeviceChargingCheckProgressBarLD != null ? viewModelIsDeviceChargingCheckProgressBarLD.getValue() : null);
            }
            // The slider bounds come from plain getters, not LiveData, so no observer slot watches
            // them; they are re-read only on a new ViewModel or a full refresh.
            if ((dirtyFlags & 0x18000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMaxSliderTimeSec
                    viewModelMaxSliderTimeSec = viewModel.getMaxSliderTimeSec();
                    // read viewModel.getMinSliderTimeSec
                    viewModelMinSliderTimeSec = viewModel.getMinSliderTimeSec();
                }
            }
            // 0x1a000 is bit 13 plus the ViewModel and full-refresh bits, the same pattern as the
            // other read blocks.
            if ((dirtyFlags & 0x1a000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.audibleIndicationTimeLD
                    viewModelAudibleIndicationTimeLD = viewModel.getAudibleIndicationTimeLD();
                }
                updateLiveDataRegistration(13, viewModelAudibleIndicationTimeLD);


                if (viewModelAudibleIndicationTimeLD != null) {
                    // read viewModel.audibleIndicationTimeLD.getValue()
                    viewModelAudibleIndicationTimeLDGetValue = viewModelAudibleIndicationTimeLD.getValue();
                }
            }
        }
        // Apply phase: each test mask equals the mask of the read block that produced its value.
        // The audible-indication state is passed boxed, so these adapters may receive null.
        if ((dirtyFlags & 0x18800L) != 0) {

            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.enableIfTrue(this.audibleIndicationTimeSlider, viewModelAudibleIndicationStateLDGetValue);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfTrue(this.tvMins, viewModelAudibleIndicationStateLDGetValue);
        }
        // With a null ViewModel both bounds are set to 0.
        if ((dirtyFlags & 0x18000L) != 0) {

            this.audibleIndicationTimeSlider.setValueFrom(viewModelMinSliderTimeSec);
            this.audibleIndicationTimeSlider.setValueTo(viewModelMaxSliderTimeSec);
        }
        // The same possibly-null stage value is passed to every adapter in this block;
        // mboundView18 and mboundView21 each get two adapters.
        if ((dirtyFlags & 0x18004L) != 0) {

            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.disableIfDownloadingOrInstallingFirmware(this.beepToggleBtn, viewModelGetFirmwareFileStageLDGetValue);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.disableIfDownloadingOrInstallingFirmware(this.buzzerLevelHolder, viewModelGetFirmwareFileStageLDGetValue);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.disableIfDownloadingOrInstallingFirmware(this.buzzerLevelRv, viewModelGetFirmwareFileStageLDGetValue);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.disableIfDownloadingOrInstallingFirmware(this.mboundView18, viewModelGetFirmwareFileStageLDGetValue);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfDownloadingOrInstallingFirmware(this.mboundView18, viewModelGetFirmwareFileStageLDGetValue);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfDownloadingOrInstallingFirmware(this.mboundView20, viewModelGetFirmwareFileStageLDGetValue);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.indeterminateWhileDownloading(this.mboundView21, viewModelGetFirmwareFileStageLDGetValue);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfDownloadingOrInstallingFirmware(this.mboundView21, viewModelGetFirmwareFileStageLDGetValue);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.disableIfDownloadingOrInstallingFirmware(this.resetTreatmentsTv, viewModelGetFirmwareFileStageLDGetValue);
        }
        // Runs on handlers or full refresh; null locals remove any listener set on an earlier
        // pass.
        if ((dirtyFlags & 0x14000L) != 0) {

            this.beepToggleBtn.setOnClickListener(handlersOnBeepToggleClickAndroidViewViewOnClickListener);
            this.checkFirmwareUpdatesTv.setOnClickListener(handlersOnCheckFirmwareUpdatesClickAndroidViewViewOnClickListener);
            this.resetTreatmentsTv.setOnClickListener(handlersOnResetClickAndroidViewViewOnClickListener);
        }
        // The raw version string feeds several visibility adapters and is shown as text on
        // mboundView4; its value was read in the 0x18220 block, whose mask includes 0x200, so it
        // is current whenever this block runs.
        if ((dirtyFlags & 0x18200L) != 0) {

            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfAbove4_1_1_1(this.buzzerLevelHolder, viewModelFirmwareVersionLDGetValue);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfAbove4_1_1_1(this.buzzerSeparator, viewModelFirmwareVersionLDGetValue);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfAbove4_1_1_1(this.mboundView12, viewModelFirmwareVersionLDGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelFirmwareVersionLDGetValue);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfEqualOrAbove4_1_1_1(this.resetTreatmentsTv, viewModelFirmwareVersionLDGetValue);
        }
        // Uses the same 0x18220 mask as its read block, so the enabled state is recomputed when
        // either the version or the updating flag changes.
        if ((dirtyFlags & 0x18220L) != 0) {

            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.enableIfAvailableValue(this.checkFirmwareUpdatesTv, viewModelFirmwareVersionLDGetValue, viewModelIsUpdatingFirmwareGetValueUnboxed);
        }
        // The unboxed charging flag is false whenever the LiveData or its value is null.
        if ((dirtyFlags & 0x19000L) != 0) {

            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfChargingCheckLoading(this.deviceChargingCheckProgressBarLayout, viewModelIsDeviceChargingCheckProgressBarLDGetValueUnboxed);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceInfoModelNameValueTv, viewModelModelNameLDGetValue);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfSettingTreatment(this.deviceInfoProgressBarLayout, viewModelShowResetProgressBarLDGetValue);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfNotConnected(this.mboundView17, viewModelIsDeviceConnectedLDGetValue);
        }
        // The unboxed flag comes from the 0x18220 read block, which always runs when 0x18020
        // matches, since 0x20 is included in 0x18220.
        if ((dirtyFlags & 0x18020L) != 0) {

            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfUpdatingFirmware(this.mboundView19, viewModelIsUpdatingFirmwareGetValueUnboxed);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSerialNumberLDGetValue);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelFirmwareInstallationProgressTitleLDGetValue);
        }
        // Progress comes from the 0x18100 read block, where null already became 0.
        if ((dirtyFlags & 0x18100L) != 0) {

            this.mboundView21.setProgress(viewModelFirmwareInstallationProgressLDGetValueUnboxed);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelManufacturerNameLDGetValue);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelBatteryLevelLDGetValue);
        }
        // Only the text of tvMins is set here; its visibility is handled by the audible-state
        // block, so the two can change on separate passes.
        if ((dirtyFlags & 0x1a000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMins, viewModelAudibleIndicationTimeLDGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the handlers object that receives the reset click.
         */
        private com.pelredor.myoliftqt.ui.settings.device_info.DeviceInfoClickHandlers value;
        /**
         * Returns null when given null handlers, so the result can be passed straight to
         * setOnClickListener; in this file it is only called with non-null handlers.
         */
        public OnClickListenerImpl setValue(com.pelredor.myoliftqt.ui.settings.device_info.DeviceInfoClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the handler method.
            this.value.onResetClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, routing clicks to the beep-toggle handler.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.pelredor.myoliftqt.ui.settings.device_info.DeviceInfoClickHandlers value;
        public OnClickListenerImpl1 setValue(com.pelredor.myoliftqt.ui.settings.device_info.DeviceInfoClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBeepToggleClick(arg0); 
        }
    }
    /**
     * Same pattern, routing clicks to the firmware-update check handler.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.pelredor.myoliftqt.ui.settings.device_info.DeviceInfoClickHandlers value;
        public OnClickListenerImpl2 setValue(com.pelredor.myoliftqt.ui.settings.device_info.DeviceInfoClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value was set by setValue on the rebind pass that attached this listener to
            // checkFirmwareUpdatesTv.
            this.value.onCheckFirmwareUpdatesClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.firmwareInstallationProgressTitleLD
        flag 1 (0x2L): viewModel.serialNumberLD
        flag 2 (0x4L): viewModel.getFirmwareFileStageLD
        flag 3 (0x8L): viewModel.isDeviceConnectedLD
        flag 4 (0x10L): viewModel.modelNameLD
        flag 5 (0x20L): viewModel.isUpdatingFirmware
        flag 6 (0x40L): viewModel.showResetProgressBarLD
        flag 7 (0x80L): viewModel.batteryLevelLD
        flag 8 (0x100L): viewModel.firmwareInstallationProgressLD
        flag 9 (0x200L): viewModel.firmwareVersionLD
        flag 10 (0x400L): viewModel.manufacturerNameLD
        flag 11 (0x800L): viewModel.audibleIndicationStateLD
        flag 12 (0x1000L): viewModel.isDeviceChargingCheckProgressBarLD
        flag 13 (0x2000L): viewModel.audibleIndicationTimeLD
        flag 14 (0x4000L): handlers
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
    flag mapping end*/
}
