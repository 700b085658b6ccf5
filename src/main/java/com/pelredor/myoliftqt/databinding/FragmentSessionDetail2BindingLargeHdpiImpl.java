/*
 * Binds the large-hdpi layout of the session detail screen to a SessionDetail2ViewModel. It
 * captures the views, observes twenty LiveData values of the view model, and turns their values
 * into visibility, text, progress and custom adapter calls. Each observed LiveData owns one bit of
 * mDirtyFlags (0x1 to 0x80000, localFieldIds 0 to 19), the view model variable owns 0x100000, and
 * a full refresh owns 0x200000. A change sets its bit and asks for a rebind. executeBindings later
 * takes and clears the bits under the object lock, re-reads only the values whose bits are set,
 * re-registers their observers and updates the matching views. Four click callbacks send taps on
 * the low, high, previous and next controls through _internalCallbackOnClick to whichever view
 * model is current at tap time.
 */
package com.pelredor.myoliftqt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.BR;
import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.generated.callback.OnClickListener;

// Auto-generated Data Binding class from connected Fragment
public class FragmentSessionDetail2BindingLargeHdpiImpl extends FragmentSessionDetail2Binding implements  OnClickListener.Listener {

    /**
     * A null include table tells mapBindings that the layout has no included sub-layouts whose
     * bindings it would have to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to fixed slots 23 through 43 of the bindings array. mapBindings uses it
     * to place views that are found by id rather than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slots 0 to 22 are left for tag-bound views. That is why the numbering starts at 23 and
        // the array built in the public constructor has 44 entries.
        sViewsWithIds = new SparseIntArray();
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
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Holds the text view that shows the waveform mode name, through getWaveFormModeName, whenever
     * the waveform bit 0x20000 is set.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Holds the layout whose visibility visibleIfNotConnected drives from the device-connected
     * flag (bit 0x1000).
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView22;
    /**
     * Holds one of the two text views that receive the countdown display string (bit 0x200).
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Holds the second countdown text view. It also gets its visibility from the hide-timer flag
     * (bit 0x20).
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Holds the image view whose icon selectConductingIcon picks from the device status value (bit
     * 0x100).
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Uses source id 3. It is attached to ivPrevious and ends in movePrevious on the view model.
     */
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Uses source id 2. It is attached to tvHigh and ends in clickHigh.
     */
    private final android.view.View.OnClickListener mCallback20;
    /**
     * Uses source id 4. It is attached to ivNext and ends in moveNext.
     */
    private final android.view.View.OnClickListener mCallback22;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree under root and fills a 44-slot array (0 to 43).
     * Tag-bound views go to their tag index, and the views listed in sViewsWithIds go to their
     * mapped slot. The array then goes to the private constructor.
     */
    public FragmentSessionDetail2BindingLargeHdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * The 20 passed to the base class is the number of observable fields. It matches localFieldIds
     * 0 to 19 handled in onFieldChange. The cast array slots are handed on in the order the base
     * class expects.
     */
    private FragmentSessionDetail2BindingLargeHdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // The binding tags only let mapBindings put each view in its slot. They are cleared here
        // once the views are held in fields.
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
        // Bound views with no layout id are not exposed by the base class, so this class keeps
        // them privately from their tag slots.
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
        // Records this binding on the root view, so the binding can later be fetched from that
        // view, for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        // Each OnClickListener carries a source id from 1 to 4, which _internalCallbackOnClick
        // switches on. The listeners are built once here but attached to views only during a full
        // refresh in executeBindings.
        mCallback21 = new OnClickListener(this, 3);
        mCallback20 = new OnClickListener(this, 2);
        mCallback22 = new OnClickListener(this, 4);
        // Replaces the all-ones starting value of mDirtyFlags with 0x200000 and schedules the
        // first pass. Every compute and apply mask contains 0x200000, so that pass fills every
        // view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are assigned rather than OR-ed. No update is lost, because 0x200000 alone
        // makes every block in executeBindings run.
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        // requestRebind schedules executeBindings for later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any bit is set, including bits set by a change after the
        // last pass began. It uses the same lock that every writer of mDirtyFlags uses.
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
        // Only variable id 29 is accepted, the same id setViewModel announces. The value is cast
        // to SessionDetail2ViewModel, so an object of another type throws ClassCastException. Any
        // other id returns false and leaves the binding unchanged.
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
        // The reference is stored before the bit is set, so the pass that the bit triggers sees
        // the new model. Every compute mask includes 0x100000, so that pass re-reads all twenty
        // LiveData from the new model and re-registers their observers. A null model is allowed;
        // every value then becomes null or its unboxed default.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        // Lets anything observing this binding as an Observable learn that the view model variable
        // changed.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observer registered under a localFieldId reports a change. Id n maps to
        // bit 1 << n; for example, id 10 (current step) sets 0x400. A true return tells the base
        // class to schedule a rebind. An id outside 0 to 19 returns false and nothing is
        // scheduled.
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
    /**
     * Each handler marks its bit only for a whole-object change (BR._all); any other field id
     * returns false with no rebind. The LiveData argument itself is never read, because
     * executeBindings fetches the value again.
     */
    private boolean onChangeViewModelIntensityLevelLD(androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.model.Level> ViewModelIntensityLevelLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 shares the step-text block with the current step bit 0x400, so a change to either
     * one rebuilds the whole string.
     */
    private boolean onChangeViewModelTotalSteps(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTotalSteps, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIslastTreatment(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIslastTreatment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgressSpinnerLD(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgressSpinnerLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCustomIntensity(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedCustomIntensity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 only affects the visibility of the second countdown text view.
     */
    private boolean onChangeViewModelIsHideTimer(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsHideTimer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 only feeds progressBar.setMax.
     */
    private boolean onChangeViewModelMaxTreatmentTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMaxTreatmentTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 only decides whether layoutTimer is VISIBLE or GONE.
     */
    private boolean onChangeViewModelIsCustomSession(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCustomSession, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 feeds the pause, play and resume adapters together with bits 0x1000 and 0x80000.
     * It also feeds the conductivity background and icon on its own.
     */
    private boolean onChangeViewModelBleDeviceStatusLD(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelBleDeviceStatusLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 sends one string to two text views.
     */
    private boolean onChangeViewModelCoundownDisplayLD(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCoundownDisplayLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 pairs with 0x2. Both are tested by mask 0x300402.
     */
    private boolean onChangeViewModelCurrentStep(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrentStep, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 only feeds progressBar.setProgress.
     */
    private boolean onChangeViewModelCounDownProgressLD(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCounDownProgressLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 feeds the pause, play and resume adapters and the not-connected layout.
     */
    private boolean onChangeViewModelIsDeviceConnectedLD(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDeviceConnectedLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPreviousVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPreviousVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 only decides, through hideIfFinish, how ivPlay is shown.
     */
    private boolean onChangeViewModelLastTreatmentFinished(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLastTreatmentFinished, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 decides the visibility of cvIntensity, tvSteps and vpSteps together, based on the
     * session type.
     */
    private boolean onChangeViewModelSessionDetail(androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.db.tbl.Session> ViewModelSessionDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 drives the blinking of both the finish button and the next icon.
     */
    private boolean onChangeViewModelBlinkButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBlinkButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWaveForm(androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession.Waveform> ViewModelWaveForm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNextVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNextVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 feeds the pause, play and resume adapters and also the hiding of the
     * conductivity and intensity layouts.
     */
    private boolean onChangeViewModelIsWaveFormNONE(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsWaveFormNONE, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while views
        // are being updated then sets a fresh bit in mDirtyFlags and schedules another pass,
        // instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so every value in this pass comes from the same model even if
        // setViewModel runs at the same time.
        com.pelredor.myoliftqt.ui.session.ui.detail.SessionDetail2ViewModel viewModel = mViewModel;
        // Each value starts as null or 0. Every apply mask below equals, or is a subset of, the
        // mask that computes its value, so a default left by a skipped block is never written to a
        // view.
        com.pelredor.myoliftqt.data.model.Level viewModelIntensityLevelLDValue = null;
        java.lang.String viewModelTotalStepsGetValueTvStepsAndroidStringStepViewModelCurrentStepValueAndroidStringSlashViewModelTotalStepsGetValue = null;
        java.lang.Boolean viewModelIslastTreatmentGetValue = null;
        java.lang.Boolean viewModelShowProgressSpinnerLDGetValue = null;
        java.lang.String viewModelSelectedCustomIntensityGetValueToString = null;
        int viewModelIsHideTimerGetValueViewINVISIBLEViewVISIBLE = 0;
        int viewModelMaxTreatmentTimeGetValueUnboxed = 0;
        int viewModelIsCustomSessionGetValueViewVISIBLEViewGONE = 0;
        java.lang.Long viewModelBleDeviceStatusLDValue = null;
        java.lang.Boolean viewModelIsDeviceConnectedLDGetValue = null;
        java.lang.Boolean viewModelIsWaveFormNONEGetValue = null;
        java.lang.String viewModelCoundownDisplayLDValue = null;
        int viewModelCounDownProgressLDValueUnboxed = 0;
        java.lang.Boolean viewModelIsPreviousVisibleGetValue = null;
        java.lang.Boolean viewModelLastTreatmentFinishedGetValue = null;
        int viewModelSessionDetailjava0langObjectNullableViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelBlinkButtonGetValue = null;
        com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession.Waveform viewModelWaveFormGetValue = null;
        java.lang.Boolean viewModelIsNextVisibleGetValue = null;

        // 0x3fffff covers bits 0 to 21: the twenty LiveData bits, the view model bit and the
        // full-refresh bit.
        if ((dirtyFlags & 0x3fffffL) != 0) {

            // Each compute mask combines the field's own bit with 0x100000 and 0x200000. For
            // example, 0x300001 runs when the intensity level changed, when the view model was
            // replaced, or on a full refresh.
            if ((dirtyFlags & 0x300001L) != 0) {
                androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.model.Level> viewModelIntensityLevelLD = null;
                if (viewModel != null) {
                    viewModelIntensityLevelLD = viewModel.getIntensityLevelLD();
                }
                // Observes this LiveData under localFieldId 0, so its changes come back as case 0
                // of onFieldChange. When there is no model, null is passed, which drops any
                // earlier observation for that id.
                updateLiveDataRegistration(0, viewModelIntensityLevelLD);
                if (viewModelIntensityLevelLD != null) {
                    viewModelIntensityLevelLDValue = viewModelIntensityLevelLD.getValue();
                }
            }

            // Both step LiveData are read in one block because a single string uses both values.
            // Their observers are registered under ids 1 and 10.
            if ((dirtyFlags & 0x300402L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTotalSteps = null;
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCurrentStep = null;
                if (viewModel != null) {
                    viewModelTotalSteps = viewModel.getTotalSteps();
                    viewModelCurrentStep = viewModel.getCurrentStep();
                }
                updateLiveDataRegistration(1, viewModelTotalSteps);
                updateLiveDataRegistration(10, viewModelCurrentStep);
                // With current step 2 and total steps 5, the text becomes the localized step
                // label, a space, then "2/5". The label is resolved through tvSteps' resources, so
                // it follows that view's configuration.
                java.lang.Integer viewModelTotalStepsGetValue = viewModelTotalSteps != null ? viewModelTotalSteps.getValue() : null;
                java.lang.Integer viewModelCurrentStepValue = viewModelCurrentStep != null ? viewModelCurrentStep.getValue() : null;
                // "<step> <current>/<total>"
                viewModelTotalStepsGetValueTvStepsAndroidStringStepViewModelCurrentStepValueAndroidStringSlashViewModelTotalStepsGetValue =
                        this.tvSteps.getResources().getString(R.string.step) + " " + viewModelCurrentStepValue + "/" + viewModelTotalStepsGetValue;
            }

            if ((dirtyFlags & 0x300004L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIslastTreatment = null;
                if (viewModel != null) {
                    viewModelIslastTreatment = viewModel.getIslastTreatment();
                }
                updateLiveDataRegistration(2, viewModelIslastTreatment);
                if (viewModelIslastTreatment != null) {
                    viewModelIslastTreatmentGetValue = viewModelIslastTreatment.getValue();
                }
            }

            if ((dirtyFlags & 0x300008L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgressSpinnerLD = null;
                if (viewModel != null) {
                    viewModelShowProgressSpinnerLD = viewModel.getShowProgressSpinnerLD();
                }
                updateLiveDataRegistration(3, viewModelShowProgressSpinnerLD);
                if (viewModelShowProgressSpinnerLD != null) {
                    viewModelShowProgressSpinnerLDGetValue = viewModelShowProgressSpinnerLD.getValue();
                }
            }

            if ((dirtyFlags & 0x300010L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedCustomIntensity = null;
                if (viewModel != null) {
                    viewModelSelectedCustomIntensity = viewModel.getSelectedCustomIntensity();
                }
                updateLiveDataRegistration(4, viewModelSelectedCustomIntensity);
                java.lang.Integer viewModelSelectedCustomIntensityGetValue = null;
                if (viewModelSelectedCustomIntensity != null) {
                    viewModelSelectedCustomIntensityGetValue = viewModelSelectedCustomIntensity.getValue();
                }
                // toString runs only on a non-null value. A missing intensity leaves the string
                // null for tvSelectIntensity.
                if (viewModelSelectedCustomIntensityGetValue != null) {
                    viewModelSelectedCustomIntensityGetValueToString = viewModelSelectedCustomIntensityGetValue.toString();
                }
            }

            if ((dirtyFlags & 0x300020L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsHideTimer = null;
                if (viewModel != null) {
                    viewModelIsHideTimer = viewModel.isHideTimer();
                }
                updateLiveDataRegistration(5, viewModelIsHideTimer);
                // safeUnbox turns a missing model, LiveData or value into false. The timer text
                // therefore stays VISIBLE unless the flag is explicitly true.
                boolean viewModelIsHideTimerGetValue = ViewDataBinding.safeUnbox(viewModelIsHideTimer != null ? viewModelIsHideTimer.getValue() : null);
                // This repeats the outer mask test, and the bits it sets only mark the chosen
                // branch in the local copy. mDirtyFlags is not changed.
                if ((dirtyFlags & 0x300020L) != 0) {
                    if (viewModelIsHideTimerGetValue) {
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // INVISIBLE keeps the text's space in the layout, unlike GONE. Hiding the timer
                // therefore does not shift neighbouring views.
                viewModelIsHideTimerGetValueViewINVISIBLEViewVISIBLE = viewModelIsHideTimerGetValue ? View.INVISIBLE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x300040L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMaxTreatmentTime = null;
                if (viewModel != null) {
                    viewModelMaxTreatmentTime = viewModel.getMaxTreatmentTime();
                }
                updateLiveDataRegistration(6, viewModelMaxTreatmentTime);
                // A missing maximum unboxes to 0, which becomes the progress bar's maximum.
                viewModelMaxTreatmentTimeGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelMaxTreatmentTime != null ? viewModelMaxTreatmentTime.getValue() : null);
            }

            if ((dirtyFlags & 0x300080L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCustomSession = null;
                if (viewModel != null) {
                    viewModelIsCustomSession = viewModel.isCustomSession();
                }
                updateLiveDataRegistration(7, viewModelIsCustomSession);
                // A null flag counts as false, so layoutTimer is GONE unless the session is
                // explicitly custom.
                boolean viewModelIsCustomSessionGetValue = ViewDataBinding.safeUnbox(viewModelIsCustomSession != null ? viewModelIsCustomSession.getValue() : null);
                if ((dirtyFlags & 0x300080L) != 0) {
                    if (viewModelIsCustomSessionGetValue) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                viewModelIsCustomSessionGetValueViewVISIBLEViewGONE = viewModelIsCustomSessionGetValue ? View.VISIBLE : View.GONE;
            }

            // 0x381100 is bits 8, 12 and 19 plus the model and full-refresh bits. All three values
            // are re-read whenever any one changes, because each of the pause, play and resume
            // adapters takes all three.
            if ((dirtyFlags & 0x381100L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Long> viewModelBleDeviceStatusLD = null;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDeviceConnectedLD = null;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsWaveFormNONE = null;
                if (viewModel != null) {
                    viewModelBleDeviceStatusLD = viewModel.getBleDeviceStatusLD();
                    viewModelIsDeviceConnectedLD = viewModel.isDeviceConnectedLD();
                    viewModelIsWaveFormNONE = viewModel.isWaveFormNONE();
                }
                // The registration ids 8, 12 and 19 match cases 8, 12 and 19 of onFieldChange.
                updateLiveDataRegistration(8, viewModelBleDeviceStatusLD);
                updateLiveDataRegistration(12, viewModelIsDeviceConnectedLD);
                updateLiveDataRegistration(19, viewModelIsWaveFormNONE);
                if (viewModelBleDeviceStatusLD != null) {
                    viewModelBleDeviceStatusLDValue = viewModelBleDeviceStatusLD.getValue();
                }
                if (viewModelIsDeviceConnectedLD != null) {
                    viewModelIsDeviceConnectedLDGetValue = viewModelIsDeviceConnectedLD.getValue();
                }
                if (viewModelIsWaveFormNONE != null) {
                    viewModelIsWaveFormNONEGetValue = viewModelIsWaveFormNONE.getValue();
                }
            }

            if ((dirtyFlags & 0x300200L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCoundownDisplayLD = null;
                if (viewModel != null) {
                    viewModelCoundownDisplayLD = viewModel.getCoundownDisplayLD();
                }
                updateLiveDataRegistration(9, viewModelCoundownDisplayLD);
                if (viewModelCoundownDisplayLD != null) {
                    viewModelCoundownDisplayLDValue = viewModelCoundownDisplayLD.getValue();
                }
            }

            if ((dirtyFlags & 0x300800L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCounDownProgressLD = null;
                if (viewModel != null) {
                    viewModelCounDownProgressLD = viewModel.getCounDownProgressLD();
                }
                updateLiveDataRegistration(11, viewModelCounDownProgressLD);
                // A missing countdown progress unboxes to 0.
                viewModelCounDownProgressLDValueUnboxed = ViewDataBinding.safeUnbox(viewModelCounDownProgressLD != null ? viewModelCounDownProgressLD.getValue() : null);
            }

            if ((dirtyFlags & 0x302000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPreviousVisible = null;
                if (viewModel != null) {
                    viewModelIsPreviousVisible = viewModel.isPreviousVisible();
                }
                updateLiveDataRegistration(13, viewModelIsPreviousVisible);
                if (viewModelIsPreviousVisible != null) {
                    viewModelIsPreviousVisibleGetValue = viewModelIsPreviousVisible.getValue();
                }
            }

            if ((dirtyFlags & 0x304000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLastTreatmentFinished = null;
                if (viewModel != null) {
                    viewModelLastTreatmentFinished = viewModel.getLastTreatmentFinished();
                }
                updateLiveDataRegistration(14, viewModelLastTreatmentFinished);
                if (viewModelLastTreatmentFinished != null) {
                    viewModelLastTreatmentFinishedGetValue = viewModelLastTreatmentFinished.getValue();
                }
            }

            // A session value is needed only to read its type; the session itself is not passed to
            // any view.
            if ((dirtyFlags & 0x308000L) != 0) {
                androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.db.tbl.Session> viewModelSessionDetail = null;
                if (viewModel != null) {
                    viewModelSessionDetail = viewModel.getSessionDetail();
                }
                updateLiveDataRegistration(15, viewModelSessionDetail);
                com.pelredor.myoliftqt.data.db.tbl.Session viewModelSessionDetailGetValue = null;
                if (viewModelSessionDetail != null) {
                    viewModelSessionDetailGetValue = viewModelSessionDetail.getValue();
                }
                // step views are shown only for predefined sessions
                boolean viewModelSessionDetailIsPredefined =
                        (viewModelSessionDetailGetValue != null ? viewModelSessionDetailGetValue.getSessionType() : null)
                                == com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession.SessionType.PREDEFINE;
                if ((dirtyFlags & 0x308000L) != 0) {
                    if (viewModelSessionDetailIsPredefined) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                viewModelSessionDetailjava0langObjectNullableViewVISIBLEViewGONE = viewModelSessionDetailIsPredefined ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x310000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBlinkButton = null;
                if (viewModel != null) {
                    viewModelBlinkButton = viewModel.getBlinkButton();
                }
                updateLiveDataRegistration(16, viewModelBlinkButton);
                if (viewModelBlinkButton != null) {
                    viewModelBlinkButtonGetValue = viewModelBlinkButton.getValue();
                }
            }

            if ((dirtyFlags & 0x320000L) != 0) {
                androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession.Waveform> viewModelWaveForm = null;
                if (viewModel != null) {
                    viewModelWaveForm = viewModel.getWaveForm();
                }
                updateLiveDataRegistration(17, viewModelWaveForm);
                if (viewModelWaveForm != null) {
                    viewModelWaveFormGetValue = viewModelWaveForm.getValue();
                }
            }

            if ((dirtyFlags & 0x340000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNextVisible = null;
                if (viewModel != null) {
                    viewModelIsNextVisible = viewModel.isNextVisible();
                }
                updateLiveDataRegistration(18, viewModelIsNextVisible);
                if (viewModelIsNextVisible != null) {
                    viewModelIsNextVisibleGetValue = viewModelIsNextVisible.getValue();
                }
            }
        }
        // In the apply phase, each test reuses its compute mask or a subset of it, so a view is
        // touched only when an input it depends on may have changed.
        if ((dirtyFlags & 0x310000L) != 0) {

            // The same blink value drives both the finish button and the next icon.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.blinkFinishButton(this.btnFinish, viewModelBlinkButtonGetValue);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.blinkButton(this.ivNext, viewModelBlinkButtonGetValue);
        }
        if ((dirtyFlags & 0x300004L) != 0) {

            // Whether btnFinish is shown depends on the last-treatment flag alone, separate from
            // its blinking above.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfFinish(this.btnFinish, viewModelIslastTreatmentGetValue);
        }
        if ((dirtyFlags & 0x308000L) != 0) {

            // One visibility value computed from the session type is applied to three views, so
            // they always appear or disappear together.
            this.cvIntensity.setVisibility(viewModelSessionDetailjava0langObjectNullableViewVISIBLEViewGONE);
            this.tvSteps.setVisibility(viewModelSessionDetailjava0langObjectNullableViewVISIBLEViewGONE);
            this.vpSteps.setVisibility(viewModelSessionDetailjava0langObjectNullableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x340000L) != 0) {

            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleNextIcon(this.ivNext, viewModelIsNextVisibleGetValue);
        }
        // Listeners are attached only on a full refresh, not when the view model is replaced. They
        // look up mViewModel at tap time, so a later model still receives clicks.
        if ((dirtyFlags & 0x200000L) != 0) {

            this.ivNext.setOnClickListener(mCallback22);
            this.ivPrevious.setOnClickListener(mCallback21);
            this.tvHigh.setOnClickListener(mCallback20);
            this.tvLow.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x381100L) != 0) {

            // The three adapters get the same status, connected and waveform-NONE values.
            // enableIfConnectedWithWaveform takes them in a different order, with the status last.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfRunning(this.ivPause, viewModelBleDeviceStatusLDValue, viewModelIsDeviceConnectedLDGetValue, viewModelIsWaveFormNONEGetValue);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.enableIfConnectedWithWaveform(this.ivPlay, viewModelIsDeviceConnectedLDGetValue, viewModelIsWaveFormNONEGetValue, viewModelBleDeviceStatusLDValue);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfPause(this.ivResume, viewModelBleDeviceStatusLDValue, viewModelIsDeviceConnectedLDGetValue, viewModelIsWaveFormNONEGetValue);
        }
        if ((dirtyFlags & 0x304000L) != 0) {

            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.hideIfFinish(this.ivPlay, viewModelLastTreatmentFinishedGetValue);
        }
        if ((dirtyFlags & 0x302000L) != 0) {

            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.hidePrevious(this.ivPrevious, viewModelIsPreviousVisibleGetValue);
        }
        // Only the waveform-NONE bit 0x80000 is tested here, although its value is loaded in the
        // combined device block above.
        if ((dirtyFlags & 0x380000L) != 0) {

            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.hideConductivityIsWaveFormNone(this.layoutConductivity, viewModelIsWaveFormNONEGetValue);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.hideIsWaveFormNone(this.layoutIntensity, viewModelIsWaveFormNONEGetValue);
        }
        // Only the device status bit 0x100 is tested. The same value sets both the conductivity
        // background and the icon view inside it.
        if ((dirtyFlags & 0x300100L) != 0) {

            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.selectConductingBackground(this.layoutConductivity, viewModelBleDeviceStatusLDValue);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.selectConductingIcon(this.mboundView8, viewModelBleDeviceStatusLDValue);
        }
        if ((dirtyFlags & 0x300080L) != 0) {

            this.layoutTimer.setVisibility(viewModelIsCustomSessionGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x320000L) != 0) {

            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.getWaveFormModeName(this.mboundView13, viewModelWaveFormGetValue);
        }
        // Only the connected bit 0x1000 is tested for the not-connected layout.
        if ((dirtyFlags & 0x301000L) != 0) {

            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfNotConnected(this.mboundView22, viewModelIsDeviceConnectedLDGetValue);
        }
        if ((dirtyFlags & 0x300200L) != 0) {

            // The same countdown string goes to both text views. mboundView6 also gets its own
            // visibility from the hide-timer flag below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCoundownDisplayLDValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCoundownDisplayLDValue);
        }
        if ((dirtyFlags & 0x300020L) != 0) {

            this.mboundView6.setVisibility(viewModelIsHideTimerGetValueViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x300040L) != 0) {

            // Within one pass, the maximum is set before the progress. A new progress value is
            // therefore checked against the new maximum rather than the old one.
            this.progressBar.setMax(viewModelMaxTreatmentTimeGetValueUnboxed);
        }
        if ((dirtyFlags & 0x300800L) != 0) {

            this.progressBar.setProgress(viewModelCounDownProgressLDValueUnboxed);
        }
        if ((dirtyFlags & 0x300008L) != 0) {

            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfSettingTreatment(this.runningProgressBarLayout, viewModelShowProgressSpinnerLDGetValue);
        }
        if ((dirtyFlags & 0x300001L) != 0) {

            // The same intensity level goes to both the high and the low adapters, each deciding
            // its own view's visibility.
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfIntensityHigh(this.tvHigh, viewModelIntensityLevelLDValue);
            com.pelredor.myoliftqt.ui.utils.BindingAdaptersKt.visibleIfIntensityLow(this.tvLow, viewModelIntensityLevelLDValue);
        }
        if ((dirtyFlags & 0x300010L) != 0) {

            // The selected custom intensity is shown as its decimal string, or null when there is
            // no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectIntensity, viewModelSelectedCustomIntensityGetValueToString);
        }
        if ((dirtyFlags & 0x300402L) != 0) {

            // The step string built above is written as a whole, so the label and both numbers
            // always change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSteps, viewModelTotalStepsGetValueTvStepsAndroidStringStepViewModelCurrentStepValueAndroidStringSlashViewModelTotalStepsGetValue);
        }
    }
    /**
     * Receives taps from the four OnClickListener objects, keyed by the source id each was built
     * with. Each case reads mViewModel once into a local, so the null check and the call see the
     * same reference. A tap with no view model set does nothing, and an unknown source id matches
     * no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 comes from tvLow and calls clickLow.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pelredor.myoliftqt.ui.session.ui.detail.SessionDetail2ViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickLow();
                }
                break;
            }
            // Source id 2 comes from tvHigh and calls clickHigh.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pelredor.myoliftqt.ui.session.ui.detail.SessionDetail2ViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickHigh();
                }
                break;
            }
            // Source id 3 comes from ivPrevious and calls movePrevious.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pelredor.myoliftqt.ui.session.ui.detail.SessionDetail2ViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.movePrevious();
                }
                break;
            }
            // Source id 4 comes from ivNext and calls moveNext.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pelredor.myoliftqt.ui.session.ui.detail.SessionDetail2ViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.moveNext();
                }
                break;
            }
        }
    }
}
