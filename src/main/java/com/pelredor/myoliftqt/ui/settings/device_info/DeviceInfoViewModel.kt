/*
 * Fetches the list of firmware versions from the API, picks the ones to install for the connected
 * device, starts the download of one of them, and resets the user's session.
 * getAllFirmwareVersions fills getAllFirmwareVersionsLD, and selectFirmwareVersionsForInstallation
 * reads that LiveData, so the fetch must finish first. isForInstallation compares each candidate
 * with firmwareVersionLD from the base class. downloadFirmware needs currentlyUpdatingFirmware set
 * beforehand, and its progress shows in the repository's file stage LiveData. resetJourney clears
 * the session on the server, may send commands to the device, then clears local preferences and
 * database rows before it posts success.
 */
package com.pelredor.myoliftqt.ui.settings.device_info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.Utils.latestFirmwareVersion
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.base.FirmwareFileStage
import com.pelredor.myoliftqt.data.api.base.Result
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.data.api.responses.FirmwareVersion
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.pelredor.myoliftqt.data.model.BuzzerLevel
import com.pelredor.myoliftqt.extensions.compareToVersion
import com.pelredor.myoliftqt.service.CMD1type
import com.pelredor.myoliftqt.service.DeviceStatus
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseBLEServiceViewModel
import com.pelredor.myoliftqt.ui.utils.AppUtility
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceInfoViewModel @Inject constructor(
    val application: AppApplication,
    val appRepository: ApiRepository,
    override val dbRepository: DBRepository?
) : BaseBLEServiceViewModel(application, appRepository, dbRepository) {


    //MutableLiveData
    val isDeviceConnectedLD = MutableLiveData<Boolean>()
    var serialNumberLD = MutableLiveData<String>()

    var buzzerLevelLD = MutableLiveData<BuzzerLevel>()

    //ms device audio indication
    var audibleIndicationStateLD = MutableLiveData<Boolean>()

    val minSliderTimeSec = 5
    val maxSliderTimeSec = 30
    var audibleIndicationTimeLD = MutableLiveData<String>()
    val showResetProgressBarLD = MutableLiveData<Boolean>()
    val appSharedPreferences = AppSharedPreferences(application.applicationContext)

    //firmware related
    var firmwareVersionsForInstallation = linkedMapOf<FirmwareVersion, Boolean>()
    var firmwareInstallationProgressTitleLD = MutableLiveData<String>()
    var firmwareInstallationProgressLD = MutableLiveData(0)
    var isDeviceChargingCheckProgressBarLD = MutableLiveData(false)

    //firmware api related
    val apiStatus = MutableLiveData<RetrofitBuilder.ApiStatus>()

    var getAllFirmwareVersionsLD = MutableLiveData<List<FirmwareVersion>>()
    val isApiCalling = MutableLiveData(false)
    val isUpdatingFirmware = MutableLiveData(false)

    /**
     * While this is null, downloadFirmware does nothing.
     */
    var currentlyUpdatingFirmware: FirmwareVersion? = null
    val showProgressSpinnerLD = MutableLiveData<Boolean>()

    fun getAllFirmwareVersions() {

        // isApiCalling is cleared on both paths; a failed call leaves getAllFirmwareVersionsLD
        // unchanged.
        viewModelScope.launch(Dispatchers.Main) {
            isApiCalling.postValue(true)
            val getAllFirmware = appRepository.getAllFirmwareVersions()
            if (getAllFirmware is Result.Success) {
                isApiCalling.postValue(false)
                val blogsList = getAllFirmware.data.data.blogsList
                getAllFirmwareVersionsLD.postValue(blogsList)

            } else {
                isApiCalling.postValue(false)

            }
        }
    }

    /**
     * Returns the same LiveData instance as the property, not a copy.
     */
    fun getAllFirmwareVersionsLD(): MutableLiveData<List<FirmwareVersion>> {
        return getAllFirmwareVersionsLD
    }

    fun selectFirmwareVersionsForInstallation() {
        // A new map drops selections made by an earlier call.
        firmwareVersionsForInstallation = linkedMapOf()
        // Sorted by versionName compared part by part as numbers, so list.last() is the newest
        // version.
        val versionList = getAllFirmwareVersionsLD.value?.sortedWith { a, b ->
            when (a.versionName.compareToVersion(b.versionName)) { 1 -> 1; 2 -> -1; else -> 0 }
        }
        val list = mutableListOf<FirmwareVersion>()

        // If no list has been loaded yet, versionList is null and the !! throws a
        // NullPointerException.
        if (versionList?.size!! > 0) {
            for (item in versionList) {
                AppUtility.debugLog(TAG, " api version ${item.versionName}")
                if (isForInstallation(item.versionName)) {

                    list.add(item)
                }
            }

            for(item in list){
                AppUtility.debugLog(TAG, " installation version ${item.versionName}")
            }

            if (list.size > 0) {
                for (index in 0 until list.size) {
                    if (list[index].dfuRequired) {
                        firmwareVersionsForInstallation[list[index]] = false
                    }
                }

                firmwareVersionsForInstallation[list.last()] = false
            }
        }


    }

    //to fetch only those firmware version which are greater than current and  equal to Major version
    private fun isForInstallation(firmwareVersion: String): Boolean {
        firmwareVersionLD.value?.let { charUuidFirmwareVersion ->
            val firmwareVersionCharacteristicNumber =
                charUuidFirmwareVersion.split(".")
            val versionValueNumber = firmwareVersion.split(".")


            return if (firmwareVersionCharacteristicNumber[0].toInt() != versionValueNumber[0].toInt()
                || firmwareVersionCharacteristicNumber[1].toInt() != versionValueNumber[1].toInt()
            ) {
                false


            } else {
                firmwareVersionCharacteristicNumber[2].toInt() < versionValueNumber[2].toInt() ||
                        (firmwareVersionCharacteristicNumber[2].toInt() == versionValueNumber[2].toInt() &&
                                firmwareVersionCharacteristicNumber[3].toInt() < versionValueNumber[3].toInt())

            }

        }

        // Reached only when the device version is unknown, so every version counts as installable.
        return true

    }

    fun downloadFirmware() {
        currentlyUpdatingFirmware?.let { firmwareVersion ->
            viewModelScope.launch {
                appRepository.downloadFirmware(state, firmwareVersion)
            }
        }
    }

    /**
     * Reads the repository's LiveData on each access, so observers and setFirmwareFileStageLD
     * share one instance.
     */
    val firmwareFileStageLD: MutableLiveData<FirmwareFileStage> get() {
        return appRepository.getFileStageLD()
    }

    fun setFirmwareFileStageLD(firmwareFileStage: FirmwareFileStage) {
        appRepository.getFileStageLD().postValue(firmwareFileStage)
    }

    fun setIsDeviceChargingCheckProgressBarLD(isLoading: Boolean) {
        // This uses setValue rather than postValue, so the caller must be on the main thread.
        isDeviceChargingCheckProgressBarLD.value = isLoading
    }

    fun resetJourney() {
        viewModelScope.launch((Dispatchers.Main)) {
            val reset = appRepository.resetSession()
            // On any result other than success, nothing below runs and no local data is cleared.
            if (reset is Result.Success) {
                /**perform device reset*/
                if (isDeviceConnectedLD.value == true) {
                    // If the device status reports a running or paused state, a GetSeedNumber
                    // command is sent first.
                    if (bleDeviceReadStatusLD?.value?.let { DeviceStatus(it).isRunningState || DeviceStatus(it).isPauseState} == true)
                        writeReadDeviceCMD1(
                            CMD1type.GetSeedNumber()
                        )

                    if ((0..1).contains(
                            firmwareVersionLD.value?.compareToVersion(
                                latestFirmwareVersion.revisionNumber
                            )
                        )
                    ) {
                        showResetProgressBarLD.postValue(true)

                        // The progress bar is hidden only when unlockLongPress invokes this
                        // callback.
                        unlockLongPress {
                            showResetProgressBarLD.postValue(false)
                        }

                    }
                }

                appSharedPreferences.putBooleanValue(
                    AppSharedPreferences.IS_ASSESSMENT_COMPLETE,
                    false
                )
                apiRepository.setWelcomeVideoDisplayed(true)
                // The deletions run on the IO dispatcher, off the main thread. If dbRepository is
                // null, they are skipped.
                withContext(Dispatchers.IO) {
                    dbRepository?.deleteSessionAllDetails()
                    dbRepository?.deleteAll()
                }
                // withContext suspends until the deletions finish, so success is posted only after
                // the local data is gone.
                apiStatus.postValue(RetrofitBuilder.ApiStatus.API_SUCCESS)
            }
        }
    }
}
