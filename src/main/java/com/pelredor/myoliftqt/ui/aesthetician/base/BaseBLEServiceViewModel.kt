/*
 * Bridges treatment screens to a bound BLE device service. UI code calls the methods here, which
 * turn commands into byte payloads and write them to one of two characteristics. Readings and
 * notifications come back through LiveData that the service owns and exposes through the getter
 * properties. Simple commands go to the CMD0 characteristic as an encoded Long, and multi-field
 * settings go to the CMD1 characteristic as payloads built by setCMD1data. bleService must be
 * assigned before anything happens, since every operation goes through a null-safe call on it.
 * Device details gathered into LiveData are later sent to the API, and the returned subscription
 * is stored through the session base class.
 */
package com.pelredor.myoliftqt.ui.aesthetician.base

import android.os.Build
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.Utils.Firmware
import com.pelredor.myoliftqt.Utils.Utility
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.base.Result
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.api.request.FirmwareInfo
import com.pelredor.myoliftqt.data.api.responses.SaveFirmwareInfo
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.pelredor.myoliftqt.data.model.Segment
import com.pelredor.myoliftqt.data.model.TreatmentParameters
import com.pelredor.myoliftqt.extensions.compareToVersion
import com.pelredor.myoliftqt.service.BleConnectionState
import com.pelredor.myoliftqt.service.CMD1type
import com.pelredor.myoliftqt.service.CommandCMD0
import com.pelredor.myoliftqt.service.MyDeviceBleService
import com.pelredor.myoliftqt.service.setCMD1data
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.ProgressView

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseBLEServiceViewModel(
    application: AppApplication,
    open val apiRepository: ApiRepository,
    open val dbRepository: DBRepository?,
) : BaseSessionViewModel(application, apiRepository, dbRepository) {

    /**
     * Assigned from outside once the service is bound. While it is null, every read, write and
     * notification call here is skipped, no isSuccess callback fires, and the LiveData getters
     * below return null.
     */
    var bleService: MyDeviceBleService? = null
    var isServiceBind = false
    /**
     * Placed in the upper bits of the treatment and waveform mode commands. It stays 0 until a
     * caller sets it, and while it is 0 those commands carry only the command value.
     */
    var seedNumber: Long = 0

    // live data notifiers for device commands status
    var modelNameLD: MutableLiveData<String?> =
        MutableLiveData()
    /**
     * Holds the last device status word. Read and notification starts clear it to null first, so
     * observers can tell a stale value from a new one.
     */
    val bleDeviceStatusLD: MutableLiveData<Long?> = MutableLiveData()

    val isIdleState: MutableLiveData<Boolean?> =
        MutableLiveData()

    val isRunningState: MutableLiveData<Boolean?> =
        MutableLiveData()

    val isPauseState: MutableLiveData<Boolean?> =
        MutableLiveData()

    val isNLD_Detected: MutableLiveData<Boolean?> =
        MutableLiveData()

    val isLeadWiresAttachedLD: MutableLiveData<Boolean?> =
        MutableLiveData()

    val isHighIntensityLD: MutableLiveData<Boolean?> =
        MutableLiveData()

    val isLowBatteryLD: MutableLiveData<Boolean?> =
        MutableLiveData()

    val activeModeLD: MutableLiveData<Int?> =
        MutableLiveData()

    val isTreatmentSetLD: MutableLiveData<Boolean> = MutableLiveData()

    val isAppFreeModeEnabledLD: MutableLiveData<Boolean> =
        MutableLiveData()

    val isBluetoothEnabled: MutableLiveData<Boolean?> =
        MutableLiveData()

    val isWaveFormNONE: MutableLiveData<Boolean?> =
        MutableLiveData()

    val connectionTimeOutOnFinishCalled: MutableLiveData<Boolean> = MutableLiveData()
    //---------------------------//

    var manufacturerNameLD: MutableLiveData<String> = MutableLiveData()

    var deviceNameLD: MutableLiveData<String> = MutableLiveData()

    var firmwareVersionLD: MutableLiveData<String> = MutableLiveData()

    /**
     * Starts as "0%", so the API payload has a battery string even if no reading has been stored
     * yet.
     */
    var batteryLevelLD: MutableLiveData<String> = MutableLiveData("0%")

    /**
     * Starts at NONE and is later set to API_SUCCESS or back to NONE by
     * callSaveDeviceInformationApi.
     */
    var mApiStatus: MutableLiveData<RetrofitBuilder.ApiStatus?> =
        MutableLiveData(RetrofitBuilder.ApiStatus.NONE)

    //region [ **Read/Write operation**]

    open val bleDeviceConnectionStateLD: LiveData<BleConnectionState>? get() {
        // Evaluated on every access. An observer attached before bleService is assigned gets null
        // and has to read the property again after binding.
        return bleService?.getBleDeviceConnectionStateLiveData()
    }


    /**
     * Connects to the pelredor device
     */
    open fun connectToBleDevice() {
        AppUtility.debugLog(TAG, " connectToBleDevice called" + bleService)
        // Passing null leaves the choice of device to the service.
        bleService?.connectToPelredorDevice(null)
    }

    open val deviceMacAddress: String get() {
        return bleService?.getDeviceMacAddress() ?: ""
    }

    open fun readBleDeviceStatus() {
        // postValue is used, so this can be called off the main thread.
        bleDeviceStatusLD.postValue(null)
        bleService?.readDeviceStatus()
    }


    open val bleDeviceReadStatusLD: LiveData<Long>? get() {
        return bleService?.getBleDeviceReadStatusLiveData()
    }

    open fun startBleDeviceStatusNotification() {
        AppUtility.debugLog(TAG, " startBleDeviceStatusNotification called")
        bleDeviceStatusLD.postValue(null)
        bleService?.enableDeviceStatusNotification()
    }


    open fun stopBleDeviceStatusNotification() {
        bleService?.disableDeviceStatusNotification()
    }

    open val bleDeviceNotifyStatusLD: LiveData<Long>? get() {
        return bleService?.getBleDeviceNotifyStatusLiveData()
    }

    //write methods
    /***
     * It will be used to write actions on device. Commands like -  start/stop/pause treatment, set intensity etc.
     */
    open fun writeToDeviceCMD0(dataCMD0: CommandCMD0, isSuccess: ((Boolean) -> Unit)) {
        // The command is sent as its raw value with no seed, unlike the treatment commands below.
        val writeValue: Long = dataCMD0.value
        val uuid = UUID.fromString("5717047e-09fb-11ea-8d71-362b9e155667")
        // Utility.longToBytes turns the Long into the byte payload the characteristic receives,
        // and every CMD0 write in this class goes through it.
        val byteArray = Utility.longToBytes(writeValue)
        // The callback gets true when the service reports the write succeeded. That result is
        // passed straight on to isSuccess, with a log line on failure.
        bleService?.writeDevice(uuid, byteArray) {
            if (it) {
                isSuccess(true)
            } else {
                Log.d(TAG, "Write error")
                isSuccess(false)
            }
        }
    }

    open fun startDeviceTreatment(isSuccess: ((Boolean) -> Unit)) {
        AppUtility.debugLog(TAG," start device treatment seed no $seedNumber")
        // Shifting by 16 multiplies the seed by 65536, so the seed sits above the low 16 bits and
        // the command value is added below it. For example, seedNumber 3 gives 196608 plus the
        // START_TREATMENT value.
        val writeValue = (seedNumber.shl(16) + (CommandCMD0.START_TREATMENT.value))//seed value is shifted 16 bits to the left.
        val byteArray = Utility.longToBytes(writeValue)
        val uuid = UUID.fromString("5717047e-09fb-11ea-8d71-362b9e155667")
        AppUtility.debugLog(TAG," start device treatment \n Uuid $uuid data $writeValue")
        bleService?.writeDevice(uuid, byteArray) {
            if (it) {
                isSuccess(true)
            } else {
                Log.d(TAG, "Write error")
                isSuccess(false)
            }
        }
    }

    open fun stopDeviceTreatment(isSuccess: ((Boolean) -> Unit)) {
        AppUtility.debugLog(TAG," stop device treatment seed no $seedNumber")
        // Uses the same seed layout as start, so stop carries whatever seedNumber holds at the
        // moment of the call.
        val writeValue = (seedNumber.shl(16) + (CommandCMD0.STOP_TREATMENT.value))
        val byteArray = Utility.longToBytes(writeValue)
        val uuid = UUID.fromString("5717047e-09fb-11ea-8d71-362b9e155667")
        AppUtility.debugLog(TAG," stop device treatment \n Uuid $uuid data $writeValue")
        AppUtility.debugLog(TAG," stop device treatment seed no $bleService")
        bleService?.writeDevice(uuid, byteArray) {
            AppUtility.debugLog(TAG," stop device treatment result $it")
            if (it) {
                isSuccess(true)
            } else {
                Log.d(TAG, "Write error")
                isSuccess(false)
            }
        }
    }

    open fun pauseDeviceTreatment(isSuccess: ((Boolean) -> Unit)) {
        AppUtility.debugLog(TAG," pause treatment seed num $seedNumber")
        val writeValue = (seedNumber.shl(16) + (CommandCMD0.PAUSE_TREATMENT.value))
        val byteArray = Utility.longToBytes(writeValue)
        val uuid = UUID.fromString("5717047e-09fb-11ea-8d71-362b9e155667")
        AppUtility.debugLog(TAG," pause device treatment \n Uuid $uuid data $writeValue")
        bleService?.writeDevice(uuid, byteArray) {
            if (it) {
                isSuccess(true)
            } else {
                Log.d(TAG, "Write error")
                isSuccess(false)
            }
        }
    }

    open fun resumeDeviceTreatment(isSuccess: ((Boolean) -> Unit)) {
        // Pause and resume build their word the same way as start and stop, so all four treatment
        // commands share one seed value.
        val writeValue = (seedNumber.shl(16) + (CommandCMD0.RESUME_TREATMENT.value))
        val byteArray = Utility.longToBytes(writeValue)
        val uuid = UUID.fromString("5717047e-09fb-11ea-8d71-362b9e155667")
        AppUtility.debugLog(TAG," resume device treatment \n Uuid $uuid data $writeValue")
        bleService?.writeDevice(uuid, byteArray) {
            if (it) {
                isSuccess(true)
            } else {
                Log.d(TAG, "Write error")
                isSuccess(false)
            }
        }
    }

    open fun setIntensityLow(isSuccess: ((Boolean) -> Unit)) {
        // Intensity, buzzer, audible, unlock, app free mode and save commands are sent without the
        // seed. Only the treatment and waveform mode commands shift it in.
        val writeValue = CommandCMD0.SET_INTENSITY_LOW.value
        val byteArray = Utility.longToBytes(writeValue)
        val uuid = UUID.fromString("5717047e-09fb-11ea-8d71-362b9e155667")
        AppUtility.debugLog(TAG," setIntensityLow treatment \n Uuid $uuid data $writeValue")
        bleService?.writeDevice(uuid, byteArray) {
            if (it) {
                isSuccess(true)
            } else {
                Log.d(TAG, "Write error")
                isSuccess(false)
            }
        }
    }

    open fun setIntensityHigh(isSuccess: ((Boolean) -> Unit)) {
        val writeValue = CommandCMD0.SET_INTENSITY_HIGH.value
        val byteArray = Utility.longToBytes(writeValue)
        val uuid = UUID.fromString("5717047e-09fb-11ea-8d71-362b9e155667")
        AppUtility.debugLog(TAG," setIntensityHigh treatment \n Uuid $uuid data $writeValue")
        bleService?.writeDevice(uuid, byteArray) {
            if (it) {
                isSuccess(true)
            } else {
                Log.d(TAG, "Write error")
                isSuccess(false)
            }
        }
    }

    open fun setWaveformModeErase(isSuccess: ((Boolean) -> Unit)) {
        // The waveform mode commands also add the seed shifted into the upper bits, as start
        // treatment does.
        val writeValue = (seedNumber.shl(16) + CommandCMD0.SET_MODE_ERASE.value)
        val byteArray = Utility.longToBytes(writeValue)
        val uuid = UUID.fromString("5717047e-09fb-11ea-8d71-362b9e155667")
        AppUtility.debugLog(TAG," setWaveformModeErase treatment \n Uuid $uuid data $writeValue")
        bleService?.writeDevice(uuid, byteArray) {
            if (it) {
                isSuccess(true)
            } else {
                Log.d(TAG, "Write error")
                isSuccess(false)
            }
        }
    }

    open fun setWaveformModeEducate(isSuccess: ((Boolean) -> Unit)) {
        val writeValue = (seedNumber.shl(16) + CommandCMD0.SET_MODE_EDUCATE.value)
        val byteArray = Utility.longToBytes(writeValue)
        val uuid = UUID.fromString("5717047e-09fb-11ea-8d71-362b9e155667")
        AppUtility.debugLog(TAG," setWaveformModeEducate treatment \n Uuid $uuid data $writeValue")
        bleService?.writeDevice(uuid, byteArray) {
            if (it) {
                isSuccess(true)
            } else {
                Log.d(TAG, "Write error")
                isSuccess(false)
            }
        }
    }

    /***
     * This method is used to change Buzzer indicator
     */
    open fun setBuzzerIndicator(level: CommandCMD0, isSuccess: ((Boolean) -> Unit)) {
        // level can be any CommandCMD0 value and is written as-is, so the caller decides which
        // command is actually sent.
        val writeValue: Long = level.value
        val uuid = UUID.fromString("5717047e-09fb-11ea-8d71-362b9e155667")
        val byteArray = Utility.longToBytes(writeValue)
        bleService?.writeDevice(uuid, byteArray) {
            if (it) {
                isSuccess(true)
            } else {
                Log.d(TAG, "Write error")
                isSuccess(false)
            }
        }
    }

    /***
     * This command is used to enable or disable the audible indication on device.
     */
    open fun toggleAudibleIndication(onOff: Boolean, isSuccess: ((Boolean) -> Unit)) {
        val uuid = UUID.fromString("5717047e-09fb-11ea-8d71-362b9e155667")
        val enableValue = CommandCMD0.ENABLE_AUDIBLE_INDICATION.value
        // The flag only chooses between the enable and disable command values, and both go through
        // the same write.
        val writeValue: Long = if (onOff) {
            enableValue
        } else {
            CommandCMD0.DISABLE_AUDIBLE_INDICATION.value
        }
        val byteArray = Utility.longToBytes(writeValue)
        bleService?.writeDevice(uuid, byteArray) {
            if (it) {
                isSuccess(true)
            } else {
                Log.d(TAG, "Write error")
                isSuccess(false)
            }
        }
    }

    /***
     * This command is used to set the audible indication time on device.
     */
    open fun setAudibleIndicationTimeInSeconds(seconds: Int, isSuccess: ((Boolean) -> Unit)) {
        // This setting goes to the CMD1 characteristic, not the CMD0 one, because its payload
        // carries a value built by setCMD1data.
        val uuid = UUID.fromString("5717064a-09fb-11ea-8d71-362b9e155667")
        // Only 0 to 30 seconds inclusive is written. Any other value sends nothing and isSuccess
        // is not called.
        if (seconds in 0..30) {
            bleService?.writeDevice(uuid, setCMD1data(CMD1type.SetAudibleIndicationValue(seconds))) {
                if (it) {
                    isSuccess(true)
                } else {
                    isSuccess(false)
                }
            }
        }
    }

    /***
     * This method is used to unlock long presskey lock
     */
    open fun unlockLongPress(isSuccess: ((Boolean) -> Unit)) {
        val writeValue = CommandCMD0.UNLOCK_LONG_PRESS.value
        val byteArray = Utility.longToBytes(writeValue)
        val uuid = UUID.fromString("5717047e-09fb-11ea-8d71-362b9e155667")
        AppUtility.debugLog(TAG," unlockLongPress treatment \n Uuid $uuid data $writeValue")
        bleService?.writeDevice(uuid, byteArray) {
            if (it) {
                isSuccess(true)
            } else {
                Log.d(TAG, "Write error")
                isSuccess(false)
            }
        }
    }

    /***
     * This method is used to enable or disable app free mode on device.
     */
    open fun toggleAppFreeMode(
        onOff: Boolean,
        isSuccess: ((Boolean) -> Unit),
    ) {
        val enableValue = CommandCMD0.ENABLE_APP_FREE_MODE.value
        val writeValue: Long = if (onOff) {
            enableValue
        } else {
            CommandCMD0.DISABLE_APP_FREE_MODE.value
        }
        val byteArray = Utility.longToBytes(writeValue)
        val uuid = UUID.fromString("5717047e-09fb-11ea-8d71-362b9e155667")
        bleService?.writeDevice(uuid, byteArray) {
            if (it) {
                // Compares the value sent, not the flag, to decide the posted state. With onOff
                // true it posts true, otherwise false, and only after the device confirmed the
                // write.
                if (writeValue == enableValue) {
                    isAppFreeModeEnabledLD.postValue(true)
                } else {
                    isAppFreeModeEnabledLD.postValue(false)
                }
                isSuccess(true)
            } else {
                // On failure the state becomes null rather than keeping its previous value, so
                // observers see the mode as unknown.
                isAppFreeModeEnabledLD.value = null
                Log.d(TAG, "Write error")
                isSuccess(false)
            }
        }
    }

    /***
     * If settings is changed u need to save config data on device.
     */
    open fun saveConfigData(isSuccess: ((Boolean) -> Unit)) {
        val writeValue = CommandCMD0.SAVE_CONFIG_DATA.value
        val byteArray = Utility.longToBytes(writeValue)
        val uuid = UUID.fromString("5717047e-09fb-11ea-8d71-362b9e155667")
        bleService?.writeDevice(uuid, byteArray) {
            if (it) {
                isSuccess(true)
            } else {
                Log.d(TAG, "Write error")
                isSuccess(false)
            }
        }
    }

    /**
     * It's used to set treatment in device
     * First the segment number is written, then the intensity values,
     * then the parameters (mode, time) of each segment one after another.
     */
    open fun setTreatment(param: TreatmentParameters) {
        AppUtility.debugLog(TAG," params ${Gson().toJson(param)}")
        // Cleared synchronously with value, so this has to run on the main thread. Observers then
        // see null until the chain below posts true or false.
        isTreatmentSetLD.value = null
        val uuid = UUID.fromString("5717064a-09fb-11ea-8d71-362b9e155667")
        // With an empty segment list nothing is written and isTreatmentSetLD stays null.
        if (param.segmentList.size > 0) {
            // set segment number
            bleService?.writeDevice(
                uuid, setCMD1data(CMD1type.SetSegmentNumber(param.segmentList.size))
            ) {
                // Each step starts only inside the previous write's callback, so the writes never
                // overlap and the device receives the count, then the intensity, then the
                // segments, in that order.
                if (it) {

                    // set intensity data
                    AppUtility.debugLog(TAG," SetIntensityValue  $uuid")
                    bleService?.writeDevice(
                        uuid, setCMD1data(
                            CMD1type.SetIntensityValue(
                                param.intensity.level.value,
                                param.intensity.lowIntensity,
                                param.intensity.highIntensity
                            )
                        )
                    ) { intSuccess ->
                        AppUtility.debugLog(TAG," intSuccess $intSuccess")
                        if (intSuccess) {
                            // Segment writes start at index 0, and only after both the count and
                            // the intensity writes succeeded.
                            setTreatmentSegmentParams(0, param.segmentList)
                        } else {
                            // A failed write at any step posts false and stops the chain, so later
                            // steps are not sent.
                            isTreatmentSetLD.postValue(false)
                        }
                    }

                } else {
                    isTreatmentSetLD.postValue(false)
                }
            }

        }
    }

    //sequentially set param of all segment
    internal fun setTreatmentSegmentParams(index: Int, segmentList: ArrayList<Segment>) {
        val uuid = UUID.fromString("5717064a-09fb-11ea-8d71-362b9e155667")
        AppUtility.debugLog(TAG," setTreatmentSegmentParams $index UUID $uuid")
        // Recursion advances one segment per confirmed write. With three segments it writes
        // indices 0, 1 and 2, then index 3 equals the size and true is posted.
        if (index < segmentList.size) {
            bleService?.writeDevice(
                uuid,
                setCMD1data(
                    CMD1type.SetSegmentParameters(
                        index, segmentList[index].mode.value, segmentList[index].time
                    )
                )
            ) {
                AppUtility.debugLog(TAG," segSuccess $it")
                if (it) {
                    // The next index is written from inside the callback, so a failure at index 1
                    // leaves index 2 unsent and posts false instead.
                    setTreatmentSegmentParams(index + 1, segmentList)
                } else {
                    AppUtility.debugLog(TAG," isTreatmentSetLD false ")
                    isTreatmentSetLD.postValue(false)
                }
            }
        } else {
            AppUtility.debugLog(TAG," isTreatmentSetLD true ")
            isTreatmentSetLD.postValue(true)
        }
    }


    /**
     * Writes a CMD1 request and, only if the write succeeded, reads the CMD1 characteristic back.
     * The value arrives through bleDeviceReadCMD1LD rather than as a return value.
     */
    open fun writeReadDeviceCMD1(cmd1type: CMD1type) {
        val writeUuid = UUID.fromString("5717064a-09fb-11ea-8d71-362b9e155667")
        AppUtility.debugLog(TAG," writeUuid $writeUuid  $cmd1type")
        bleService?.writeDevice(writeUuid, setCMD1data(cmd1type)) {
            if (it) {
                bleService?.readDeviceCMD1()
            } else {
                Log.d(TAG, "Write error")
            }
        }
    }

    open val bleDeviceReadCMD1LD: LiveData<Long>? get() {
        return bleService?.getBleDeviceReadCMD1LiveData()
    }

    //endregion
    //region[**** Elapsed treatment time commands*** ]
    open fun readDeviceElapsedTT() {
        // The read result comes back through deviceReadElapsedTT_LD, while enabled notifications
        // arrive separately on bleDeviceNotifyElapsedTT_LD.
        bleService?.readDeviceElapsedTT()
    }

    open val deviceReadElapsedTT_LD: LiveData<Long>? get() {
        return bleService?.getBleDeviceReadElapsedTTLiveData()
    }

    open fun startBleDeviceElapsedTTNotification() {
        bleService?.enableDeviceElapsedTTNotification()
    }


    open fun stopBleDeviceElapsedTTNotification() {
        bleService?.disableDeviceElapsedTTNotification()
    }

    open val bleDeviceNotifyElapsedTT_LD: LiveData<Long>? get() {
        return bleService?.getBleDeviceNotifyElapsedTTLiveData()
    }
    //endregion

    open fun readDeviceBatteryLevel() {
        // The result is delivered as an Int through deviceReadBatteryLevelLD. batteryLevelLD is
        // not written here.
        bleService?.readBatteryLevel()
    }

    open val deviceReadBatteryLevelLD: LiveData<Int>? get() {
        return bleService?.getBleDeviceReadBatteryLevelLiveData()
    }

    open fun readDeviceManufacturerName() {
        // The result arrives through deviceReadManufacturerNamelLD. manufacturerNameLD is a
        // separate field and is not filled by this call.
        bleService?.readManufacturerName()
    }

    open val deviceReadManufacturerNamelLD: LiveData<String>? get() {
        return bleService?.getBleDeviceReadManufacturerNameLiveData()
    }

    open fun readDeviceRevisionNumber() {
        bleService?.readRevisionNumber()
    }

    open val deviceReadRevisionNumberlLD: LiveData<String>? get() {
        return bleService?.getBleDeviceReadRevisionNumberLiveData()
    }

    open val deviceReadRevisionNameLD: LiveData<String>? get() {
        return bleService?.getBleDeviceReadRevisionNameLiveData()
    }

    //Disposes the BLE service on pause
    open fun disposeBleServiceOnPause() {
        bleService?.disposeOnPause()
    }


    fun setAppFreeModeStatus(appFreeMode: AppFreeMode, sessionId: Long) {
        // Runs in viewModelScope, so the repository calls are cancelled if the ViewModel is
        // cleared before they finish.
        viewModelScope.launch {
            AppUtility.debugLog(TAG," app free mode $appFreeMode session id $sessionId")
            // Any value other than ENABLE counts as disabled: the session that ENABLE marked is
            // cleared, and id 0 is stored in the API repository.
            if (appFreeMode != AppFreeMode.ENABLE) {
                // The old id is read from the API repository before the next line resets it to 0.
                // Swapping the two lines would pass 0 as the session to disable.
                dbRepository?.setAppFreeMode(AppFreeMode.DISABLE.status, apiRepository.getAppFreeModeId())
                apiRepository.setAppFreeModeId(0)
            } else {
                dbRepository?.setAppFreeMode(appFreeMode.status, sessionId)
                apiRepository.setAppFreeModeId(sessionId)
            }
        }
    }

    fun getDeviceInformation() {
        // Starts only the manufacturer name read. The other device details are read by their own
        // methods.
        readDeviceManufacturerName()
    }


    fun callSaveDeviceInformationApi() {
        val info = FirmwareInfo()
        info.mobileModelName = Build.MODEL
        info.brandName = Build.BRAND
        info.osVersion = Build.VERSION.RELEASE
        // Each field falls back to an empty string when its LiveData has no value yet, so missing
        // readings are sent as empty values.
        info.batteryLevel = batteryLevelLD.value ?: ""
        info.version = firmwareVersionLD.value ?: ""
        info.manufacturerName = manufacturerNameLD.value ?: ""
        info.hardwareTag = deviceNameLD.value ?: ""

        // The first model name string is chosen only when compareToVersion returns 2 for the
        // stored firmware version against the VERSION_5_0_0_0 revision number. Any other result
        // picks the second string.
        info.modelName = (
            if (info.version.compareToVersion(Firmware.VERSION_5_0_0_0.revisionNumber) == 2) "Pelredor QT" else "Pelredor QT+"
        )
        // Runs on the main dispatcher, so mApiStatus can be set through value directly.
        viewModelScope.launch(Dispatchers.Main) {

            when (val response = apiRepository.saveFirmwareInfo(info)) {
                is Result.Success -> {
                    // The success payload is cast to SaveFirmwareInfo to reach its subscription
                    // data.
                    val subscription = (response.data as SaveFirmwareInfo).data
                    // A missing subscription detail falls back to "0" days left and an empty
                    // subscription id before being stored through setSubscription.
                    setSubscription(
                        subscription.hardwareTag,
                        subscription.subscriptionType,
                        subscription.subscriptionDetail?.daysLeft ?: "0",
                        subscription.subscriptionDetail?.androidSubscriptionID ?: "",
                    )
                    // The progress indicator is hidden on both outcomes, so whichever branch runs,
                    // the caller's spinner is dismissed.
                    ProgressView.hideProgress()
                    mApiStatus.value = RetrofitBuilder.ApiStatus.API_SUCCESS
                }
                else -> {
                    ProgressView.hideProgress()
                    mApiStatus.value = RetrofitBuilder.ApiStatus.NONE
                }
            }
        }
    }
}
