/*
 * Drives a device information screen for a BLE-connected unit. It connects with delayed retries,
 * reads the device's details one after another, lets the user adjust the buzzer level and audible
 * indication, and runs firmware updates through the DFU library. The connection observer starts a
 * chain of reads: each read's observer posts its result and then requests the next read, so the
 * reads always happen in that order. A firmware update fetches the available versions, checks that
 * the device is charging, downloads each version not yet marked installed, and passes the saved
 * zip to the DFU service. The DFU listener then moves firmwareFileStageLD forward. The view model
 * holds the shared state, and main-looper Handlers schedule connection attempts and reads; onPause
 * clears them.
 */
package com.pelredor.myoliftqt.ui.settings.device_info

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.slider.Slider
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.Utils.FileManager
import com.pelredor.myoliftqt.Utils.Firmware
import com.pelredor.myoliftqt.Utils.designPreview
import com.pelredor.myoliftqt.data.api.base.FirmwareFileStage
import com.pelredor.myoliftqt.data.api.base.RestErrorReader
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.api.responses.FirmwareVersion
import com.pelredor.myoliftqt.data.api.rest.Router
import com.pelredor.myoliftqt.data.model.BuzzerLevel
import com.pelredor.myoliftqt.databinding.ActivityDeviceInfoBinding
import com.pelredor.myoliftqt.extensions.compareToVersion
import com.pelredor.myoliftqt.service.BleConnectionState
import com.pelredor.myoliftqt.service.BleConnectionState.STATE_CONNECTED
import com.pelredor.myoliftqt.service.BleConnectionState.STATE_DISCONNECTED
import com.pelredor.myoliftqt.service.CMD1code
import com.pelredor.myoliftqt.service.CMD1type
import com.pelredor.myoliftqt.service.CommandCMD0
import com.pelredor.myoliftqt.service.DeviceStatus
import com.pelredor.myoliftqt.service.dfu.MyDfuService
import com.pelredor.myoliftqt.service.getCMD1Response
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseBLEServiceActivity
import com.pelredor.myoliftqt.ui.aesthetician.base.DialogAction
import com.pelredor.myoliftqt.ui.aesthetician.base.OnDialogActionListener
import com.pelredor.myoliftqt.ui.main.MainActivity
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.AppUtility.Companion.debugLog
import com.pelredor.myoliftqt.ui.utils.ProgressView

import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

class DeviceInfoActivity : BaseBLEServiceActivity<DeviceInfoViewModel, ActivityDeviceInfoBinding, DeviceInfoClickHandlers>() {
    /**
     * Passed to the DFU initiator only when non-null; otherwise setScope is not called.
     */
    private var scope: Int? = null
    /**
     * Charging state from the latest device status. It is null until a status arrives, and null
     * again after the user cancels the not-charging popup.
     */
    var isDeviceCharging: Boolean? = null
    /**
     * Set the first time the update-complete popup is shown, so later firmware version values in
     * the same activity instance never show it again.
     */
    var displaySuccessPopup = false
    /**
     * Filled by setupBuzzerLevelList. The buzzerLevelLD observer builds the list only while it is
     * empty, so a second buzzer level value adds no duplicate items.
     */
    val buzzerLevelList = ArrayList<BuzzerLevelItem>()
    private var deviceRevisionNumber: String? = null

    lateinit var buzzerLevelAdapter: BuzzerLevelAdapter
    lateinit var buzzerLevelRecyclerView: RecyclerView
    lateinit var buzzerLevelHolderLayout: RelativeLayout
    lateinit var buzzerLevelButton: ExpandListButton
    lateinit var turnOnDeviceDialog: Dialog
    lateinit var buzzerSeparator: View
    lateinit var audibleIndicationHolder: LinearLayout
    /**
     * Lets only the first audible indication time response set the label and slider; later
     * responses leave both untouched.
     */
    private var isSetMovementTimerCalled = false

    override fun getClickHandlers() = clickHandlers

