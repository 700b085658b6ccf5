/*
 * Builds a fixed app-free-mode treatment, lets the user edit it, sends it to a BLE device and
 * switches that device into or out of app-free mode. onCreate makes a hard-coded Session, and
 * setTreatmentValue turns it into the Treatment held by the view model. init and setObservers then
 * bind that Treatment to the time slider, and the click handlers and slider listener replace
 * viewModel.treatment.params with edited copies. Enabling runs saveOfflineTreatment, then
 * setTreatment, then the isTreatmentSetLD observer, then toggleAppFreeMode(true); disabling calls
 * toggleAppFreeMode(false) directly. The BLE part schedules connection attempts on two main-looper
 * handlers and reacts to LiveData for connection state, firmware revision, charging and app-free
 * state.
 */
package com.pelredor.myoliftqt.ui.offline_treatment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import com.google.android.material.slider.Slider
import com.google.gson.Gson
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.Utils.Firmware
import com.pelredor.myoliftqt.Utils.Utility
import com.pelredor.myoliftqt.Utils.designPreview
import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.data.model.Applicator
import com.pelredor.myoliftqt.data.model.Intensity
import com.pelredor.myoliftqt.data.model.Level
import com.pelredor.myoliftqt.data.model.Segment
import com.pelredor.myoliftqt.data.model.Treatment
import com.pelredor.myoliftqt.data.model.TreatmentType
import com.pelredor.myoliftqt.data.model.WaveformMode
import com.pelredor.myoliftqt.databinding.ActivityOfflineTreatmentBinding
import com.pelredor.myoliftqt.extensions.compareToVersion
import com.pelredor.myoliftqt.service.BleConnectionState
import com.pelredor.myoliftqt.service.DeviceStatus
import com.pelredor.myoliftqt.ui.aesthetician.base.AppFreeMode
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseBLEServiceActivity
import com.pelredor.myoliftqt.ui.aesthetician.base.OnDialogActionListener
import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession
import com.pelredor.myoliftqt.ui.utils.AppUtility

/**
 * The generic arguments tie the base activity to this screen's view model, data binding and
 * click-handler interface, which getClickHandlers, layout and viewModelClass below supply.
 */
class OfflineTreatmentActivity : BaseBLEServiceActivity<OfflineTreatmentViewModel, ActivityOfflineTreatmentBinding, OfflineTreatmentClickHandlers>() {

    lateinit var mContext: Context
    var chargingPopup: AlertDialog? = null

    /**
     * Set when the user starts a disable from this screen; the isAppFreeModeEnabledLD observer
     * then skips the running-treatment warning and clears the flag.
     */
    var disableAppFreeModeClick = false
    /**
     * Set when the user confirms enabling from this screen; the isAppFreeModeEnabledLD observer
     * then keeps the toggle button disabled for that change and clears the flag.
     */
    var enableAppFreeModeClick = false

