/*
 * Binds the session detail screen's views to a SessionDetail2ViewModel. The constructor looks up
 * the layout's views once; the class then observes twenty LiveData values of the view model and
 * copies their current values into text, visibility, progress and helper adapter calls. Each
 * LiveData change, or a new view model, sets a bit in a shared dirty mask under a lock, and the
 * base class then schedules executeBindings. That method takes and clears the mask and refreshes
 * only the views tied to the set bits. Four click listeners are attached on the first full pass
 * and forward taps to whichever view model is current at click time.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.data.db.tbl.Session;
import com.pelredor.myoliftqt.data.model.Level;
import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession;
import com.pelredor.myoliftqt.ui.session.ui.detail.SessionDetail2ViewModel;
import com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt;

/**
 * Implements the click-callback listener so that the four OnClickListener objects built in the
 * constructor can call back into _internalCallbackOnClick with their own source id, instead of
 * each holding its own logic.
 */
public class FragmentSessionDetail2BindingImpl extends FragmentSessionDetail2Binding implements com.pelredor.myoliftqt.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so the include table passed to mapBindings is null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but are not written by any expression, mapped to slots 23 to 43 of
        // the bindings array. Slots 0 to 22 hold the views that expressions write to, so
        // mapBindings is asked for 44 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_yt, 23);
        sViewsWithIds.put(R.id.youTubePlayerViewSession, 24);
        sViewsWithIds.put(R.id.iv_close_yt, 25);
        sViewsWithIds.put(R.id.frame_video, 26);
        sViewsWithIds.put(R.id.player_video_view, 27);
        sViewsWithIds.put(R.id.iv_pause_custom, 28);
        sViewsWithIds.put(R.id.iv_resume_custom, 29);
        sViewsWithIds.put(R.id.iv_completed, 30);
        sViewsWithIds.put(R.id.iv_info, 31);
        sViewsWithIds.put(R.id.tv_description, 32);
        sViewsWithIds.put(R.id.cv_waveform, 33);
        sViewsWithIds.put(R.id.choose_intensity, 34);
        sViewsWithIds.put(R.id.intensity_slider, 35);
        sViewsWithIds.put(R.id.tv_min_intensity, 36);
        sViewsWithIds.put(R.id.tv_max_intensity, 37);
        sViewsWithIds.put(R.id.layout_actions, 38);
        sViewsWithIds.put(R.id.group_action, 39);
        sViewsWithIds.put(R.id.iv_restart, 40);
        sViewsWithIds.put(R.id.iv_close, 41);
        sViewsWithIds.put(R.id.protocol, 42);
        sViewsWithIds.put(R.id.pb_loading, 43);
    }
    /**
     * Pending-change mask, guarded by synchronized(this). Bits 0x1 to 0x80000 match the local
     * field ids 0 to 19 of the observed LiveData (bit = 1 << id). 0x100000 means a new view model
     * was set, and 0x200000 means a full invalidation. It starts with every bit set, and the
     * constructor's invalidateAll replaces that with 0x200000.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views that expressions write to but that have no field in the parent binding. The waveform
     * mode name goes to 13; 22 is shown or hidden from the connection flag; 4 and 6 receive the
     * countdown text; 8 gets the conducting icon.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.RelativeLayout mboundView22;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Click listeners created once in the constructor. Each passes its fixed source id back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    /**
     * mapBindings walks the inflated root and fills a 44-slot array: tagged views by their slot,
     * and the views in sViewsWithIds by id.
     */
    public FragmentSessionDetail2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * The 20 passed to the parent is the number of observable local fields, ids 0 to 19. These are
     * the ids used by updateLiveDataRegistration and onFieldChange. The casts below hand the
     * parent its views in the order of its own fields.
     */
    private FragmentSessionDetail2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 20
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[39]
            , (com.google.android.material.slider.Slider) bindings[35]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[43]
            , (androidx.media3.ui.PlayerView) bindings[27]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[3]
            , (android.widget.TextView) bindings[42]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[24]
            );
        // Clears the tag that marked each bound view during lookup, so the view's tag is left free
        // after mapping.
        this.btnFinish.setTag(null);
        this.cvIntensity.setTag(null);
        this.ivNext.setTag(null);
        this.ivPause.setTag(null);
        this.ivPlay.setTag(null);
        this.ivPrevious.setTag(null);
        this.ivResume.setTag(null);
        this.layoutConductivity.setTag(null);
        this.layoutIntensity.setTag(null);
        this.layoutTimer.setTag(null);
        // Slot 0 is the root ConstraintLayout itself; its lookup tag is cleared the same way.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView22 = (android.widget.RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.progressBar.setTag(null);
        this.runningProgressBarLayout.setTag(null);
        this.tvHigh.setTag(null);
        this.tvLow.setTag(null);
        this.tvSelectIntensity.setTag(null);
        this.tvSteps.setTag(null);
        this.vpSteps.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback25 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 3);
        // Source ids: 3 for ivPrevious, 4 for ivNext, 1 for tvLow and 2 for tvHigh.
        // _internalCallbackOnClick switches on these ids, so they must stay in step with that
        // switch.
        mCallback26 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 4);
        mCallback23 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass, which writes every view and is the only kind of pass that
        // attaches the click listeners.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the mask with 0x200000. That bit is part of every block mask in
     * executeBindings, so the next pass re-reads every LiveData and rewrites every view. On its
     * own, the bit also gates listener attachment.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        // Asks the base class to run executeBindings on its schedule rather than running it
        // inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings has work left; it returns to zero once a pass takes
        // the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 29 is the id of the viewModel variable. Any other id returns false, so a caller setting
     * variables by id can tell this binding does not hold it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setViewModel((com.pelredor.myoliftqt.ui.session.ui.detail.SessionDetail2ViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelredor.myoliftqt.ui.session.ui.detail.SessionDetail2ViewModel ViewModel) {
        // Sets 0x100000, which is part of every block mask, so the next pass re-reads all twenty
        // LiveData from the new view model. Each updateLiveDataRegistration call then moves its
        // observer to the new object, or drops it if the view model is null. Listeners are not
        // re-attached because 0x200000 stays clear; they need not be, since the clicks read
        // mViewModel when they fire.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        // Lets anything observing this binding's viewModel property hear of the change before the
        // rebind is scheduled.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIntensityLevelLD((androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.model.Level>) object, fieldId);
            case 1 :
                return onChangeViewModelTotalSteps((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIslastTreatment((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowProgressSpinnerLD((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSelectedCustomIntensity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelIsHideTimer((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelMaxTreatmentTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelIsCustomSession((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelBleDeviceStatusLD((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 9 :
                return onChangeViewModelCoundownDisplayLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelCurrentStep((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelCounDownProgressLD((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelIsDeviceConnectedLD((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelIsPreviousVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelLastTreatmentFinished((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelSessionDetail((androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.db.tbl.Session>) object, fieldId);
            case 16 :
                return onChangeViewModelBlinkButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelWaveForm((androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession.Waveform>) object, fieldId);
            case 18 :
                return onChangeViewModelIsNextVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelIsWaveFormNONE((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIntensityLevelLD(androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.model.Level> ViewModelIntensityLevelLD, int fieldId) {
        // fieldId 0 means the whole value changed, which is what a LiveData observer reports. Any
        // other field id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 shares the steps block (mask 0x300402) with currentStep's 0x400, so a change to
     * either rebuilds the whole steps text.
     */
    private boolean onChangeViewModelTotalSteps(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTotalSteps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIslastTreatment(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIslastTreatment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgressSpinnerLD(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgressSpinnerLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCustomIntensity(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedCustomIntensity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHideTimer(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsHideTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxTreatmentTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMaxTreatmentTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCustomSession(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCustomSession, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 feeds two blocks: the play/pause/resume adapters (0x381100) and the conducting
     * background and icon (0x300100).
     */
    private boolean onChangeViewModelBleDeviceStatusLD(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelBleDeviceStatusLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoundownDisplayLD(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCoundownDisplayLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 joins totalSteps in the steps block, so both counts are read again together.
     */
    private boolean onChangeViewModelCurrentStep(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrentStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCounDownProgressLD(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCounDownProgressLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 feeds the play/pause/resume adapters (0x381100) and the visibility of
     * mboundView22 (0x301000).
     */
    private boolean onChangeViewModelIsDeviceConnectedLD(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDeviceConnectedLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPreviousVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPreviousVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastTreatmentFinished(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLastTreatmentFinished, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSessionDetail(androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.db.tbl.Session> ViewModelSessionDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 drives both the finish button's and the next icon's blinking, in one block.
     */
    private boolean onChangeViewModelBlinkButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBlinkButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWaveForm(androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession.Waveform> ViewModelWaveForm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNextVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNextVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 feeds the play/pause/resume adapters and the conductivity and intensity layouts
     * (0x380000).
     */
    private boolean onChangeViewModelIsWaveFormNONE(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsWaveFormNONE, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step. A change that lands while this pass
        // runs sets a fresh bit and leads to another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block in this pass uses the same view model. If it is null, every
        // LiveData below stays null, each registration is dropped, and the views get null, false
        // or 0 values.
        SessionDetail2ViewModel viewModel = mViewModel;
        // Defaults for values whose block is skipped. A view is written only under the same mask
        // that computes its value, so the defaults are never written out for clean views.
        Level viewModelIntensityLevelLDValue = null;
        java.lang.String stepsText = null;
        java.lang.Boolean viewModelIslastTreatmentValue = null;
        java.lang.Boolean viewModelShowProgressSpinnerLDValue = null;
        java.lang.String selectedCustomIntensityText = null;
        int hideTimerVisibility = 0;
        int maxTreatmentTime = 0;
        int customSessionVisibility = 0;
        java.lang.Long viewModelBleDeviceStatusLDValue = null;
        java.lang.Boolean viewModelIsDeviceConnectedLDValue = null;
        java.lang.Boolean viewModelIsWaveFormNONEValue = null;
        java.lang.String viewModelCoundownDisplayLDValue = null;
        int counDownProgress = 0;
        java.lang.Boolean viewModelIsPreviousVisibleValue = null;
        java.lang.Boolean viewModelLastTreatmentFinishedValue = null;
        int predefinedSessionVisibility = 0;
        java.lang.Boolean viewModelBlinkButtonValue = null;
        CustomSession.Waveform viewModelWaveFormValue = null;
        java.lang.Boolean viewModelIsNextVisibleValue = null;

        // 0x3fffff covers bits 0 to 21: all twenty fields, a new view model and a full
        // invalidation. Any pending bit therefore enters the read phase.
        if ((dirtyFlags & 0x3fffffL) != 0) {

            // Each block mask is the field's own bit plus 0x300000. A block therefore runs when
            // its LiveData changed, when the view model was replaced, or on a full invalidation;
            // here the field is intensityLevelLD, bit 0x1.
            if ((dirtyFlags & 0x300001L) != 0) {
                    MutableLiveData<Level> viewModelIntensityLevelLD = null;
                    if (viewModel != null) {
                        // read viewModel.intensityLevelLD
                        viewModelIntensityLevelLD = viewModel.getIntensityLevelLD();
                    }
                    // Observes this LiveData under id 0, so its changes reach onFieldChange case
                    // 0. Passing a different object, or null, drops the earlier observer.
                    updateLiveDataRegistration(0, viewModelIntensityLevelLD);

                    if (viewModelIntensityLevelLD != null) {
                        // read viewModel.intensityLevelLD.getValue()
                        viewModelIntensityLevelLDValue = viewModelIntensityLevelLD.getValue();
                    }
            }
            // totalSteps and currentStep are read together because one string is built from both.
            if ((dirtyFlags & 0x300402L) != 0) {
                    MutableLiveData<java.lang.Integer> viewModelTotalSteps = null;
                    MutableLiveData<java.lang.Integer> viewModelCurrentStep = null;
                    if (viewModel != null) {
                        // read viewModel.totalSteps
                        viewModelTotalSteps = viewModel.getTotalSteps();
                        // read viewModel.currentStep
                        viewModelCurrentStep = viewModel.getCurrentStep();
                    }
                    updateLiveDataRegistration(1, viewModelTotalSteps);
                    updateLiveDataRegistration(10, viewModelCurrentStep);

                    java.lang.Integer viewModelTotalStepsValue = viewModelTotalSteps != null ? viewModelTotalSteps.getValue() : null;
                    java.lang.Integer viewModelCurrentStepValue = viewModelCurrentStep != null ? viewModelCurrentStep.getValue() : null;

                    // "<step> current/total"
                    stepsText = tvSteps.getResources().getString(R.string.step) + " " + viewModelCurrentStepValue + "/" + viewModelTotalStepsValue;
            }
            // islastTreatment, bit 0x4, is passed as is to visibleIfFinish on btnFinish.
            if ((dirtyFlags & 0x300004L) != 0) {
                    MutableLiveData<java.lang.Boolean> viewModelIslastTreatment = null;
                    if (viewModel != null) {
                        // read viewModel.islastTreatment
                        viewModelIslastTreatment = viewModel.getIslastTreatment();
                    }
                    updateLiveDataRegistration(2, viewModelIslastTreatment);

                    if (viewModelIslastTreatment != null) {
                        // read viewModel.islastTreatment.getValue()
                        viewModelIslastTreatmentValue = viewModelIslastTreatment.getValue();
                    }
            }
            if ((dirtyFlags & 0x300008L) != 0) {
                    MutableLiveData<java.lang.Boolean> viewModelShowProgressSpinnerLD = null;
                    if (viewModel != null) {
                        // read viewModel.showProgressSpinnerLD
                        viewModelShowProgressSpinnerLD = viewModel.getShowProgressSpinnerLD();
                    }
                    updateLiveDataRegistration(3, viewModelShowProgressSpinnerLD);

                    if (viewModelShowProgressSpinnerLD != null) {
                        // read viewModel.showProgressSpinnerLD.getValue()
                        viewModelShowProgressSpinnerLDValue = viewModelShowProgressSpinnerLD.getValue();
                    }
            }
            // selectedCustomIntensity, bit 0x10. Its text stays null when the LiveData or its
            // value is null.
            if ((dirtyFlags & 0x300010L) != 0) {
                    MutableLiveData<java.lang.Integer> viewModelSelectedCustomIntensity = null;
                    java.lang.Integer viewModelSelectedCustomIntensityValue = null;
                    if (viewModel != null) {
                        // read viewModel.selectedCustomIntensity
                        viewModelSelectedCustomIntensity = viewModel.getSelectedCustomIntensity();
                    }
                    updateLiveDataRegistration(4, viewModelSelectedCustomIntensity);

                    if (viewModelSelectedCustomIntensity != null) {
                        // read viewModel.selectedCustomIntensity.getValue()
                        viewModelSelectedCustomIntensityValue = viewModelSelectedCustomIntensity.getValue();
                    }

                    if (viewModelSelectedCustomIntensityValue != null) {
                        // read viewModel.selectedCustomIntensity.getValue().toString()
                        selectedCustomIntensityText = viewModelSelectedCustomIntensityValue.toString();
                    }
            }
            // isHideTimer, bit 0x20, is turned into a visibility for mboundView6.
            if ((dirtyFlags & 0x300020L) != 0) {
                    MutableLiveData<java.lang.Boolean> viewModelIsHideTimer = null;
                    if (viewModel != null) {
                        // read viewModel.isHideTimer
                        viewModelIsHideTimer = viewModel.isHideTimer();
                    }
                    updateLiveDataRegistration(5, viewModelIsHideTimer);

                    // safeUnbox turns a null Boolean into false, so a missing value shows the
                    // timer.
                    boolean hideTimer = ViewDataBinding.safeUnbox(viewModelIsHideTimer != null ? viewModelIsHideTimer.getValue() : null);
                // Records the chosen branch (0x8000000 or 0x4000000) in the local copy only; these
                // bits never reach mDirtyFlags.
                if((dirtyFlags & 0x300020L) != 0) {
                    if(hideTimer) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    // read viewModel.isHideTimer.getValue() ? View.INVISIBLE : View.VISIBLE
                    hideTimerVisibility = hideTimer ? View.INVISIBLE : View.VISIBLE;
            }
            // maxTreatmentTime, bit 0x40, becomes the progress bar's maximum.
            if ((dirtyFlags & 0x300040L) != 0) {
                    MutableLiveData<java.lang.Integer> viewModelMaxTreatmentTime = null;
                    if (viewModel != null) {
                        // read viewModel.maxTreatmentTime
                        viewModelMaxTreatmentTime = viewModel.getMaxTreatmentTime();
                    }
                    updateLiveDataRegistration(6, viewModelMaxTreatmentTime);

                    // read safeUnbox(viewModel.maxTreatmentTime.getValue())
                    maxTreatmentTime = ViewDataBinding.safeUnbox(viewModelMaxTreatmentTime != null ? viewModelMaxTreatmentTime.getValue() : null);
            }
            // isCustomSession, bit 0x80, decides whether layoutTimer is shown.
            if ((dirtyFlags & 0x300080L) != 0) {
                    MutableLiveData<java.lang.Boolean> viewModelIsCustomSession = null;
                    if (viewModel != null) {
                        // read viewModel.isCustomSession
                        viewModelIsCustomSession = viewModel.isCustomSession();
                    }
                    updateLiveDataRegistration(7, viewModelIsCustomSession);

                    // A null value unboxes to false, which gives GONE below.
                    boolean customSession = ViewDataBinding.safeUnbox(viewModelIsCustomSession != null ? viewModelIsCustomSession.getValue() : null);
                // Records the branch in the local copy only, as for the timer above.
                if((dirtyFlags & 0x300080L) != 0) {
                    if(customSession) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read viewModel.isCustomSession.getValue() ? View.VISIBLE : View.GONE
                    customSessionVisibility = customSession ? View.VISIBLE : View.GONE;
            }
            // The three values are read in one block because the play, pause and resume adapters
            // each take all three. The conductivity and not-connected blocks further down also use
            // values from here. Their masks (0x380000, 0x300100, 0x301000) lie within 0x381100, so
            // this block always runs when they do.
            if ((dirtyFlags & 0x381100L) != 0) {
                    MutableLiveData<java.lang.Long> viewModelBleDeviceStatusLD = null;
                    MutableLiveData<java.lang.Boolean> viewModelIsDeviceConnectedLD = null;
                    MutableLiveData<java.lang.Boolean> viewModelIsWaveFormNONE = null;
                    if (viewModel != null) {
                        // read viewModel.bleDeviceStatusLD
                        viewModelBleDeviceStatusLD = viewModel.getBleDeviceStatusLD();
                        // read viewModel.isDeviceConnectedLD
                        viewModelIsDeviceConnectedLD = viewModel.isDeviceConnectedLD();
                        // read viewModel.isWaveFormNONE
                        viewModelIsWaveFormNONE = viewModel.isWaveFormNONE();
                    }
                    updateLiveDataRegistration(8, viewModelBleDeviceStatusLD);
                    updateLiveDataRegistration(12, viewModelIsDeviceConnectedLD);
                    updateLiveDataRegistration(19, viewModelIsWaveFormNONE);

                    if (viewModelBleDeviceStatusLD != null) {
                        // read viewModel.bleDeviceStatusLD.getValue()
                        viewModelBleDeviceStatusLDValue = viewModelBleDeviceStatusLD.getValue();
                    }
                    if (viewModelIsDeviceConnectedLD != null) {
                        // read viewModel.isDeviceConnectedLD.getValue()
                        viewModelIsDeviceConnectedLDValue = viewModelIsDeviceConnectedLD.getValue();
                    }
                    if (viewModelIsWaveFormNONE != null) {
                        // read viewModel.isWaveFormNONE.getValue()
                        viewModelIsWaveFormNONEValue = viewModelIsWaveFormNONE.getValue();
                    }
            }
            // coundownDisplayLD, bit 0x200. The same string goes to both mboundView4 and
            // mboundView6.
            if ((dirtyFlags & 0x300200L) != 0) {
                    MutableLiveData<java.lang.String> viewModelCoundownDisplayLD = null;
                    if (viewModel != null) {
                        // read viewModel.coundownDisplayLD
                        viewModelCoundownDisplayLD = viewModel.getCoundownDisplayLD();
                    }
                    updateLiveDataRegistration(9, viewModelCoundownDisplayLD);

                    if (viewModelCoundownDisplayLD != null) {
                        // read viewModel.coundownDisplayLD.getValue()
                        viewModelCoundownDisplayLDValue = viewModelCoundownDisplayLD.getValue();
                    }
            }
            // counDownProgressLD, bit 0x800. A null value unboxes to 0.
            if ((dirtyFlags & 0x300800L) != 0) {
                    MutableLiveData<java.lang.Integer> viewModelCounDownProgressLD = null;
                    if (viewModel != null) {
                        // read viewModel.counDownProgressLD
                        viewModelCounDownProgressLD = viewModel.getCounDownProgressLD();
                    }
                    updateLiveDataRegistration(11, viewModelCounDownProgressLD);

                    // read safeUnbox(viewModel.counDownProgressLD.getValue())
                    counDownProgress = ViewDataBinding.safeUnbox(viewModelCounDownProgressLD != null ? viewModelCounDownProgressLD.getValue() : null);
            }
            // isPreviousVisible, bit 0x2000, is passed as is to hidePrevious.
            if ((dirtyFlags & 0x302000L) != 0) {
                    MutableLiveData<java.lang.Boolean> viewModelIsPreviousVisible = null;
                    if (viewModel != null) {
                        // read viewModel.isPreviousVisible
                        viewModelIsPreviousVisible = viewModel.isPreviousVisible();
                    }
                    updateLiveDataRegistration(13, viewModelIsPreviousVisible);

                    if (viewModelIsPreviousVisible != null) {
                        // read viewModel.isPreviousVisible.getValue()
                        viewModelIsPreviousVisibleValue = viewModelIsPreviousVisible.getValue();
                    }
            }
            // lastTreatmentFinished, bit 0x4000, is passed as is to hideIfFinish on ivPlay.
            if ((dirtyFlags & 0x304000L) != 0) {
                    MutableLiveData<java.lang.Boolean> viewModelLastTreatmentFinished = null;
                    if (viewModel != null) {
                        // read viewModel.lastTreatmentFinished
                        viewModelLastTreatmentFinished = viewModel.getLastTreatmentFinished();
                    }
                    updateLiveDataRegistration(14, viewModelLastTreatmentFinished);

                    if (viewModelLastTreatmentFinished != null) {
                        // read viewModel.lastTreatmentFinished.getValue()
                        viewModelLastTreatmentFinishedValue = viewModelLastTreatmentFinished.getValue();
                    }
            }
            // sessionDetail, bit 0x8000. Its session type decides whether cvIntensity, tvSteps and
            // vpSteps are shown.
            if ((dirtyFlags & 0x308000L) != 0) {
                    MutableLiveData<Session> viewModelSessionDetail = null;
                    Session viewModelSessionDetailGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.sessionDetail
                        viewModelSessionDetail = viewModel.getSessionDetail();
                    }
                    updateLiveDataRegistration(15, viewModelSessionDetail);

                    if (viewModelSessionDetail != null) {
                        // read viewModel.sessionDetail.getValue()
                        viewModelSessionDetailGetValue = viewModelSessionDetail.getValue();
                    }

                    // read viewModel.sessionDetail.getValue().getSessionType() == CustomSession.SessionType.PREDEFINE
                    boolean predefinedSession = (viewModelSessionDetailGetValue != null ? viewModelSessionDetailGetValue.getSessionType() : null) == CustomSession.SessionType.PREDEFINE;
                // Records the branch in the local copy only.
                if((dirtyFlags & 0x308000L) != 0) {
                    if(predefinedSession) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    predefinedSessionVisibility = predefinedSession ? View.VISIBLE : View.GONE;
            }
            // blinkButton, bit 0x10000, is passed as is to both blink adapters.
            if ((dirtyFlags & 0x310000L) != 0) {
                    MutableLiveData<java.lang.Boolean> viewModelBlinkButton = null;
                    if (viewModel != null) {
                        // read viewModel.blinkButton
                        viewModelBlinkButton = viewModel.getBlinkButton();
                    }
                    updateLiveDataRegistration(16, viewModelBlinkButton);

                    if (viewModelBlinkButton != null) {
                        // read viewModel.blinkButton.getValue()
                        viewModelBlinkButtonValue = viewModelBlinkButton.getValue();
                    }
            }
            // waveForm, bit 0x20000, is passed as is to getWaveFormModeName for mboundView13.
            if ((dirtyFlags & 0x320000L) != 0) {
                    MutableLiveData<CustomSession.Waveform> viewModelWaveForm = null;
                    if (viewModel != null) {
                        // read viewModel.waveForm
                        viewModelWaveForm = viewModel.getWaveForm();
                    }
                    updateLiveDataRegistration(17, viewModelWaveForm);

                    if (viewModelWaveForm != null) {
                        // read viewModel.waveForm.getValue()
                        viewModelWaveFormValue = viewModelWaveForm.getValue();
                    }
            }
            // isNextVisible, bit 0x40000, is passed as is to visibleNextIcon.
            if ((dirtyFlags & 0x340000L) != 0) {
                    MutableLiveData<java.lang.Boolean> viewModelIsNextVisible = null;
                    if (viewModel != null) {
                        // read viewModel.isNextVisible
                        viewModelIsNextVisible = viewModel.isNextVisible();
                    }
                    updateLiveDataRegistration(18, viewModelIsNextVisible);

                    if (viewModelIsNextVisible != null) {
                        // read viewModel.isNextVisible.getValue()
                        viewModelIsNextVisibleValue = viewModelIsNextVisible.getValue();
                    }
            }
        }

        // batch finished
        if ((dirtyFlags & 0x310000L) != 0) {
            // btnFinish and ivNext each get a second adapter in a later block of this same pass.
            // When both blocks run, the later call is applied last.
            BindingAdaptersKt.blinkFinishButton(this.btnFinish, viewModelBlinkButtonValue);
            BindingAdaptersKt.blinkButton(this.ivNext, viewModelBlinkButtonValue);
        }
        if ((dirtyFlags & 0x300004L) != 0) {
            BindingAdaptersKt.visibleIfFinish(this.btnFinish, viewModelIslastTreatmentValue);
        }
        if ((dirtyFlags & 0x308000L) != 0) {
            // The session-type visibility is applied to three views at once, so they appear and
            // disappear together.
            this.cvIntensity.setVisibility(predefinedSessionVisibility);
            this.tvSteps.setVisibility(predefinedSessionVisibility);
            this.vpSteps.setVisibility(predefinedSessionVisibility);
        }
        if ((dirtyFlags & 0x340000L) != 0) {
            BindingAdaptersKt.visibleNextIcon(this.ivNext, viewModelIsNextVisibleValue);
        }
        // Only a full invalidation attaches the listeners. After the constructor's first pass they
        // stay in place, and a new view model does not re-attach them.
        if ((dirtyFlags & 0x200000L) != 0) {
            this.ivNext.setOnClickListener(mCallback26);
            this.ivPrevious.setOnClickListener(mCallback25);
            this.tvHigh.setOnClickListener(mCallback24);
            this.tvLow.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x381100L) != 0) {
            // All three adapters receive the same three values. enableIfConnectedWithWaveform
            // takes them in a different order: connected, waveform-none, then status.
            BindingAdaptersKt.visibleIfRunning(this.ivPause, viewModelBleDeviceStatusLDValue, viewModelIsDeviceConnectedLDValue, viewModelIsWaveFormNONEValue);
            BindingAdaptersKt.enableIfConnectedWithWaveform(this.ivPlay, viewModelIsDeviceConnectedLDValue, viewModelIsWaveFormNONEValue, viewModelBleDeviceStatusLDValue);
            BindingAdaptersKt.visibleIfPause(this.ivResume, viewModelBleDeviceStatusLDValue, viewModelIsDeviceConnectedLDValue, viewModelIsWaveFormNONEValue);
        }
        if ((dirtyFlags & 0x304000L) != 0) {
            // ivPlay was already passed to enableIfConnectedWithWaveform above; this call runs
            // after it in the same pass.
            BindingAdaptersKt.hideIfFinish(this.ivPlay, viewModelLastTreatmentFinishedValue);
        }
        if ((dirtyFlags & 0x302000L) != 0) {
            BindingAdaptersKt.hidePrevious(this.ivPrevious, viewModelIsPreviousVisibleValue);
        }
        if ((dirtyFlags & 0x380000L) != 0) {
            // The waveform-none flag for these two layouts was read in the 0x381100 block above.
            BindingAdaptersKt.hideConductivityIsWaveFormNone(this.layoutConductivity, viewModelIsWaveFormNONEValue);
            BindingAdaptersKt.hideIsWaveFormNone(this.layoutIntensity, viewModelIsWaveFormNONEValue);
        }
        if ((dirtyFlags & 0x300100L) != 0) {
            // layoutConductivity is also passed to hideConductivityIsWaveFormNone above; both
            // adapters act on it when their bits are set.
            BindingAdaptersKt.selectConductingBackground(this.layoutConductivity, viewModelBleDeviceStatusLDValue);
            BindingAdaptersKt.selectConductingIcon(this.mboundView8, viewModelBleDeviceStatusLDValue);
        }
        if ((dirtyFlags & 0x300080L) != 0) {
            this.layoutTimer.setVisibility(customSessionVisibility);
        }
        if ((dirtyFlags & 0x320000L) != 0) {
            BindingAdaptersKt.getWaveFormModeName(this.mboundView13, viewModelWaveFormValue);
        }
        if ((dirtyFlags & 0x301000L) != 0) {
            BindingAdaptersKt.visibleIfNotConnected(this.mboundView22, viewModelIsDeviceConnectedLDValue);
        }
        if ((dirtyFlags & 0x300200L) != 0) {
            // Both views show the same countdown string; only mboundView6 also has its visibility
            // driven, below.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelCoundownDisplayLDValue);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelCoundownDisplayLDValue);
        }
        if ((dirtyFlags & 0x300020L) != 0) {
            // Visibility is applied separately from the text, so a timer-hide change does not
            // rewrite the countdown.
            this.mboundView6.setVisibility(hideTimerVisibility);
        }
        if ((dirtyFlags & 0x300040L) != 0) {
            // Maximum and progress have separate bits. A progress tick only calls setProgress and
            // leaves the maximum as it was.
            this.progressBar.setMax(maxTreatmentTime);
        }
        if ((dirtyFlags & 0x300800L) != 0) {
            this.progressBar.setProgress(counDownProgress);
        }
        if ((dirtyFlags & 0x300008L) != 0) {
            // showProgressSpinnerLD, bit 0x8, is passed as is to visibleIfSettingTreatment.
            BindingAdaptersKt.visibleIfSettingTreatment(this.runningProgressBarLayout, viewModelShowProgressSpinnerLDValue);
        }
        if ((dirtyFlags & 0x300001L) != 0) {
            // One intensity level is passed to both the high and low labels, and each adapter
            // decides its own label's visibility.
            BindingAdaptersKt.visibleIfIntensityHigh(this.tvHigh, viewModelIntensityLevelLDValue);
            BindingAdaptersKt.visibleIfIntensityLow(this.tvLow, viewModelIntensityLevelLDValue);
        }
        if ((dirtyFlags & 0x300010L) != 0) {
            // Sets the intensity text; a null number leaves the text null.
            TextViewBindingAdapter.setText(this.tvSelectIntensity, selectedCustomIntensityText);
        }
        if ((dirtyFlags & 0x300402L) != 0) {
            // Rewritten when either step count changes, or on a full or view-model pass.
            TextViewBindingAdapter.setText(this.tvSteps, stepsText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 is tvLow, 2 tvHigh, 3
        // ivPrevious and 4 ivNext.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.session.ui.detail.SessionDetail2ViewModel viewModel = mViewModel;
                // A tap that arrives while no view model is set does nothing.
                if (viewModel != null) {
                    viewModel.clickLow();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.session.ui.detail.SessionDetail2ViewModel viewModel = mViewModel;
                // Reads mViewModel at tap time, so a view model set after the listeners were
                // attached still receives the call.
                if (viewModel != null) {
                    viewModel.clickHigh();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.session.ui.detail.SessionDetail2ViewModel viewModel = mViewModel;
                // Tap on ivPrevious, source id 3; ignored when no view model is set.
                if (viewModel != null) {
                    viewModel.movePrevious();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.session.ui.detail.SessionDetail2ViewModel viewModel = mViewModel;
                // Tap on ivNext, source id 4; ignored when no view model is set.
                if (viewModel != null) {
                    viewModel.moveNext();
                }
                break;
            }
        }
    }
}