    /**
     * Comes from the "forcefully_update" intent extra. When true, a STATE_CONNECTED event performs
     * a click on the check-updates view.
     */
    var isForcefullyUpdate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Notification channels exist only from Android O, so the DFU library's channel is created
        // only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(this)
        }
        setSupportActionBar(findViewById(R.id.device_info_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle(R.string.device_info_title)

        // On an emulator this block is skipped. The dialog and the lateinit views stay unassigned,
        // no service is bound and no DFU listener is registered, so code reading those fields must
        // check isInitialized first, as onDestroy does.
        if (!isProbablyRunningOnEmulator) {
            turnOnDeviceDialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            buzzerSeparator = findViewById(R.id.buzzer_separator)
            buzzerLevelHolderLayout = findViewById(R.id.buzzer_level_holder)
            setBuzzerVisibility(false)
            audibleIndicationHolder = findViewById(R.id.audible_indication_holder)
            setAudibleIndicationVisibility(false)
            // Without the extra the flag stays false; with it, the extra's boolean is used,
            // defaulting to false.
            if (intent.hasExtra("forcefully_update")) {
                isForcefullyUpdate = intent.getBooleanExtra("forcefully_update", false)
            }
            // In design preview no service is bound. The screen is marked connected and a buzzer
            // list with HIGH selected is built, so the controls appear without a device.
            if (!designPreview) {
                bindService()
                DfuServiceListenerHelper.registerProgressListener(this, dfuProgressListener)
            } else {
                viewModel.isDeviceConnectedLD.postValue(true)
                setupBuzzerLevelList(BuzzerLevel.HIGH)
            }
        }
        // Runs outside the emulator check, so the slider is wired in every case.
        setupAudibleIndicationTimeSlider()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog exists only when onCreate ran the non-emulator branch, hence the
        // isInitialized check before dismissing.
        if (::turnOnDeviceDialog.isInitialized && turnOnDeviceDialog.isShowing) turnOnDeviceDialog.dismiss()
        if (!isProbablyRunningOnEmulator) {
            // Unregisters the progress listener that onCreate registers for DFU events.
            DfuServiceListenerHelper.unregisterProgressListener(this, dfuProgressListener)
        }
    }

    override fun layout() = R.layout.activity_device_info

    override fun viewModelClass() = DeviceInfoViewModel::class.java

    /**
     * Cancels a pending retry and marks the device disconnected. After SCAN_BLE_DELAY (500 ms) it
     * connects, unless the Bluetooth alert dialog is open at that moment.
     */
    override fun startConnection() {
        super.startConnection()
        rescanHandler.removeCallbacksAndMessages(null)
        viewModel.isDeviceConnectedLD.postValue(false)
        scanHandler.postDelayed({
            if (!isBtAlertDialogOpen()) {
                connectToDevice()
            }
        }, SCAN_BLE_DELAY)
    }

    /**
     * Set in onPause and cleared in onResume. The retry callbacks check it, so no reconnect starts
     * while the screen is paused.
     */
    private var isActivityPaused = false

    override fun onResume() {
        isActivityPaused = false
        super.onResume()
        rescanHandler.removeCallbacksAndMessages(null)
        // Connects only when the device is not known to be connected. A null connection value
        // counts as not connected, since only true passes the comparison.
        scanHandler.postDelayed({
            if (!isBtAlertDialogOpen()) {
                if (true != viewModel.isDeviceConnectedLD.value)
                    connectToDevice()
            }
        }, SCAN_BLE_DELAY)
    }

    private fun connectToDevice() {
        debugLog(TAG, " Connect to device")
        // Both pending connect callbacks are cleared first, so a scheduled attempt cannot fire a
        // second connect right after this one.
        scanHandler.removeCallbacksAndMessages(null)
        rescanHandler.removeCallbacksAndMessages(null)
        checkPermissionsAndConnectDevice()
    }

    /**
     * Dropping every pending callback means no scan, retry or delayed device read runs while
     * paused. onResume schedules a new connection attempt only if the device is not connected.
     */
    override fun onPause() {
        isActivityPaused = true
        super.onPause()
        scanHandler.removeCallbacksAndMessages(null)
        rescanHandler.removeCallbacksAndMessages(null)
        readDeviceInfoHandler.removeCallbacksAndMessages(null)
    }

    override fun setupViewModel() {
        super.setupViewModel()
        // Shows a blocking error dialog only for failures of the firmware download and firmware
        // version requests. For every other route the message is empty and no dialog appears.
        viewModel.state.observe(this) { viewModelState ->
            viewModelState?.let {
                it.exception?.let {
                    val getErrorMessage = when (viewModelState.requestRoute) {
                        Router.DOWNLOAD_FIRMWARE,
                        Router.GET_FIRMWARE_VERSIONS -> {
                            viewModel.setIsDeviceChargingCheckProgressBarLD(false)
                            // A null or empty error text falls back to unknown_error, so these two
                            // routes always produce a non-empty message and a dialog.
                            RestErrorReader.getErrorMessage(it)?.let { errorMsg ->
                                if (TextUtils.isEmpty(errorMsg)) getString(R.string.unknown_error) else errorMsg
                            } ?: getString(R.string.unknown_error)
                        }
                        else -> ""
                    }
                    if (getErrorMessage.isNotEmpty()) {
                        val alertDialog = AlertDialog.Builder(
                            this, R.style
                                .AlertDialogTheme
                        )
                        alertDialog.setIcon(android.R.drawable.ic_dialog_alert)
                        alertDialog.setTitle(R.string.firmware_update_error)
                        alertDialog.setMessage(getErrorMessage)
                        alertDialog.setCancelable(false)
                        alertDialog.setNeutralButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                        alertDialog.create().show()
                    }
                }
            }
        }
        // Every stage sets the progress title. In addition, DOWNLOADING flags the update as
        // running (which blocks back navigation), SAVED starts DFU and INSTALLED marks the current
        // version as done.
        viewModel.firmwareFileStageLD?.observe(this) { it ->
            when (it) {
                FirmwareFileStage.DOWNLOADING -> {
                    viewModel.isUpdatingFirmware.postValue(true)
                    // buzzerLevelButton is assigned in setupBuzzerLevelList, so this branch
                    // collapses the buzzer list only when it exists.
                    if (::buzzerLevelButton.isInitialized && buzzerLevelButton.selected) {
                        selectHolderHide(buzzerLevelButton)
                    }
                    // The version name comes from currentlyUpdatingFirmware, which
                    // selectNextVersionToDownload sets before it starts the download.
                    viewModel.firmwareInstallationProgressTitleLD.postValue(
                        getString(
                            R
                                .string
                                .firmware_update_downloading,
                            viewModel.currentlyUpdatingFirmware?.versionName
                        )
                    )
                }
                FirmwareFileStage.DOWNLOADED -> {
                    viewModel.firmwareInstallationProgressTitleLD.postValue(
                        getString(R.string.firmware_update_downloaded)
                    )
                }
                FirmwareFileStage.SAVED -> {
                    viewModel.firmwareInstallationProgressTitleLD.postValue(
                        getString(R.string.firmware_update_downloaded)
                    )
                    // DFU starts only once the file is saved, because startDfu builds the zip path
                    // from the download location and the version name.
                    startDfu()
                }
                FirmwareFileStage.INSTALLING -> {
                    viewModel.firmwareInstallationProgressTitleLD.postValue(
                        getString(
                            R
                                .string
                                .firmware_update_installing, viewModel.currentlyUpdatingFirmware?.versionName
                        )
                    )
                }
                // The true value stored below makes selectNextVersionToDownload skip this version
                // when the firmwareVersionLD observer looks for the next one.
                FirmwareFileStage.INSTALLED -> {
                    viewModel.firmwareInstallationProgressTitleLD.postValue(
                        getString(R.string.firmware_update_installed)
                    )
                    // mark the installed version as done
                    viewModel.currentlyUpdatingFirmware?.let { currentUpdateVersion ->
                        viewModel.firmwareVersionsForInstallation[currentUpdateVersion] = true
                    }
                }
                FirmwareFileStage.ERROR -> {
                    viewModel.firmwareInstallationProgressTitleLD.postValue(
                        getString(
                            R.string.firmware_update_error
                        )
                    )
                }
            }
        }
        // The version list arrives after getAllFirmwareVersions; null values are ignored.
        viewModel.getAllFirmwareVersionsLD().observe(this) {
            it?.let {
                onSuccessGetAllFirmwareVersions(it)
            }
        }
        // Charging check for an update. The first status received stops further status
        // notifications, then either the next download starts or the user is asked to plug in the
        // charger.
        viewModel.bleDeviceStatusLD.observe(this) {
            it?.let {
                viewModel.setIsDeviceChargingCheckProgressBarLD(false)
                isDeviceCharging = DeviceStatus(it).isBatteryChargingState
                viewModel.stopBleDeviceStatusNotification()
                debugLog(TAG, " device charging status $isDeviceCharging")
                if (isDeviceCharging != null && DeviceStatus(it).isBatteryChargingState) {
                    selectNextVersionToDownload()
                } else {
                    showDeviceNotChargingPopUp()
                }
            }
        }
        binding.checkFirmwareUpdatesTv.setOnClickListener {
            debugLog(TAG, " checkFirmwareUpdatesTv on click called ")
        }
        // When the view model reports its connection timeout, the activity closes, dismissing the
        // turn-on dialog first if it is showing.
        viewModel.connectionTimeOutOnFinishCalled.observe(this) {
            if (it != null && it) {
                if (::turnOnDeviceDialog.isInitialized && turnOnDeviceDialog.isShowing) {
                    turnOnDeviceDialog.dismiss()
                }
                this.finish()
            }
        }
    }

    /**
     * An empty selection ends the check here with a toast and hides the charging-check spinner.
     * Otherwise device status notifications start, and the bleDeviceStatusLD observer continues
     * with the charging check.
     */
    private fun onSuccessGetAllFirmwareVersions(firmwareResponse: List<FirmwareVersion>) {
        viewModel.selectFirmwareVersionsForInstallation()
        if (viewModel.firmwareVersionsForInstallation.size > 0) {
            viewModel.startBleDeviceStatusNotification()
        } else {
            viewModel.setIsDeviceChargingCheckProgressBarLD(false)
            Toast.makeText(
                this, getString(R.string.no_firmware_updates_message),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Starts downloading the first entry in firmwareVersionsForInstallation, in the map's
     * iteration order, whose value is false, and returns true. It returns false when the map is
     * empty or every entry is true. Example: for A=true, B=false, C=false it downloads B; once B
     * is marked installed, the next call downloads C.
     */
    private fun selectNextVersionToDownload(): Boolean {
        debugLog(TAG, " next version to download ${viewModel.firmwareVersionsForInstallation}")
        viewModel.firmwareVersionsForInstallation.let {
            for (entry in it) {
                if (!entry.value) {
                    viewModel.currentlyUpdatingFirmware = entry.key
                    // Progress is reset to 0 for each version, so the bar does not continue from
                    // the previous version's value.
                    viewModel.firmwareInstallationProgressLD.postValue(0)
                    viewModel.downloadFirmware()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Click handlers bound to the layout. The reset, beep and slider actions pass handlers that
     * hold a reference back to this activity.
     */
    private val clickHandlers = object : DeviceInfoClickHandlers {

        override fun onCloseClick(view: View) {
            debugLog(TAG, " onclick called1")
        }

        // The reset itself happens only through ResetDialogActionListener, after the user
        // confirms.
        override fun onResetClick(view: View) {
            debugLog(TAG, " onclick called2")
            displayAlertPopup(
                R.string.are_you_sure,
                getString(R.string.alert_reset_alert),
                R.string.ok,
                R.string.cancel,
                ResetDialogActionListener(this@DeviceInfoActivity)
            )
        }

        override fun onBeepToggleClick(view: View) {
            debugLog(TAG, " onclick called3")
            viewModel.showResetProgressBarLD.value = true
            // An unknown state counts as enabled, so the first tap sends disabled. The button is
            // restyled to the new state before the device answers, and the result handler receives
            // the previous state.
            val beepIndicationState = viewModel.audibleIndicationStateLD.value ?: true
            updateBeepBtnStyle(!beepIndicationState)
            viewModel.toggleAudibleIndication(
                !beepIndicationState,
                BeepToggleResultHandler(this@DeviceInfoActivity, beepIndicationState)
            )
        }

        // Does nothing until the device's firmware version has been read. The screen is kept on
        // until the firmwareVersionLD observer finds no version left to install.
        override fun onCheckFirmwareUpdatesClick(view: View) {
            if (viewModel.firmwareVersionLD.value != null) {
                debugLog(TAG, " onclick called4")
                this@DeviceInfoActivity.binding.infoLayout.keepScreenOn = true
                viewModel.setIsDeviceChargingCheckProgressBarLD(true)
                viewModel.getAllFirmwareVersions()
            }
        }
    }

    /**
     * Adds this screen's BLE observers after the base class has set up its own.
     */
    override fun setupBLEServiceObservers() {
        super.setupBLEServiceObservers()
        debugLog(TAG, " setupBLEServiceObservers called")
        this.initListeners()
    }

    /**
     * Every handler posts to the main looper, so delayed callbacks run on the UI thread and can
     * set LiveData values and touch views directly.
     */
    private val SCAN_BLE_DELAY = 500L
    private val scanHandler = Handler(Looper.getMainLooper())

    private val RESCAN_BLE_DELAY = 1000L
    private val rescanHandler = Handler(Looper.getMainLooper())

    private val READ_STATUS_DELAY = 1000L
    private val readDeviceInfoHandler = Handler(Looper.getMainLooper())

    private val READ_BATTERY_DELAY = 2000L
    private val readBatteryHandler = Handler(Looper.getMainLooper())

    internal val SET_AUDIBLE_INDICATION_TIME_DELAY = 100L
    internal val setAudibleIndicationTimeHandler = Handler(Looper.getMainLooper())


    /**
     * Registers one observer per view model stream. Together they form the read chain:
     * manufacturer name, revision number, battery level, then, for some revisions, device status
     * and audible indication time.
     */
    fun initListeners() {
        viewModel.bleDeviceConnectionStateLD?.observe(this) {
            when (it) {
                // After a disconnect a single reconnect is scheduled for RESCAN_BLE_DELAY (1000
                // ms). It is skipped if by then the activity is below STARTED or paused; onResume
                // then schedules its own attempt.
                STATE_DISCONNECTED -> {
                    viewModel.isDeviceConnectedLD.value = false
                    rescanHandler.removeCallbacksAndMessages(null)
                    rescanHandler.postDelayed({
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && !isActivityPaused) {
                            connectToDevice()
                        }
                    }, RESCAN_BLE_DELAY)
                }

                // Both connected states save the MAC address in the app repository, where startDfu
                // reads it back. They also cancel pending connect attempts and start the info
                // reads after READ_STATUS_DELAY (1000 ms).
                STATE_CONNECTED, BleConnectionState.DEVICE_CONNECTED -> {
                    viewModel.apply {
                        viewModel.appRepository.setDeviceMacAddress(this.deviceMacAddress)
                    }
                    scanHandler.removeCallbacksAndMessages(null)
                    rescanHandler.removeCallbacksAndMessages(null)
                    viewModel.isDeviceConnectedLD.value = true
                    if (turnOnDeviceDialog.isShowing) {
                        turnOnDeviceDialog.dismiss()
                    }
                    readDeviceInfoHandler.postDelayed({
                        readDeviceInfoOnConnection()
                    }, READ_STATUS_DELAY)
                    // The forced update click is tied to STATE_CONNECTED only, not to
                    // DEVICE_CONNECTED.
                    if (it == STATE_CONNECTED && isForcefullyUpdate) {
                        binding.checkFirmwareUpdatesTv.performClick()
                    }
                    stopTimeForTimeOut()
                }

                // While the stage is INSTALLING, the turn-on dialog is not opened even when no
                // device is found.
                BleConnectionState.DEVICES_NOT_FOUND -> {
                    if (viewModel.firmwareFileStageLD?.value != FirmwareFileStage.INSTALLING) {
                        openTurnOnDeviceDialog()
                    }
                }
                // Same retry schedule as the disconnect case, with the state's description shown
                // in a snackbar first.
                BleConnectionState.MAC_ADDRESS_NOT_VALID -> {
                    AppUtility.showSnackBar(it.description, this)
                    viewModel.isDeviceConnectedLD.value = false
                    rescanHandler.removeCallbacksAndMessages(null)
                    rescanHandler.postDelayed({
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && !isActivityPaused) {
                            connectToDevice()
                        }
                    }, RESCAN_BLE_DELAY)
                }
                else -> {}
            }
        }
        // The device information save request is sent only when manufacturer name, battery level
        // and firmware version already hold values. If one is missing, the name is still stored
        // but nothing is sent.
        viewModel.deviceReadRevisionNameLD?.observe(this) {
            debugLog(TAG, " getDeviceReadRevisionNameLD $it")
            if (it != null) {
                viewModel.deviceNameLD.value = it
                viewModel.apiRepository.setPelredorDeviceName(it)
                if (viewModel.manufacturerNameLD.value != null && !viewModel.manufacturerNameLD.value.equals(
                        null
                    )
                ) {
                    if (viewModel.batteryLevelLD.value != null && !viewModel.batteryLevelLD.value.equals(
                            null
                        )
                    ) {
                        if (viewModel.firmwareVersionLD.value != null && !viewModel.firmwareVersionLD.value.equals(
                                null
                            )
                        ) {
                            if (it != null && !it.equals(null)) {
                                viewModel.callSaveDeviceInformationApi()
                            }
                        }
                    }
                }
            }
        }
        // Second step of the read chain: stores the manufacturer name and requests the revision
        // number.
        viewModel.deviceReadManufacturerNamelLD?.observe(this) {
            if (it != null) {
                // LiveData.postValue replaces a value still waiting to be dispatched. If both
                // posts run before the main thread handles them, observers receive only true,
                // which starts the timeout timer for the next read.
                viewModel.showProgressSpinnerLD.postValue(false)
                viewModel.manufacturerNameLD.postValue(it)
                viewModel.showProgressSpinnerLD.postValue(true)
                viewModel.readDeviceRevisionNumber()
            }
        }
        // Third step: stores the revision as firmwareVersionLD, requests the battery level and
        // uses the revision to choose the controls and model name shown.
        viewModel.deviceReadRevisionNumberlLD?.observe(this) {
            if (it != null) {
                viewModel.showProgressSpinnerLD.postValue(false)
                viewModel.firmwareVersionLD.postValue(it)
                viewModel.showProgressSpinnerLD.postValue(true)
                viewModel.readDeviceBatteryLevel()

                val isFirmwareVersionNewerOrEqual: Int = it.compareToVersion(
                    com.pelredor.myoliftqt.Utils.latestFirmwareVersion.revisionNumber
                )

                // Only a compareToVersion result of 0 or 1 against the latest firmware revision
                // shows the buzzer row and requests the device status. The device status in turn
                // fills the buzzer level and audible indication.
                if (isFirmwareVersionNewerOrEqual == 0 || isFirmwareVersionNewerOrEqual == 1) {
                    setBuzzerVisibility(true)
                    viewModel.showProgressSpinnerLD.postValue(true)
                    viewModel.readBleDeviceStatus()
                }
                val compareWithFirstVersion = it.compareToVersion(Firmware.VERSION_5_0_0_0.revisionNumber)

                // A result of 2 against VERSION_5_0_0_0 selects the first model name string; any
                // other result selects the second.
                if (compareWithFirstVersion == 2) {
                    viewModel.modelNameLD.postValue("Pelredor QT")
                } else {
                    viewModel.modelNameLD.postValue("Pelredor QT+")
                }
                // True only when compareToVersion against VERSION_5_0_0_2 returns 1 and the
                // revision is none of the three listed 5.1.0.x revisions. Only then is the audible
                // indication row shown, and this observer never hides it again.
                val isNewVersionWith8Electrode =
                    it.compareToVersion(Firmware.VERSION_5_0_0_2.revisionNumber) == 1 &&
                            it != Firmware.VERSION_5_1_0_0.revisionNumber
                            && it != Firmware.VERSION_5_1_0_1.revisionNumber
                            && it != Firmware.VERSION_5_1_0_2.revisionNumber
                if (isNewVersionWith8Electrode) {
                    setAudibleIndicationVisibility(true)
                }
            }
        }
        // Levels above zero are shown with a percent sign, e.g. 85 becomes "85%"; zero or negative
        // values leave the previous label.
        viewModel.deviceReadBatteryLevelLD?.observe(this) {
            debugLog(TAG, " getDeviceReadBatteryLevelLD ${it.toString()}")
            if (it != null) {
                val batteryLevel = it.toInt()
                if (batteryLevel > 0) {
                    viewModel.batteryLevelLD.postValue("$batteryLevel%")
                }
                viewModel.deviceReadRevisionNameLD
            }
        }
        // Device status supplies the buzzer level and audible indication state. The beep button is
        // restyled at once, and the audible indication time is requested next through a command
        // read.
        viewModel.bleDeviceReadStatusLD?.observe(this) {
            debugLog(TAG, " getBleDeviceReadStatusLD called")
            if (it != null) {
                viewModel.apply {
                    showProgressSpinnerLD.postValue(false)
                    buzzerLevelLD.postValue(DeviceStatus(it).buzzerLevel)
                    audibleIndicationStateLD.postValue(DeviceStatus(it).audibleIndicationEnabled)
                    updateBeepBtnStyle(DeviceStatus(it).audibleIndicationEnabled)
                    viewModel.writeReadDeviceCMD1(CMD1type.GetAudibleIndicationValue())
                }
            }
        }
        // Builds the buzzer list from the first level received. Later values are ignored because
        // the list is no longer empty.
        viewModel.buzzerLevelLD.observe(this) {
            if (it != null && buzzerLevelList.isEmpty()) {
                viewModel.showProgressSpinnerLD.postValue(false)
                setupBuzzerLevelList(it)
                // update UI for selected options
                setBuzzerHolderTitle(buzzerLevelButton, buzzerLevelList)
            }
        }
        // Handles command responses. A seed number response stops a running treatment using its
        // first data element, and the first audible indication time response sets the label and
        // slider.
        viewModel.bleDeviceReadCMD1LD?.observe(this) {
            debugLog(TAG, " getBleDeviceReadCMD1LD called")
            if (it != null) {
                val response = getCMD1Response(it)
                if (response.code == CMD1code.GET_SEED_NUMBER) {
                    if (response.data.isNotEmpty()) {
                        stopDeviceTreatment(response.data[0])
                    }
                } else if (response.code == CMD1code.GET_AUDIBLE_INDICATION_IN_SECONDS) {
                    if (!isSetMovementTimerCalled) {
                        // E.g. a first data element of 5 fills beep_time_with_sec with 5 and moves
                        // the slider to 5.0.
                        viewModel.audibleIndicationTimeLD.value = getString(
                            R.string.beep_time_with_sec,
                            response.data[0].toInt()
                        )
                        findViewById<Slider>(R.id.audible_indication_time_slider).value =
                            response.data[0].toFloat()
                        isSetMovementTimerCalled = true
                    }
                }
            }
        }

        // Drives multi-version updates. When the stage is INSTALLED and the version read from the
        // device equals the version being installed, the next unmarked version is downloaded. When
        // none is left, the update ends and the success popup appears once.
        viewModel.firmwareVersionLD.observe(this) {
            if (viewModel.firmwareFileStageLD.value == FirmwareFileStage.INSTALLED
                && viewModel.currentlyUpdatingFirmware?.versionName == it
            ) {
                debugLog(TAG, " if called $it")
                if (!selectNextVersionToDownload()) {
                    viewModel.isUpdatingFirmware.postValue(false)
                    this@DeviceInfoActivity.binding.infoLayout.keepScreenOn = false
                    if (!displaySuccessPopup) {
                        displaySuccessPopup = true
                        displayAlertPopup(R.string.app_name,
                            getString(R.string.firmware_update_installed),
                            R.string.ok, 0, object : OnDialogActionListener {
                                override fun onAction(event: Any, data: Any?) {
                                    // Confirming the success popup asks the view model to start
                                    // device treatment, with an empty callback.
                                    viewModel.startDeviceTreatment {

                                    }
                                }
                            })
                    }
                }
            } else {
                debugLog(
                    TAG,
                    " else  called $it" + "viewModel.currentlyUpdatingFirmware?.versionName ${viewModel.currentlyUpdatingFirmware?.versionName}"
                )
            }
        }
        // On API_SUCCESS the app restarts at MainActivity in a new, cleared task and this screen
        // closes. The status is reset to NONE so the same success is not handled again.
        viewModel.apiStatus.observe(this) {
            if (it == RetrofitBuilder.ApiStatus.API_SUCCESS) {
                ProgressView.hideProgress()
                ProgressView.clearProgress()
                val intent = Intent(this@DeviceInfoActivity, MainActivity::class.java)
                intent.flags =
                    (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
                viewModel.apiStatus.postValue(RetrofitBuilder.ApiStatus.NONE)
            }
        }

        // The spinner flag also switches the timeout timer: true starts it, false stops it.
        viewModel.showProgressSpinnerLD.observe(this) {
            if (it != null) {
                if (it) {
                    startTimerForTimeOut()
                } else {
                    stopTimeForTimeOut()
                }
            }
        }
    }

    /**
     * The seed number is stored in the view model before the stop request. Only a successful stop
     * hides the spinner; a failure is just logged.
     */
    private fun stopDeviceTreatment(seedNumber: Long) {
        viewModel.showProgressSpinnerLD.postValue(true)
        viewModel.seedNumber = seedNumber
        viewModel.stopDeviceTreatment { isSuccess: Boolean ->
            if (isSuccess) {
                Log.d(TAG, "Stop treatment success")
                viewModel.showProgressSpinnerLD.postValue(false)
            } else {
                Log.d(TAG, "Stop treatment error")
            }
        }
    }

    /**
     * First step of the read chain: the MAC address is shown as the serial number, then the
     * manufacturer name read starts.
     */
    private fun readDeviceInfoOnConnection() {
        debugLog(TAG, " readDeviceInfoOnConnection called")
        viewModel.showProgressSpinnerLD.postValue(true)
        viewModel.serialNumberLD.postValue(viewModel.deviceMacAddress)
        viewModel.readDeviceManufacturerName()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        debugLog(TAG, " on options item click")
        when (item.itemId) {
            // The toolbar up arrow goes through onBackPressed, so it is blocked during firmware
            // updates in the same way.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Full-screen, non-cancelable prompt whose close icon dismisses the dialog and closes the
     * activity. Each call sets the content view and click listener again.
     */
    private fun openTurnOnDeviceDialog() {
        turnOnDeviceDialog.setContentView(R.layout.dialog_turn_device)
        turnOnDeviceDialog.setCancelable(false)
        turnOnDeviceDialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        turnOnDeviceDialog.show()
        turnOnDeviceDialog.window!!.findViewById<ImageView>(R.id.dlg_turn_device_cancel).setOnClickListener {
            turnOnDeviceDialog.dismiss()
            finish()
        }
    }

    /**
     * Back is ignored while a firmware file is downloading, downloaded, saved or installing, or
     * while isUpdatingFirmware is true. A null, INSTALLED or ERROR stage with no update flag lets
     * the activity close.
     */
    override fun onBackPressed() {
        val firmwareFileStage = viewModel.firmwareFileStageLD.value
        debugLog(TAG, " firmware file stage $firmwareFileStage")
        if (
            firmwareFileStage != FirmwareFileStage.DOWNLOADING &&
            firmwareFileStage != FirmwareFileStage.DOWNLOADED &&
            firmwareFileStage != FirmwareFileStage.INSTALLING &&
            firmwareFileStage != FirmwareFileStage.SAVED &&
            viewModel.isUpdatingFirmware.value != true
        ) {
            super.onBackPressed()
        }
    }

    /**
     * Creates the expandable buzzer level selector with one item per BuzzerLevel value, marking
     * the item that matches buzzerLevel as selected. The list starts hidden, and tapping the
     * holder layout toggles it.
     */
    private fun setupBuzzerLevelList(buzzerLevel: BuzzerLevel) {
        buzzerLevelRecyclerView =
            findViewById<View>(R.id.buzzer_level_rv) as RecyclerView
        buzzerLevelRecyclerView.visibility = View.GONE
        val intensityTitleTv =
            findViewById<View>(R.id.device_info_buzzer_indicator_tv) as TextView
        val intensityImage = findViewById<View>(R.id.buzzer_level_image) as ImageView
        buzzerLevelButton =
            ExpandListButton(
                intensityTitleTv, intensityImage, false,
                buzzerLevelRecyclerView
            )

        // toggle expanding and collapsing the buzzer level list
        buzzerLevelHolderLayout.setOnClickListener {
            if (buzzerLevelButton.selected) {
                selectHolderHide(buzzerLevelButton)
            } else {
                selectHolderShow(buzzerLevelButton)
            }
        }
        for (level in BuzzerLevel.values()) {
            buzzerLevelList.add(BuzzerLevelItem(
                level.value,
                resources.getString(level.levelName), level == buzzerLevel
            ))
        }
        // setup recycler view listing the buzzer levels
        buzzerLevelAdapter = BuzzerLevelAdapter(this, buzzerLevelList, false)
        buzzerLevelAdapter.setOnItemListener(object :
            BuzzerLevelAdapter.OnItemClickListener {
            override fun onItemChangeSelect(item: BuzzerLevelItem) {
                buzzerLevelAdapter.refreshList(buzzerLevelList)
                buzzerLevelRecyclerView.invalidate()
                // update the header
                setBuzzerHolderTitle(buzzerLevelButton, buzzerLevelList)
                // Maps the item index to a device command: 0 mute, 1 low, 2 mid, 3 high; any other
                // index also sends mute.
                val command = when (item.itemIndex) {
                    0 -> CommandCMD0.SET_BUZZER_LEVEL_MUTE
                    1 -> CommandCMD0.SET_BUZZER_LEVEL_LOW
                    2 -> CommandCMD0.SET_BUZZER_LEVEL_MID
                    3 -> CommandCMD0.SET_BUZZER_LEVEL_HIGH
                    else -> CommandCMD0.SET_BUZZER_LEVEL_MUTE
                }
                viewModel.setBuzzerIndicator(command, BuzzerLevelSaveResultHandler(this@DeviceInfoActivity))
            }
        })
        buzzerLevelRecyclerView.adapter = buzzerLevelAdapter
        buzzerLevelRecyclerView.isNestedScrollingEnabled = false
        buzzerLevelRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    /**
     * The buzzer row and its separator are always shown or hidden together.
     */
    private fun setBuzzerVisibility(isVisible: Boolean) {
        buzzerLevelHolderLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
        buzzerSeparator.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setAudibleIndicationVisibility(isVisible: Boolean) {
        audibleIndicationHolder.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun startDfu() {
        viewModel.appRepository.getDeviceMacAddress()?.let {
            val dfuS = DfuServiceInitiator(it)
                .setDeviceName("pelredorQt-device")
                .setKeepBond(false)
                .setForceDfu(false)
                .setPacketsReceiptNotificationsEnabled(true)
                .setPrepareDataObjectDelay(400L)
                .setDisableNotification(true)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
            var filePath = FileManager.getFirmwareDownloadLocation(this)
            filePath =
                "${filePath}${viewModel.currentlyUpdatingFirmware?.versionName}.zip"
            if (scope != null) {
                dfuS.setScope(scope!!)
            }
            dfuS.setZip(filePath)
            // INSTALLING is set before the service starts. From then on, the DEVICES_NOT_FOUND
            // case does not open the turn-on dialog and back navigation stays blocked.
            viewModel.setFirmwareFileStageLD(FirmwareFileStage.INSTALLING)
            dfuS.start(this, MyDfuService::class.java)
        }
    }

    /**
     * Maps DFU library events to firmware file stages: process starting sets INSTALLING,
     * completion sets INSTALLED, and abort or error set ERROR. The other callbacks only log.
     */
    private val dfuProgressListener: DfuProgressListener = object : DfuProgressListenerAdapter() {
        override fun onDeviceConnecting(deviceAddress: String) {
            Log.d(TAG, "onDeviceConnecting: Connecting…")
        }

        override fun onDfuProcessStarting(deviceAddress: String) {
            Log.d(TAG, "onDfuProcessStarting: Starting DFU…")
            viewModel.setFirmwareFileStageLD(FirmwareFileStage.INSTALLING)
        }

        override fun onEnablingDfuMode(deviceAddress: String) {
            Log.d(TAG, "onEnablingDfuMode: Starting bootloader…")
        }

        override fun onFirmwareValidating(deviceAddress: String) {
            Log.d(TAG, "onFirmwareValidating: Validating…")
        }

        override fun onDeviceDisconnecting(deviceAddress: String?) {
            Log.d(TAG, "onDeviceDisconnecting: Disconnecting…")
        }

        override fun onDfuCompleted(deviceAddress: String) {
            Log.d(TAG, "onDfuCompleted: DFU completed.")
            viewModel.setFirmwareFileStageLD(FirmwareFileStage.INSTALLED)
        }

        override fun onDfuAborted(deviceAddress: String) {
            Log.d(TAG, "onDfuAborted: DFU aborted.")
            viewModel.setFirmwareFileStageLD(FirmwareFileStage.ERROR)
        }

        override fun onProgressChanged(
            deviceAddress: String, percent: Int, speed: Float,
            avgSpeed: Float, currentPart: Int, partsTotal: Int
        ) {
            Log.d(TAG, "onProgressChanged: DFU progress changed.")
            // Progress is posted as percent times ten, e.g. 37 percent posts 370.
            viewModel.firmwareInstallationProgressLD.postValue(percent * 10)
        }

        override fun onError(
            deviceAddress: String, error: Int, errorType: Int,
            message: String?
        ) {
            Log.d(TAG, "onError: DFU error occurred: $message")
            viewModel.setFirmwareFileStageLD(FirmwareFileStage.ERROR)
        }
    }

    /**
     * Retry restarts the whole check from fetching firmware versions, which leads to a new
     * charging check. Cancel stops status notifications and clears the charging state.
     */
    private fun showDeviceNotChargingPopUp() {
        displayAlertPopup(R.string.warning,
            getString(R.string.firmware_update_charger_plugged_in_message),
            R.string.retry_firmware_update,
            R.string.cancel_firmware_update,
            object : OnDialogActionListener {
                override fun onAction(event: Any, data: Any?) {
                    if (event == DialogAction.POSITIVE) {
                        viewModel.setIsDeviceChargingCheckProgressBarLD(true)
                        viewModel.getAllFirmwareVersions()
                    } else if (event == DialogAction.NEGATIVE) {
                        viewModel.stopBleDeviceStatusNotification()
                        isDeviceCharging = null
                    }
                }
            })
    }

    /**
     * The label and the value sent both use the whole-second part of the slider value, e.g. 7.9
     * becomes 7. A value is sent only when a drag is released, not on each movement.
     */
    private fun setupAudibleIndicationTimeSlider() {
        findViewById<Slider>(R.id.audible_indication_time_slider).setLabelFormatter { value: Float ->
            return@setLabelFormatter getString(
                R.string.beep_time_with_sec,
                value.toInt()
            )
        }
        findViewById<Slider>(R.id.audible_indication_time_slider).addOnSliderTouchListener(
            object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {}
                override fun onStopTrackingTouch(slider: Slider) {
                    viewModel.showResetProgressBarLD.value = true
                    val progress: Float = slider.value
                    viewModel.setAudibleIndicationTimeInSeconds(
                        progress.toInt(),
                        SliderTouchResultHandler(this@DeviceInfoActivity, progress)
                    )
                }
            })
    }

    /**
     * False shows beep_off with the normal background and black text; true shows beep_on with the
     * disabled background and white text.
     */
    internal fun updateBeepBtnStyle(beepIndicationState: Boolean) {
        if (!beepIndicationState) {
            findViewById<AppCompatButton>(R.id.beep_toggle_btn).text = getString(R.string.beep_off)
            findViewById<AppCompatButton>(R.id.beep_toggle_btn).setBackgroundResource(R.drawable.btn_intensity_normal_bg)
            findViewById<AppCompatButton>(R.id.beep_toggle_btn).setTextColor(
                ContextCompat.getColor(
                    baseContext, R.color
                        .black
                )
            )
        } else {
            findViewById<AppCompatButton>(R.id.beep_toggle_btn).text = getString(R.string.beep_on)
            findViewById<AppCompatButton>(R.id.beep_toggle_btn).setBackgroundResource(R.drawable.btn_intensity_disabled_bg)
            findViewById<AppCompatButton>(R.id.beep_toggle_btn).setTextColor(
                ContextCompat.getColor(
                    baseContext, R.color
                        .white
                )
            )
        }
    }

    /**
     * Every stop asks the view model to save its configuration, passing a callback that does
     * nothing.
     */
    override fun onStop() {
        super.onStop()
        viewModel.saveConfigData(OnStopNoOpCallback)
    }
}
