/*
 * Drives a treatment session screen: it loads a stored session and its steps from the local
 * database, publishes them through LiveData, and sends intensity and waveform-mode commands to the
 * BLE device through helpers inherited from BaseBLEServiceViewModel. sessionId must be set before
 * getSessionDetailModel runs; that method fills stepList, totalSteps, currentStep and waveForm.
 * moveNext and movePrevious then read those values and change them, so they need it to have
 * finished. currentStep is 1-based, and the step shown is always stepList[currentStep - 1]. Time
 * spent on a step is moved from currentTreatmentTime into spentTime on each navigation, while
 * saveTreatment persists totalSpentTime with the chosen status.
 */
package com.pelredor.myoliftqt.ui.session.ui.detail

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.Utils.designPreview
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.base.Result
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder.ApiStatus
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder.SessionStatus
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.pelredor.myoliftqt.data.db.tbl.SegmentAction
import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.data.db.tbl.SessionDetail
import com.pelredor.myoliftqt.data.model.Level
import com.pelredor.myoliftqt.data.model.Treatment
import com.pelredor.myoliftqt.data.model.WaveformMode
import com.pelredor.myoliftqt.service.DeviceStatus
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseBLEServiceViewModel
import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession.SessionType
import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession.Waveform
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.DOBUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * dbRepo is nullable, and every database call below is guarded with ?., so with a null repository
 * those reads and writes are silently skipped.
 */