    /**
     * Every edit builds a copy of params and assigns it back to viewModel.treatment.params instead
     * of changing the nested intensity or segment list in place.
     */
    private val clickHandlers = object : OfflineTreatmentClickHandlers {
        override fun onLowLevelClick(view: View) {
            // setValue here also fires the intensityLevelLD observer in setObservers, which writes
            // the same level into params, so both paths leave params in the same state.
            viewModel.intensityLevelLD.value = Level.LOW
            // The label goes through postValue, so observers see it on a later main-loop pass than
            // the level set just above.
            viewModel.intensityLevelTitleLD.postValue(resources.getString(R.string.low))
            val intensity = viewModel.treatment.params.intensity.copy(level = Level.LOW)
            val treatmentProperties = viewModel.treatment.params.copy(intensity = intensity)
            AppUtility.debugLog(TAG, " onLowClick "+Gson().toJson(treatmentProperties))
            viewModel.treatment.params = treatmentProperties
        }

        override fun onHighLevelClick(view: View) {
            viewModel.intensityLevelLD.value = Level.HIGH
            viewModel.intensityLevelTitleLD.postValue(resources.getString(R.string.high))
            val intensity = viewModel.treatment.params.intensity.copy(level = Level.HIGH)
            val treatmentProperties = viewModel.treatment.params.copy(intensity = intensity)
            AppUtility.debugLog(TAG, " onHighClick "+Gson().toJson(treatmentProperties))
            viewModel.treatment.params = treatmentProperties
        }

        override fun onEraseClick(view: View) {
            viewModel.waveformeModeLD.value = WaveformMode.STRETCH
            viewModel.waveformModeTitleLD.postValue(resources.getString(R.string.waveform_mode_stretch))
            // Keeps segment 0 with its mode changed and its time set to the full duration; the
            // rebuilt list below drops every other segment.
            val listSement = viewModel.treatment.params.segmentList[0].copy(
                time = viewModel.treatment.params.duration.toLong(),
                mode = WaveformMode.STRETCH
            )

            // The new list holds only the changed segment 0. An empty segmentList would make
            // segmentList[0] throw IndexOutOfBoundsException.
            val treatmentProperties = viewModel.treatment.params.copy(segmentList = arrayListOf( listSement))
            AppUtility.debugLog(TAG, " onErase "+Gson().toJson(treatmentProperties))
            viewModel.treatment.params = treatmentProperties
        }

        override fun onEducateClick(view: View) {
            // Works like onEraseClick but with LIFT. For example, [STRETCH 300, LIFT 600] with
            // duration 900 becomes [LIFT 900], and segment 0 keeps its other fields.
            viewModel.waveformeModeLD.value = WaveformMode.LIFT
            viewModel.waveformModeTitleLD.postValue(resources.getString(R.string.waveform_mode_lift))
            val listSement = viewModel.treatment.params.segmentList[0].copy(
                time = viewModel.treatment.params.duration.toLong(),
                mode = WaveformMode.LIFT
            )
            val treatmentProperties= viewModel.treatment.params.copy(segmentList = arrayListOf( listSement))
            AppUtility.debugLog(TAG, " onEducate "+Gson().toJson(treatmentProperties))
            viewModel.treatment.params = treatmentProperties
        }

        /**
         * OnToggleAppFreeMode click
         *
         * @param view [View]
         */
        override fun onToggleAppFreeModeClick(view: View) {
            // Goes on only if the device is connected and app-free state has been reported (it is
            // null after a disconnect), and app-free mode is either on or the device is idle.
            // Otherwise a toast is shown.
            if (viewModel.isDeviceConnectedLD.value == true && viewModel.isAppFreeModeEnabledLD.value != null
                && (viewModel.isAppFreeModeEnabledLD.value == true || viewModel.isIdleState.value == true)) {
                // Runs before either branch, so params are marked saved (and stored for
                // OFFLINE_TREATMENT) even if the user then cancels the dialog.
                saveOfflineTreatment()
                // Enabling is only offered when app-free mode is off and the device is idle. When
                // app-free mode is on, the disable path runs.
                if (viewModel.isAppFreeModeEnabledLD.value == false && viewModel.isIdleState.value == true) {
                    val builder = AlertDialog.Builder(this@OfflineTreatmentActivity, R.style.AlertDialogTheme)
                    builder.setTitle(R.string.warning)
                    builder.setMessage(R.string.app_free_mode_description_warning)
                    builder.setNegativeButton(R.string.cancel) { d, _ ->
                        d.dismiss()
                    }
                    builder.setNeutralButton(R.string.yes) { d, _ ->
                        Log.d(TAG, "Setting treatment...")
                        // Posting true starts the timeout timer through the
                        // enablingAppFreeModeProgressBarLD observer. The two flags tell the
                        // isAppFreeModeEnabledLD observer that this change came from here.
                        viewModel.enablingAppFreeModeProgressBarLD.postValue(true)
                        viewModel.appFreeModeBtnState.postValue(false)
                        enableAppFreeModeClick = true
                        disableAppFreeModeClick = false
                        // This only sends the params. App-free mode is switched on later, in
                        // onTreatmentIsSet, once isTreatmentSetLD reports success.
                        viewModel.setTreatment(viewModel.treatment.params)
                        d.dismiss()
                    }
                    // The dialog cannot be cancelled, so only its two buttons close it.
                    builder.setCancelable(false)
                    builder.create().show()
                } else {
                    // This branch runs only with app-free mode on: the outer check needs mode on
                    // or the device idle, and the off-and-idle case takes the branch above.
                    enableAppFreeModeClick = false
                    disableAppFreeModeClick = true
                    // On true, the DISABLE status is recorded for sessionId and a popup is shown;
                    // its action closes the activity after 500 ms. On false, only a log line is
                    // written.
                    viewModel.toggleAppFreeMode(false) {
                        if (it) {
                            viewModel.setAppFreeModeStatus(AppFreeMode.DISABLE, viewModel.sessionId)
                            Log.d(TAG, "App-free mode deactivated")
                            displayAlertPopup(R.string.success, getString(R.string.disabled_app_free_mode), R.string.ok, 0, object : OnDialogActionListener {
                                override fun onAction(event: Any, data: Any?) {
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        finish()
                                    }, 500)
                                }

                            })
                            viewModel.appFreeModeBtnState.postValue(false)
                        } else {
                            Log.d(TAG, "App-free mode deactivation error")
                        }
                    }
                }
            } else {
                Toast.makeText(this@OfflineTreatmentActivity, "Device has running treatment" , Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun getClickHandlers() = clickHandlers

    override fun layout() = R.layout.activity_offline_treatment
    override fun viewModelClass() = OfflineTreatmentViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mContext = this

        setSupportActionBar(findViewById(R.id.offline_treatment_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Fixed session: 5 min stretch, 10 min lift, and raw intensities 175 and 300, which
        // setTreatmentValue scales by 0.4 to 70 and 120.
        val treatment = Session().apply {
            sessionId = 1
            applicator =Applicator.METAL_BALL.name
            stretchDuration =5
            duration = 10
            sessionType = CustomSession.SessionType.APP_FREE_MODE
            lowIntensity = 175L
            highIntensity = 300L

        }
        // Minutes are multiplied by SECOND_DURATION to get seconds, giving [STRETCH 300, LIFT
        // 600].
        val listOflineSession = ArrayList<Segment>().apply {
            this.add(Segment(WaveformMode.STRETCH, treatment.stretchDuration * SECOND_DURATION))
            this.add(Segment(WaveformMode.LIFT, treatment.duration * SECOND_DURATION))
        }

        // Returns null when building throws, for example on an applicator name that
        // Applicator.valueOf does not know; the activity then finishes instead of calling init.
        val treatmentType = setTreatmentValue(treatment,listOflineSession)

        viewModel.sessionId = treatment.sessionId

        if (treatmentType != null) {
            // Initialize treatment data
            init(treatmentType)

            // Set up observers
            setObservers()
        } else {
            finish()
        }
        // The toggle button starts disabled until the isAppFreeModeEnabledLD observer reports a
        // state.
        viewModel.appFreeModeBtnState.postValue(false)

        // On an emulator the dialog is not created and the service is not bound, so
        // turnOnDeviceDialog stays uninitialized. The connectionTimeOutOnFinishCalled observer
        // checks isInitialized before using it.
        if (!isProbablyRunningOnEmulator) {
            turnOnDeviceDialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

            if (!designPreview) {
                /**
                 * Bind BLE Service and Check required permissions
                 */
                bindService()
            } else {
                // designPreview skips binding the service and only marks the device as connected.
                viewModel.isDeviceConnectedLD.postValue(true)
            }
        }
    }




    /**
     * Sets up the title, the intensity level and its label, the time text and the slider. The
     * slider position is in minutes, taken from params.duration (seconds) through
     * Utility.secondsToMinutes. setObservers runs after this, so setting the slider here does not
     * reach updateTreatmentTime.
     */
    private fun init(treatment: Treatment) {
        viewModel.treatment = treatment
        viewModel.titleText = viewModel.treatment.params.longTitle
        viewModel.intensityLevelLD.value = viewModel.treatment.params.intensity.level

        viewModel.intensityLevelTitleLD.value = resources.getString(viewModel.treatment.params.intensity.level.levelName)


        viewModel.treatmentTime.value =
            getString(R.string.treatment_time_with_min, Utility.secondsToMinutes(viewModel.treatment.params.duration))
        viewModel.visibleMenuDeleteTreatment = false
        // The label formatter shows the slider value as whole minutes in the
        // treatment_time_with_min string.
        findViewById<Slider>(R.id.ct_time_slider).setLabelFormatter { value: Float ->
            getString(R.string.treatment_time_with_min, value.toInt())
        }
        findViewById<Slider>(R.id.ct_time_slider).value = Utility.secondsToMinutes(viewModel.treatment.params.duration).toFloat()
    }
    private fun setObservers() {
        // Each slider change rebuilds duration and segments through updateTreatmentTime.
        findViewById<Slider>(R.id.ct_time_slider).addOnChangeListener { ct_intensity_rangeslider, value, fromUser ->

            val timeInMin = value.toInt()

            // A slider value of 0 is treated as 5 minutes.
            updateTreatmentTime(if (timeInMin == 0) 5 else timeInMin)

        }

        // Fires on every set of intensityLevelLD, including sets from the level click handlers;
        // null is ignored.
        observe(viewModel.intensityLevelLD) { level ->
            level?.let {
                val intensity = viewModel.treatment.params.intensity.copy(level = level)
                val treatmentProperties = viewModel.treatment.params.copy(intensity = intensity)
                AppUtility.debugLog(TAG, " observe  intensityLevelLD "+Gson().toJson(treatmentProperties))
                viewModel.treatment.params = treatmentProperties
            }
        }
    }

    /**
     * Scales a raw intensity by 0.4 and truncates toward zero, for example 175 -> 70, 300 -> 120,
     * 3 -> 1.
     */
    private fun toActualValue(level: Float): Int {
        return (level * 0.4).toInt()
    }



    /**
     * Turns minutes into seconds and replaces duration and the segment list with one segment of
     * that length that keeps segment 0's mode. For example, 12 min gives duration 720 and [STRETCH
     * 720] when segment 0 is STRETCH; later segments are dropped.
     */
    private fun updateTreatmentTime(timeInMin: Int) {
        viewModel.treatmentTime.value =
            getString(R.string.treatment_time_with_min, timeInMin)
        val time = timeInMin * 60


        val listSement = viewModel.treatment.params.segmentList[0].copy(
            time = time.toLong(),
            mode = viewModel.treatment.params.segmentList[0].mode
        )
        val treatmentProperties = viewModel.treatment.params.copy(duration = time, segmentList = arrayListOf( listSement))
        AppUtility.debugLog(TAG, " updateTreatmentTime "+Gson().toJson(treatmentProperties))
        viewModel.treatment.params = treatmentProperties
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handle arrow click here
        if (item.itemId == android.R.id.home) {
            finish() // close this activity and return to preview activity (if there is any)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Always marks the treatment saved in memory. Only for type OFFLINE_TREATMENT does it copy
     * name into longTitle and pass the treatment to apiRepository.setOfflineTreatment.
     */
    private fun saveOfflineTreatment() {
        viewModel.treatment.saved = true
        val type = viewModel.treatment.params.type
        if (TreatmentType.OFFLINE_TREATMENT == type) {
            viewModel.treatment.params.longTitle = viewModel.treatment.params.name
            viewModel.apiRepository.setOfflineTreatment(viewModel.treatment)
        }
    }

    //-----------------------------BLe-----------------------------------------------------
    private var isDialogCharging = false
    /**
     * Set in onPause and cleared in onResume. Retry callbacks from the connection-state observer
     * check it along with the lifecycle state.
     */
    private var isActivityPaused = false
    /**
     * The full-screen dialog is created once in onCreate (not on emulators) and reused by
     * openTurnOnDeviceDialog.
     */
    private lateinit var turnOnDeviceDialog: Dialog
    /**
     * Delay before the first connection attempt scheduled by startConnection and onResume.
     */
    private val SCAN_BLE_DELAY = 500L
    private val scanHandler = Handler(Looper.getMainLooper())
    /**
     * Delay before a retry after a disconnect or an invalid MAC address, scheduled on
     * rescanHandler.
     */
    private val RESCAN_BLE_DELAY = 1000L
    private val rescanHandler = Handler(Looper.getMainLooper())
    /**
     * Seconds per minute; it turns the Session's minutes into the seconds used by segments,
     * stopTime and duration.
     */
    val SECOND_DURATION = 60

    /**
     * Marks the device disconnected, drops any pending retry and tries to connect after
     * SCAN_BLE_DELAY, unless the Bluetooth alert dialog is open.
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
     * Clears both handlers first, so a pending scan or retry cannot start a second attempt after
     * this one.
     */
    private fun connectToDevice() {
        scanHandler.removeCallbacksAndMessages(null)
        rescanHandler.removeCallbacksAndMessages(null)
        // ensure bluetooth enabled
        checkPermissionsAndConnectDevice()
    }


    /**
     * Pending attempts are dropped while paused; onResume schedules a new one.
     */
    override fun onPause() {
        isActivityPaused = true
        super.onPause()
        scanHandler.removeCallbacksAndMessages(null)
        rescanHandler.removeCallbacksAndMessages(null)
    }


    override fun onResume() {
        isActivityPaused = false
        super.onResume()
        rescanHandler.removeCallbacksAndMessages(null)
        scanHandler.postDelayed({
            // Reconnects after the delay only if no Bluetooth alert is open and the device is not
            // already connected.
            if (!isBtAlertDialogOpen() && viewModel.isDeviceConnectedLD.value != true) {
                connectToDevice()
            }
        }, SCAN_BLE_DELAY)
    }


    /**
     * Setup BLEService observers
     */


    override fun setupBLEServiceObservers() {
        super.setupBLEServiceObservers()

        observe(viewModel.bleDeviceConnectionStateLD) { state ->
            when (state) {
                BleConnectionState.STATE_DISCONNECTED -> {
                    viewModel.isDeviceConnectedLD.value = false
                    Log.d(TAG, "App-free mode LD null")
                    // A null app-free state makes onToggleAppFreeModeClick show its toast until
                    // the device reports again.
                    viewModel.isAppFreeModeEnabledLD.value = null
                    viewModel.appFreeModeBtnState.postValue(false)
                    // retry to connect to device
                    rescanHandler.removeCallbacksAndMessages(null)
                    rescanHandler.postDelayed({
                        // Retries only while the activity is at least STARTED and not paused;
                        // otherwise onResume schedules the next attempt.
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && !isActivityPaused) {
                            connectToDevice()
                        }
                    }, RESCAN_BLE_DELAY)
                }
                BleConnectionState.STATE_CONNECTED, BleConnectionState.DEVICE_CONNECTED -> {
                    // Stores the MAC address, stops pending scans, reads the firmware revision,
                    // starts status notifications and closes the turn-on dialog and timeout timer.
                    viewModel.apiRepository.setDeviceMacAddress(viewModel.deviceMacAddress)

                    scanHandler.removeCallbacksAndMessages(null)
                    rescanHandler.removeCallbacksAndMessages(null)
                    viewModel.isDeviceConnectedLD.value = true

                    // The revision read feeds deviceReadRevisionNumberlLD, whose observer may
                    // close the screen for unsupported firmware.
                    viewModel.readDeviceRevisionNumber()

                    // Start Notificaton
                    viewModel.startBleDeviceStatusNotification()


                    if (turnOnDeviceDialog.isShowing)
                        turnOnDeviceDialog.dismiss()
                    stopTimeForTimeOut()
                }
                BleConnectionState.DEVICES_NOT_FOUND -> {
                    // Once app-free mode has been seen enabled, a device that is not found is not
                    // reported; otherwise the turn-on-device dialog is shown.
                    if (!viewModel.appFreeModeEnableSuccess) {
                        openTurnOnDeviceDialog()
                    }
                }
                BleConnectionState.MAC_ADDRESS_NOT_VALID -> {
                    // An invalid MAC shows its description in a snackbar and then retries like a
                    // disconnect, without clearing the app-free state.
                    AppUtility.showSnackBar(state.description, this)

                    viewModel.isDeviceConnectedLD.value = false
                    // retry to connect to device
                    rescanHandler.removeCallbacksAndMessages(null)
                    rescanHandler.postDelayed({
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && !isActivityPaused) {
                            connectToDevice()
                        }
                    }, RESCAN_BLE_DELAY)
                }
                else -> {
                    // ignore other connection states
                }
            }
        }
        // this will listen the revision number and show popup
        observe(viewModel.deviceReadRevisionNumberlLD) {
            it?.let {
                viewModel.firmwareVersionLD.postValue(it)
                // Shows the unsupported-firmware dialog when compareToVersion against the
                // VERSION_5_0_0_2 revision returns 2, or when the revision equals one of the four
                // listed ones. OK on that dialog finishes the activity.
                if (it.compareToVersion(Firmware.VERSION_5_0_0_2.revisionNumber) == 2
                    || it == Firmware.VERSION_5_0_0_2.revisionNumber
                    || it == Firmware.VERSION_5_1_0_0.revisionNumber
                    || it == Firmware.VERSION_5_1_0_1.revisionNumber
                    || it == Firmware.VERSION_5_1_0_2.revisionNumber)
                    showNotSupportedByFirmwareDialog()
            }
        }
        observe(viewModel.isTreatmentSetLD) {
            it?.let {
                if (it) {
                    // true continues with toggleAppFreeMode(true); false is only logged.
                    onTreatmentIsSet()
                } else if (!it) {
                    onTreatmentSetFailed()
                }
            }
        }

        observe(viewModel.enablingAppFreeModeProgressBarLD) {
            it?.let {
                if (it) {
                    // A true value starts the connection timeout timer; false stops it.
                    startTimerForTimeOut()
                } else
                    stopTimeForTimeOut()
            }
        }

        observe(viewModel.isAppFreeModeEnabledLD) {
            it?.let {
                if (it) {
                    Log.d(TAG, "App-free mode LD is enabled")
                    // Recording success makes later DEVICES_NOT_FOUND events skip the turn-on
                    // dialog.
                    viewModel.appFreeModeEnableSuccess = true
                    viewModel.enablingAppFreeModeProgressBarLD.postValue(false)
                    // The button stays disabled when this change came from the enable confirmed
                    // here; otherwise it becomes enabled so the user can disable.
                    if (!enableAppFreeModeClick)
                        viewModel.appFreeModeBtnState.postValue(true)
                    else
                        viewModel.appFreeModeBtnState.postValue(false)
                    enableAppFreeModeClick = false

                    findViewById<AppCompatTextView>(R.id.tv_app_free).text = resources.getString(R.string.app_free_mode_btn_disable)
                } else {
                    viewModel.enablingAppFreeModeProgressBarLD.postValue(false)

                    Log.d(TAG, "App-free mode LD is disabled")
                    viewModel.appFreeModeBtnState.postValue(true)
                    findViewById<AppCompatTextView>(R.id.tv_app_free).text = resources.getString(R.string.app_free_mode_btn_enable)
                    // Warns and closes the screen when app-free mode went off without a disable
                    // from here while a treatment is running; otherwise it just clears the disable
                    // flag.
                    if (!disableAppFreeModeClick && viewModel.isRunningState.value == true)
                        displayAlertPopup(R.string.warning, getString(R.string.warning_other_treatment_running_offline), R.string.ok, 0, object : OnDialogActionListener {
                            override fun onAction(event: Any, data: Any?) {
                                finish()
                            }

                        })
                    else
                        disableAppFreeModeClick = false
                }
            }
        }

        observe(viewModel.bleDeviceStatusLD) {
            it?.let {
                // The status value is decoded by DeviceStatus from the LiveData value widened to
                // Long.
                val status = DeviceStatus(it.toLong())

                if (status.isBatteryChargingState) {
                    // The popup appears once per charging period; a non-charging status clears the
                    // flag so a later charge shows it again. Its OK finishes the activity.
                    if (!isDialogCharging) {
                        isDialogCharging = true
                        displayAlertPopup(R.string.warning, getString(R.string.info_charging_battery), R.string.ok, 0, object : OnDialogActionListener {
                            override fun onAction(event: Any, data: Any?) {
                                finish()
                            }

                        })

                    }
                } else {
                    isDialogCharging = false
                }
            }
        }
        viewModel.connectionTimeOutOnFinishCalled.observe(this) {
            if (it == true) {
                // Checks isInitialized because the dialog is never created on emulators.
                if (::turnOnDeviceDialog.isInitialized && turnOnDeviceDialog.isShowing)
                    turnOnDeviceDialog.dismiss()
                finish()
            }
        }
    }

    private fun onTreatmentIsSet() {
        Log.d(TAG, "Treatment is set.")

        // Switches app-free mode on only after the treatment was accepted. On success, the ENABLE
        // status is recorded for sessionId and the success dialog closes the activity.
        viewModel.toggleAppFreeMode(true) {
            if (it) {
                Log.d(TAG, "App-Free mode activated.")

                viewModel.setAppFreeModeStatus(AppFreeMode.ENABLE, viewModel.sessionId)
                openEnabledAppFreeModeSuccessDialog()
            } else {
                Log.d(TAG, "App-Free mode activation error.")
            }
        }
    }

    private fun onTreatmentSetFailed() {
        // A failure is only logged; nothing else is reset here.
        Log.d(TAG, "Set treatment failed.")
    }

    /**
     * Open Turn on Device dialog
     */
    private fun openTurnOnDeviceDialog() = run {
        // Sets the layout again on each call, so repeated DEVICES_NOT_FOUND events reuse the same
        // dialog. It cannot be cancelled, and its cancel image dismisses it and closes the
        // activity.
        val dialog = turnOnDeviceDialog
        val windowAnimation = R.style.DialogAnimation
        dialog.setContentView(R.layout.dialog_turn_device)
        dialog.setCancelable(false)
        val window = dialog.window!!
        window.attributes.windowAnimations = windowAnimation
        dialog.show()
        dialog.window!!.findViewById<ImageView>(R.id.dlg_turn_device_cancel).setOnClickListener {
            turnOnDeviceDialog.dismiss()
            finish()
        }
    }

    /**
     * A non-cancelable dialog whose OK closes the activity, so a successful enable always ends
     * this screen.
     */
    private fun openEnabledAppFreeModeSuccessDialog() {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setIcon(android.R.drawable.ic_dialog_info)
        builder.setTitle(R.string.success)
        builder.setCancelable(false)
        builder.setMessage(R.string.success_app_free_mode_enabled)
        builder.setNeutralButton(R.string.ok) { d: DialogInterface, _ ->
            d.dismiss()
            finish()
        }
        builder.create()
            .show()
    }

    /**
     * A non-cancelable dialog whose OK closes the activity, shown for the firmware revisions
     * listed in the revision observer.
     */
    private fun showNotSupportedByFirmwareDialog() {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setIcon(android.R.drawable.ic_dialog_alert)
        builder.setTitle(R.string.information)
        builder.setCancelable(false)
        builder.setMessage(R.string.warning_not_supported_by_firmware)
        builder.setNeutralButton(R.string.ok) { d: DialogInterface, _ ->
            d.dismiss()
            finish()
        }
        builder.create()
            .show()
    }

    /**
     * Converts the Session into a Treatment, or into null if anything throws. Example: duration 10
     * and stretchDuration 5 give stopTime and params.duration of 900 s, intensities 70 and 120,
     * and segments [STRETCH 300, LIFT 600].
     */
    private fun setTreatmentValue(treatment: Session,listofSegment:ArrayList<Segment>):Treatment?{
        try {
            AppUtility.debugLog(TAG, " treatment session "+Gson().toJson(treatment))
            val treatmentType = Treatment()
            treatmentType.startTime = 0
            // (10 + 5) * 60 = 900 seconds. The !! below relies on stopTime having just been set.
            treatmentType.stopTime = ((treatment.duration+treatment.stretchDuration)*SECOND_DURATION)
            treatmentType.params.applicator = Applicator.valueOf(treatment.applicator)
            treatmentType.params.longTitle = getString(R.string.app_free_mode_treatment)
            treatmentType.params.name = getString(R.string.app_free_mode_treatment)
            treatmentType.params.duration = treatmentType.stopTime!!.toInt()
            AppUtility.debugLog(TAG, " low intensity "+treatment.lowIntensity + "high "+treatment.highIntensity)

            // Keeps a level already in intensityLevelLD and falls back to LOW; both paths scale
            // the raw intensities with toActualValue.
            if (viewModel.intensityLevelLD.value != null) {
                viewModel.intensityLevelLD.value?.let {
                    treatmentType.params.intensity = Intensity(
                        it,
                        lowIntensity = toActualValue(treatment.lowIntensity.toFloat()),
                        highIntensity = toActualValue(treatment.highIntensity.toFloat())
                    )
                }
            } else      treatmentType.params.intensity = Intensity(
                Level.LOW,
                lowIntensity = toActualValue(treatment.lowIntensity.toFloat()),
                highIntensity = toActualValue(treatment.highIntensity.toFloat())
            )
            AppUtility.debugLog(TAG, " low intensity actual"+toActualValue(treatment.lowIntensity.toFloat()) + "high actual"+toActualValue(treatment.highIntensity.toFloat()))
            treatmentType.params.intensitySelectable = true
            treatmentType.params.waveformSelectable = true
            // The default segments are cleared and replaced by the list built in onCreate.
            treatmentType.params.segmentList.clear()
            treatmentType.params.segmentList = listofSegment

            // init assigns the same object again right after this returns.
            viewModel.treatment = treatmentType
            // The text comes from the session's minutes, for example 10 + 5 gives "15 min".
            viewModel.treatmentTime.postValue((treatment.duration + treatment.stretchDuration).toString() + " min")

            AppUtility.debugLog(TAG, " treatment after "+Gson().toJson(treatmentType))

            return treatmentType
        }
        catch (e:Exception){
            // Any exception is printed and turned into null, which makes onCreate finish.
            e.printStackTrace()
            return null
        }
    }

}
