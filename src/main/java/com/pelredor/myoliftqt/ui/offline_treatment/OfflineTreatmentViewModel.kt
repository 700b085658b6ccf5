/*
 * Holds state for an offline treatment on top of BaseBLEServiceViewModel, with the application and
 * both repositories supplied by injection. It has no methods of its own. Other code reads and
 * writes its plain fields and its LiveData for time, level, waveform mode, titles, device
 * connection and app-free mode. dbRepository may be null.
 */
package com.pelredor.myoliftqt.ui.offline_treatment

import androidx.lifecycle.MutableLiveData
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.pelredor.myoliftqt.data.model.Level
import com.pelredor.myoliftqt.data.model.Treatment
import com.pelredor.myoliftqt.data.model.WaveformMode
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseBLEServiceViewModel
import javax.inject.Inject

class OfflineTreatmentViewModel @Inject constructor(
    val application: AppApplication,
    override val apiRepository: ApiRepository,
    override val dbRepository: DBRepository?
) : BaseBLEServiceViewModel(application, apiRepository, dbRepository) {

    var sessionId: Long = 0L
    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var treatment: Treatment

    var createTreatmentList = false
    var visibleMenuDeleteTreatment = false

    /**
     * Intensity runs from 100 to 400 and time from 5 to 30, in the units of the name suffixes;
     * nothing in this class enforces these bounds.
     */
    val minIntensity_uA: Int = 100
    val maxIntensity_uA: Int = 400
    val minTime_min: Int = 5
    val maxTime_min: Int = 30

    /**
     * Starts at -1, which is outside any valid list position.
     */
    var treatmentIndex = -1
    var titleText: String = ""
    /**
     * Created with no value, so observers receive nothing until a value is set or posted.
     */
    var treatmentTime: MutableLiveData<String> = MutableLiveData()
    var intensityLevelLD: MutableLiveData<Level> = MutableLiveData()
    var intensityLevelTitleLD: MutableLiveData<String> = MutableLiveData()
    var waveformeModeLD: MutableLiveData<WaveformMode> = MutableLiveData()
    var waveformModeTitleLD: MutableLiveData<String> = MutableLiveData()

    val isDeviceConnectedLD: MutableLiveData<Boolean> = MutableLiveData()
    val appFreeModeBtnState: MutableLiveData<Boolean> = MutableLiveData()
    val enablingAppFreeModeProgressBarLD: MutableLiveData<Boolean> = MutableLiveData()

    var appFreeModeEnableSuccess: Boolean = false
}