class SessionDetail2ViewModel(
    private val application: AppApplication, override val apiRepository: ApiRepository,
    val dbRepo: DBRepository?
) :
    BaseBLEServiceViewModel(application, apiRepository, dbRepo) {
    val TAG1 = SessionDetail2ViewModel::class.java.getName()

    /**
     * Elapsed time of the current step; both navigation methods add it to spentTime and reset it
     * to zero.
     */
    var currentTreatmentTime: Long = 0
    var isTreatmentStartCalled: Boolean = false
    var isTreatmentStarted: Boolean = false
    var restartStep: Int = 0
    var sLogId: Long = 0

    val stepList: MutableLiveData<MutableList<SessionDetail>> =
        MutableLiveData<MutableList<SessionDetail>>()
    var spentTime: Long = 0
    /**
     * Mirrors totalSteps outside LiveData: the step list size for predefined sessions, and 1 for
     * any other session type.
     */
    var stepCount: Int = 0
    val treatmentList: ArrayList<Treatment?> = ArrayList<Treatment?>()

    val sessionId: MutableLiveData<Long?> = MutableLiveData<Long?>()
    val sessionDetail: MutableLiveData<Session?> = MutableLiveData<Session?>()
    val isHideTimer: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(true)
    val totalSteps: MutableLiveData<Int?> = MutableLiveData<Int?>()
    /**
     * 1-based position in stepList; set to 1 when steps load.
     */
    val currentStep: MutableLiveData<Int?> = MutableLiveData<Int?>()

    val waveForm: MutableLiveData<Waveform?> = MutableLiveData<Waveform?>()
    val intensityLevelLD: MutableLiveData<Level?> = MutableLiveData<Level?>(Level.LOW)
    val isDeviceConnectedLD: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val coundownDisplayLD: MutableLiveData<String?> = MutableLiveData<String?>("00:00")
    var treatmentTime: Long = 600
    val maxTreatmentTime: MutableLiveData<Int?> = MutableLiveData<Int?>(600)
    val counDownProgressLD: MutableLiveData<Int?> = MutableLiveData<Int?>()
    val startTreatmentOnOpeningLD: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    var modeNameLD: MutableLiveData<String?> = MutableLiveData<String?>()
    var waveformeModeLD: MutableLiveData<WaveformMode?> = MutableLiveData<WaveformMode?>()
    val showProgressSpinnerLD: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val lastTreatmentFinished: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    val islastTreatment: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val pressClick: MutableLiveData<Int?> = MutableLiveData<Int?>()
    lateinit var treatment: Treatment
    val selectedCustomIntensity: MutableLiveData<Int?> = MutableLiveData<Int?>(50)

    val apiStatus: MutableLiveData<ApiStatus?> = MutableLiveData<ApiStatus?>()

    val isPreviousVisible: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    val segmentAction: MutableLiveData<SegmentAction?> = MutableLiveData<SegmentAction?>()
    val blinkButton: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    /**
     * Both navigation methods reset this to NONE before changing step.
     */
    val performNextStep: MutableLiveData<RunningStatus?> =
        MutableLiveData<RunningStatus?>(
            RunningStatus.NONE
        )
    var segmentDuration: Long = 0L
    var totalSpentTime: Long = 0L
    var comingSection: Int = 22
    var isNextVisible: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    val isCustomSession: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)

    /**
     * Runs on the IO dispatcher and returns without posting anything when sessionId is null. The
     * session's timestamp is updated both locally and in apiRepository before it is read.
     * sessionDetail is assigned through a Main launch, while the other fields use postValue, which
     * is safe from a background thread.
     */
    open fun getSessionDetailModel() {
        viewModelScope?.launch(Dispatchers.IO) {
            val id: Long = sessionId.value
                ?: return@launch

            dbRepo?.updateSessionTime(
                DOBUtils.getCurrentDevice("yyyy-MM-dd HH:mm:ss"),
                id
            )
            apiRepository.setUpdatedSessionTime(DOBUtils.getCurrentDevice("yyyy-MM-dd HH:mm:ss"))
            val session: Session? = dbRepo?.getSession(id)

            AppUtility.debugLog(TAG, " session json " + Gson().toJson(session))

            // A missing session leaves every LiveData unchanged.
            if (session != null) {
                launch(Dispatchers.Main) { sessionDetail.value = session }
                sLogId = session.sessionLogId
                isHideTimer.postValue(session.sessionType == SessionType.CUSTOM)
                isCustomSession.postValue(session.sessionType == SessionType.CUSTOM)

                // Custom sessions list their steps newest first, and all other types oldest first.
                val sort: String =
                    if (session.sessionType == SessionType.CUSTOM) {
                        "DESC"
                    } else {
                        "ASC"
                    }
                val segmentList: MutableList<SessionDetail?>? = dbRepo?.getSessionSteps(id, sort)
                AppUtility.debugLog(TAG, " detail list size " + segmentList?.size)
                val list: ArrayList<SessionDetail?> = ArrayList<SessionDetail?>()

                // An empty or null step list posts nothing, so stepList, currentStep and waveForm
                // keep their previous values.
                if (segmentList != null && segmentList.isNotEmpty()) {
                    // Custom sessions store durations in minutes; convert them to seconds
                    if (session.sessionType == SessionType.CUSTOM) {
                        for (i in segmentList.indices) {
                            // For example, a custom segment stored as 5 becomes 300. The change is
                            // made on the loaded objects, which are the ones posted to stepList.
                            segmentList[i]!!.waveformSegmentDuration *= 60
                        }

                        session.duration *= 60L
                        session.stretchDuration *= 60L
                    }

                    list.addAll(segmentList)
                    currentStep.postValue(1)

                    stepList.postValue(list as MutableList<SessionDetail>)

                    // The first step's waveform sets the initial screen. For predefined sessions,
                    // "NONE" hides both the timer and the Next button, and any other value shows
                    // both.
                    val wave = list.get(0)?.waveForm
                    if (session.sessionType == SessionType.PREDEFINE) {
                        totalSteps.postValue(list.size)
                        stepCount = list.size
                        isHideTimer.postValue(wave == "NONE")
                        isNextVisible.postValue(wave != "NONE")
                    } else {
                        isNextVisible.postValue(false)
                        totalSteps.postValue(1)
                        stepCount = 1
                    }

                    // valueOf needs the stored string to match a Waveform constant name exactly.
                    waveForm.postValue(Waveform.valueOf(wave!!))
                }
            }
        }
    }

    /**
     * Lets callers check the lateinit treatment before reading it, since reading it uninitialized
     * throws UninitializedPropertyAccessException.
     */
    fun isTreatmentInitialized(): Boolean {
        return ::treatment.isInitialized
    }

    /**
     * Uses setValue, so it must be called on the main thread. It moves back only from step 2 or
     * later; for example, step 3 becomes 2 and reads stepList[1]. The timer visibility and device
     * commands change only when the new step's waveform differs from the current one: NONE pauses
     * the device, STRETCH calls setStretch, and anything else calls setLift. pressClick 0 reports
     * a Previous press.
     */
    fun movePrevious() {
        AppUtility.debugLog(TAG, " isRunningState.value " + isRunningState.value)
        AppUtility.debugLog(
            TAG, " isPauseState " + (bleDeviceStatusLD.value as Long?)?.let {
                DeviceStatus(it).isPauseState
            }
        )
        performNextStep.postValue(RunningStatus.NONE)
        blinkButton.postValue(false)
        if (currentStep.value != null) {
            if (currentStep.value as Int > 1) {
                currentStep.value = currentStep.value!! - 1

                if (stepList.value != null) {
                    // Converts the 1-based step number to a list index.
                    val df: SessionDetail? = stepList.value!!.get(currentStep.value!! - 1)
                    df?.waveForm?.let {
                        // Enum constants are singletons, so identity comparison here behaves like
                        // equality.
                        if (waveForm.value !== Waveform.valueOf(
                                it
                            )
                        ) {
                            isHideTimer.postValue(df?.waveForm?.let {
                                Waveform.valueOf(
                                    it
                                )
                            } === Waveform.NONE)
                            waveForm.value = Waveform.valueOf(it)

                            if (waveForm.value === Waveform.NONE) {
                                pauseDeviceTreatment { }
                            } else {
                                if (waveForm.value === Waveform.STRETCH) {
                                    setStretch()
                                } else {
                                    setLift()
                                }
                            }
                        }
                    }
                }
            }
            // Runs whenever currentStep is non-null, even at step 1 where no move happened, so the
            // elapsed time is still banked and cleared.
            spentTime += currentTreatmentTime
            currentTreatmentTime = 0
        }
        pressClick.postValue(0)
    }

    /**
     * The mirror of movePrevious, and also main-thread only. It advances only while 0 <
     * currentStep < totalSteps; for example, with 4 steps, step 4 stays at 4. The Next button is
     * hidden first on every call, whether or not the step changes. pressClick 1 reports a Next
     * press.
     */
    fun moveNext() {
        AppUtility.debugLog(TAG, "moveNext called")
        AppUtility.debugLog(TAG, " isRunningState.value " + isRunningState.value)
        AppUtility.debugLog(
            TAG, " isPauseState " + (bleDeviceStatusLD.value as Long?)?.let {
                DeviceStatus(it).isPauseState
            }
        )
        performNextStep.postValue(RunningStatus.NONE)
        blinkButton.postValue(false)
        isNextVisible.postValue(false)
        if (currentStep.value != null) {
            if ((totalSteps.getValue() != null) && (currentStep.getValue() as Int > 0) && ((currentStep.getValue() as Int) <
                        (totalSteps.getValue() as Int))
            ) {
                // Incremented before indexing, so the new step is read at stepList[currentStep -
                // 1].
                currentStep.setValue(currentStep.getValue() as Int + 1)
                if (stepList.getValue() != null) {
                    val df: SessionDetail? = stepList.getValue()!!
                        .get(currentStep.getValue() as Int - 1)
                    df?.waveForm?.let {
                        if (waveForm.value !== Waveform.valueOf(
                                it
                            )
                        ) {
                            isHideTimer.postValue(df?.waveForm?.let {
                                Waveform.valueOf(
                                    it
                                )
                            } === Waveform.NONE)
                            waveForm.value = Waveform.valueOf(it)
                            if (waveForm.value === Waveform.NONE) {
                                pauseDeviceTreatment { }
                            } else {
                                if (waveForm.value === Waveform.STRETCH) {
                                    setStretch()
                                } else {
                                    setLift()
                                }
                            }
                        }
                    }
                }
            }
            // As in movePrevious, the time is banked even when the last step blocks the move.
            spentTime += currentTreatmentTime
            currentTreatmentTime = 0
        }
        pressClick.postValue(1)
    }

    /**
     * In design preview this returns before changing anything. Otherwise intensityLevelLD is set
     * to LOW at once, before the device confirms. The callback always hides the spinner and
     * resumes treatment on success. On failure it only logs, and the LiveData stays at LOW.
     */
    fun clickLow() {
        if(designPreview) return
        showProgressSpinnerLD.postValue(true)
        this.intensityLevelLD.setValue(Level.LOW)
        setIntensityLow(object : (Boolean) -> Unit {
            override fun invoke(isSuccess: Boolean) {
                showProgressSpinnerLD.postValue(false)
                if (isSuccess) {
                    resumeDeviceTreatment { }

                } else {
                    Log.d(TAG, "Set LOW Intensity treatment error")
                }
            }
        })
    }

    /**
     * Same flow as clickLow, using the HIGH intensity command.
     */
    fun clickHigh() {
        if(designPreview) return
        showProgressSpinnerLD.postValue(true)
        this.intensityLevelLD.setValue(Level.HIGH)
        setIntensityHigh(object : (Boolean) -> Unit {
            override fun invoke(isSuccess: Boolean) {
                showProgressSpinnerLD.postValue(false)
                if (isSuccess) {
                    resumeDeviceTreatment { }
                } else {
                    Log.d(TAG, "Set HIGH Intensity treatment error")
                }
            }
        })
    }

    /**
     * Does nothing while the device is idle. waveformeModeLD is set before the designPreview
     * check, so a preview still shows the mode without sending a command.
     */
    fun setStretch() {
        if (true != isIdleState.value) {
            waveformeModeLD.setValue(WaveformMode.STRETCH)
            if(designPreview) return
            showProgressSpinnerLD.postValue(true)
            setWaveformModeErase(object : (Boolean) -> Unit {
                override fun invoke(isSuccess: Boolean) {
                    if (isSuccess) {
                        if (isRunningState.value != true) {
                            // bleDeviceStatusLD holds a raw status value that DeviceStatus
                            // decodes.
                            val status = bleDeviceStatusLD.value as Long?
                            if (status != null && DeviceStatus(status)
                                    .isPauseState
                            ) {
                                // The spinner is hidden only inside the resume callback, and the
                                // return stops it from being hidden earlier by the line after this
                                // block.
                                resumeDeviceTreatment { showProgressSpinnerLD.postValue(false) }
                                return
                            }
                        }
                        showProgressSpinnerLD.postValue(false)
                    } else {
                        showProgressSpinnerLD.postValue(false)
                        Log.d(TAG, "Set STRETCH mode treatment error")
                    }
                }
            })
        }
    }

    /**
     * Same flow as setStretch, but it selects LIFT and sends the Educate waveform command.
     */
    fun setLift() {
        if (true != isIdleState.value) {
            waveformeModeLD.setValue(WaveformMode.LIFT)
            if(designPreview) return
            showProgressSpinnerLD.postValue(true)
            setWaveformModeEducate(object : (Boolean) -> Unit {
                override fun invoke(isSuccess: Boolean) {
                    if (isSuccess) {
                        if (isRunningState.value != true) {
                            val status = bleDeviceStatusLD.value as Long?
                            if (status != null && DeviceStatus(status)
                                    .isPauseState
                            ) {
                                resumeDeviceTreatment { showProgressSpinnerLD.postValue(false) }
                                return
                            }
                        }
                        showProgressSpinnerLD.postValue(false)
                    } else {
                        showProgressSpinnerLD.postValue(false)
                        Log.d(TAG, "Set LIFT mode treatment error")
                    }
                }
            })
        }
    }

    /**
     * The status and totalSpentTime, not spentTime, are written asynchronously on IO. API_SUCCESS
     * for Saved is posted straight away without waiting for that write, and it is posted even when
     * sessionId is null and nothing is written.
     */
    fun saveTreatment(stats: SessionStatus) {
        viewModelScope?.launch(Dispatchers.IO) {
            val l: Long? = sessionId.getValue()
            if (l != null) {
                dbRepo?.updateSessionStatus(stats.name, totalSpentTime, l)
            }
        }
        if (stats == SessionStatus.Saved) {
            apiStatus.postValue(ApiStatus.API_SUCCESS)
        }
    }

    /**
     * Exposes the constructor's private application.
     */
    val application_2: AppApplication
        get() = application

    /**
     * On a successful logout, both local tables are cleared through the inherited dbRepository on
     * the IO dispatcher. Any other result is ignored and leaves local data in place.
     */
    open fun signOutAPI() {
        viewModelScope.launch(Dispatchers.Main) {
            val response = apiRepository.logout()
            when (response) {
                is Result.Success -> {
                    withContext(Dispatchers.IO) {
                        dbRepository?.deleteSessionAllDetails()
                        dbRepository?.deleteAll()
                    }
                }
                else -> {}
            }
        }
    }
}
