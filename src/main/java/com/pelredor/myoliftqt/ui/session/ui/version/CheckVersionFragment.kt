/*
 * Binds a BLE service, connects to the device, reads its revision, name, manufacturer and battery,
 * saves that information through the API, and then opens SessionActivity. The work is driven by
 * main-looper Handlers that post delayed connect, rescan, status-read and device-info-read
 * callbacks, and LiveData observers in setupBLEServiceObservers react to each connection state.
 * After a connection, the order is: status read, then a device info read, then the revision and
 * name observers, and last callSaveDeviceInformationApi once every field is present. onPause
 * cancels every pending callback and onResume re-posts the connect and any pending info read.
 */
package com.pelredor.myoliftqt.ui.session.ui.version

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.Utils.designPreview
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.databinding.FragmentCheckVersionBinding
import com.pelredor.myoliftqt.service.BleConnectionState
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseBLEServiceFragment
import com.pelredor.myoliftqt.ui.session.SessionActivity
import com.pelredor.myoliftqt.ui.utils.AppUtility

/**
 * Base class supplies viewModel, bindService, checkPermissionsAndConnectDevice, the timeout timer
 * and the observe helper used below.
 */
class CheckVersionFragment : BaseBLEServiceFragment<CheckVersionViewModel, FragmentCheckVersionBinding, CheckVersionClickHandlers>(){

    /**
     * Holds the raw revision string last delivered by deviceReadRevisionNumberlLD.
     */
    private var deviceRevisionNumber: String? = null

    /**
     * Only assigned in initializeConnection when not on an emulator and a context exists, so some
     * callers check isInitialized before touching it.
     */
    private lateinit var turnOnDeviceDialog: Dialog

    /**
     * Wait before the first connect attempt after startConnection or onResume.
     */
    private val SCAN_BLE_DELAY: Long = 500
    private val scanHandler = Handler(Looper.getMainLooper())


    /**
     * Delay before reconnecting after a disconnect or an invalid MAC address; isActivityPaused
     * lets those delayed callbacks skip reconnecting while paused.
     */
    private val RESCAN_BLE_DELAY: Long = 1000
    private var isActivityPaused = false
    private val rescanHandler = Handler(Looper.getMainLooper())

    private val RESET_DISPLAY_DELAY: Long = 500
    private val resetDisplayHandler = Handler(Looper.getMainLooper())

    /**
     * Used twice in a row after STATE_CONNECTED: the status read runs at 500 ms and the info read
     * another 500 ms later, about 1000 ms after connecting.
     */
    private val READ_STATUS_DELAY: Long = 500
    private val readStatusHandler = Handler(Looper.getMainLooper())

    private val readBatteryHandler = Handler(Looper.getMainLooper())
    private val READ_BATTERY_DELAY: Long = 2000

    private val readDeviceInfoHandler = Handler(Looper.getMainLooper())
    /**
     * True from when the device info read is scheduled until it runs; because onPause removes that
     * callback, onResume uses this flag to re-post it.
     */
    private var deviceInfoReadPending = false




    override fun layout(): Int {
        return R.layout.fragment_check_version
    }

    override fun viewModelClass(): Class<CheckVersionViewModel> {
        return CheckVersionViewModel::class.java
    }

    /**
     * The start click handler does nothing here.
     */
    override fun getClickHandlers(): CheckVersionClickHandlers {
        return object : CheckVersionClickHandlers {
            override fun onStartClick(view: View) {

            }
        }
    }

    /**
     * The connection is set up before the LiveData listeners are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeConnection()
        setUpListeners()
    }

    /**
     * To check listeners added to live data
     */
    private fun setUpListeners() {
        viewModel?.apply {
            // When the timeout fires with true, the dialog is closed, observers are detached and
            // the fragment is popped off the back stack.
            connectionTimeOutOnFinishCalled.observe(viewLifecycleOwner,{
                AppUtility.debugLog(TAG, " connection ")

                it?.let {
                    if (it) {
                        if(this@CheckVersionFragment::turnOnDeviceDialog.isInitialized && turnOnDeviceDialog.isShowing){
                            turnOnDeviceDialog.dismiss()
                        }
                        finishFragment()
                        activity?.let { activity ->
                            activity.supportFragmentManager?.popBackStack()
                        }
                    }
                }


            })

            // The spinner flag drives the timeout timer, so showing progress starts the countdown
            // and hiding it stops it.
            showProgressSpinnerLD.observe(viewLifecycleOwner,{

                it?.let {
                    if(it){
                        startTimerForTimeOut()
                    }else{
                        stopTimeForTimeOut()
                    }
                }

            })
        }
    }



    /**
     * On an emulator nothing is created or bound; in design preview the device is marked connected
     * instead of binding the service.
     */
    fun initializeConnection() {
        if(!isProbablyRunningOnEmulator()) {
            context?.let {
                turnOnDeviceDialog = Dialog(it, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            }
            if (!designPreview) {
                bindService()
            } else
                viewModel?.isDeviceConnectedLD?.postValue(true)
        }
    }
    /**
     * Method to start BLE Service Connection
     * connectToDevice() method will be called after a short delay
     */
    override fun startConnection() {
        super.startConnection()
        AppUtility.debugLog(TAG, " startConnection called in subfragment")
        // Cancels any queued rescan so only the delayed connect below runs, and marks the device
        // disconnected until a connected state arrives.
        rescanHandler.removeCallbacksAndMessages(null)
        viewModel.isDeviceConnectedLD.postValue(false)
        scanHandler.postDelayed({
            // The attempt is skipped while the Bluetooth alert dialog is showing.
            if(!isBtAlertDialogOpen()) {
                this.connectToDevice()
            }
        }, SCAN_BLE_DELAY)
    }

    override fun onResume() {
        isActivityPaused = false
        super.onResume()
        rescanHandler.removeCallbacksAndMessages(null)
        // Re-posts a device info read that onPause cancelled, but only if the device is still
        // connected.
        if (deviceInfoReadPending && viewModel.isDeviceConnectedLD.value == true) {
            readDeviceInfoHandler.postDelayed({
                deviceInfoReadPending = false
                readDeviceInfoOnConnection()
            }, READ_STATUS_DELAY)
        }
        // Reconnects after resume only when not already connected.
        scanHandler.postDelayed({
            if(!isBtAlertDialogOpen() && viewModel.isDeviceConnectedLD.value != true) {
                this.connectToDevice()
            }
        }, SCAN_BLE_DELAY)
    }
    private fun connectToDevice() {
        // Clearing both handlers first keeps a queued scan or rescan from starting a second,
        // overlapping attempt.
        scanHandler.removeCallbacksAndMessages(null)
        rescanHandler.removeCallbacksAndMessages(null)
        checkPermissionsAndConnectDevice()
    }

    override fun onPause() {
        // Set before the callbacks are removed so any rescan runnable already dispatched sees the
        // paused flag; deviceInfoReadPending is kept for onResume.
        isActivityPaused = true
        super.onPause()
        scanHandler.removeCallbacksAndMessages(null)
        rescanHandler.removeCallbacksAndMessages(null)
        resetDisplayHandler.removeCallbacksAndMessages(null)
        readStatusHandler.removeCallbacksAndMessages(null)
        readDeviceInfoHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        // Dismissing before the view goes away keeps the full-screen dialog from outliving its
        // window.
        if (this::turnOnDeviceDialog.isInitialized && turnOnDeviceDialog.isShowing) {
            turnOnDeviceDialog.dismiss()
        }
        super.onDestroyView()
    }

    /**
     * Setup Observers for PelreDor Service
     */
    override fun setupBLEServiceObservers() {
        super.setupBLEServiceObservers()
        viewModel?.apply {
            observe(bleDeviceConnectionStateLD) {
                when (it) {
                    // Both connected states save the MAC address, cancel scans, mark the device
                    // connected, close the dialog and stop the timeout; only STATE_CONNECTED goes
                    // on to schedule the device info read after the status read.
                    BleConnectionState.DEVICE_CONNECTED, BleConnectionState.STATE_CONNECTED -> {
                        apiRepository.setDeviceMacAddress(deviceMacAddress)
                        scanHandler.removeCallbacksAndMessages(null)
                        rescanHandler.removeCallbacksAndMessages(null)
                        viewModel?.isDeviceConnectedLD?.value = true
                        if(turnOnDeviceDialog.isShowing) {
                            turnOnDeviceDialog.dismiss()
                        }
                        stopTimeForTimeOut()
                        readStatusHandler.postDelayed({
                            viewModel?.readBleDeviceStatus()
                            if(it == BleConnectionState.STATE_CONNECTED) {
                                deviceInfoReadPending = true
                                readDeviceInfoHandler.postDelayed({
                                    deviceInfoReadPending = false
                                    readDeviceInfoOnConnection()
                                },READ_STATUS_DELAY)
                            }
                        },READ_STATUS_DELAY)
                    }

                    // Clears the last status and schedules one reconnect after 1000 ms, which runs
                    // only if the fragment is at least STARTED and not paused.
                    BleConnectionState.STATE_DISCONNECTED -> {
                        viewModel?.isDeviceConnectedLD?.value = false
                        viewModel?.bleDeviceStatusLD?.postValue(null)
                        rescanHandler.removeCallbacksAndMessages(null)
                        rescanHandler.postDelayed( {
                                if(this@CheckVersionFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && !isActivityPaused) {
                                    this@CheckVersionFragment.connectToDevice()
                                }
                        }, RESCAN_BLE_DELAY)
                    }

                    // No device found shows the "turn on device" dialog unless the device is
                    // already connected.
                    BleConnectionState.DEVICES_NOT_FOUND -> {
                        openTurnOnDeviceDialog()
                    }
                    BleConnectionState.MAC_ADDRESS_NOT_VALID -> {
                        // Shows the state's description in a snackbar, then retries the same way
                        // as a disconnect.
                        activity?.let { activity ->
                            AppUtility.showSnackBar(it.description, activity)
                        }
                        viewModel?.isDeviceConnectedLD?.value = false
                        rescanHandler.removeCallbacksAndMessages(null)
                        rescanHandler.postDelayed( {
                                if(this@CheckVersionFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && !isActivityPaused) {
                                    this@CheckVersionFragment.connectToDevice()
                                }
                        }, RESCAN_BLE_DELAY)
                    }
                    else -> {}
                }
            }

            observe(viewModel.deviceReadRevisionNumberlLD) {
                if (it != null && context != null) {
                    deviceRevisionNumber = it
                    viewModel?.firmwareVersionLD?.value = it

                    val list = it.split(".").toList()
                    var firmwareDeviceVer = "4"
                    // Major and minor are combined as major*10 + minor, so "4.9" gives 49 and maps
                    // to "4", while "5.0" gives 50 and maps to "5". A minor of 10 or more counts as
                    // 9. The revision string must hold at least two dot-separated integer parts.
                    if (list[0].toInt() * 10 + list[1].toInt().coerceAtMost(9) < 50 ) {
                        firmwareDeviceVer = "4"
                    } else {
                        firmwareDeviceVer = "5"
                    }
                    // The mapped major version ("4" or "5") is stored on the repository before the
                    // save gate below is checked.
                    apiRepository.setPelredorDeviceVersion(firmwareDeviceVer)
                    AppUtility.debugLog(
                        TAG,
                        " device ver " + firmwareDeviceVer + " battery " + viewModel.batteryLevelLD.value + " name " + viewModel.manufacturerNameLD.value + it
                    )

                    // The save runs here only if manufacturer, battery and device name have
                    // already arrived; the name observer checks the same fields, so whichever of
                    // revision or name arrives last triggers the save.
                    if(viewModel?.manufacturerNameLD?.value != null && !viewModel?.manufacturerNameLD?.value.equals(null)
                        && viewModel?.batteryLevelLD?.value != null && !viewModel?.batteryLevelLD?.value.equals(null)
                        && viewModel?.deviceNameLD?.value != null && !viewModel?.deviceNameLD?.value.equals(null)
                        && firmwareDeviceVer.toInt() != 0) {
                        viewModel?.callSaveDeviceInformationApi()
                    }
                }
            }
            // Stores the device name on the view model and the repository, then tries the same
            // save gate with the firmware version in place of the name.
            observe(viewModel.deviceReadRevisionNameLD) {
                AppUtility.debugLog(TAG, " getDeviceReadRevisionNameLD " + it)
                if (it != null && context != null) {
                    viewModel.deviceNameLD.value = it
                    viewModel.apiRepository.setPelredorDeviceName(it)
                    if(viewModel?.manufacturerNameLD?.value != null && !viewModel?.manufacturerNameLD?.value.equals(null)
                        && viewModel?.batteryLevelLD?.value != null && !viewModel?.batteryLevelLD?.value.equals(null)
                        && viewModel?.firmwareVersionLD?.value != null && !viewModel?.firmwareVersionLD?.value.equals(null)
                        && !it.equals(null)) {
                        viewModel?.callSaveDeviceInformationApi()
                    }
                }
            }
            observe(viewModel.deviceReadManufacturerNamelLD) {
                AppUtility.debugLog(TAG, " getDeviceReadManufacturerNamelLD " + it)
                if (it != null) {
                   // postValue makes the value visible only on a later main-thread pass, and this
                   // observer never triggers the save itself.
                   viewModel.manufacturerNameLD.postValue(it)
                }
            }
            observe(viewModel.deviceReadBatteryLevelLD) {
                AppUtility.debugLog(TAG, " getDeviceReadBatteryLevelLD " + it)
                // Only positive levels are kept and are stored with a percent sign, e.g. 87
                // becomes "87%"; a zero or null level leaves batteryLevelLD unset, so the save
                // gates stay closed.
                if (it != null && it > 0) {
                    viewModel.batteryLevelLD.postValue(it.toString() + "%")
                }
            }


            viewModel.mApiStatus.observe(viewLifecycleOwner, {
                when (it) {
                    RetrofitBuilder.ApiStatus.API_SUCCESS -> {
                        // On a successful save, observers are detached and SessionActivity is
                        // started as the root of a new task before this activity finishes.
                        finishFragment()
                        val sessionIntent = Intent(this@CheckVersionFragment.activity, SessionActivity::class.java)
                        sessionIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity?.startActivity(sessionIntent)
                        activity?.finish()
                        // Resetting the status to NONE keeps a redelivered value from launching
                        // the session again.
                        viewModel.mApiStatus.value = RetrofitBuilder.ApiStatus.NONE
                    }
                    else -> {}
                }
            })
        }
    }

    /**
     * Posting true to the spinner also starts the timeout timer through its observer, so a device
     * info read that never completes ends in the timeout path.
     */
    private fun readDeviceInfoOnConnection() {
        viewModel?.showProgressSpinnerLD?.postValue(true)
        viewModel?.getDeviceInformation()
    }



    private fun openTurnOnDeviceDialog() {
        viewModel?.apply {
            // The dialog's content, animation and cancel listener are set each time it is shown;
            // the cancel icon closes it, detaches observers and pops the fragment.
            if(viewModel.isDeviceConnectedLD.value != true) {
                turnOnDeviceDialog.setContentView(R.layout.dialog_turn_device)
                turnOnDeviceDialog.setCancelable(false)
                turnOnDeviceDialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                turnOnDeviceDialog.show()
                turnOnDeviceDialog.window!!.findViewById<ImageView>(R.id.dlg_turn_device_cancel)
                    .setOnClickListener {
                        turnOnDeviceDialog.dismiss()
                        finishFragment()
                        activity?.let { activity ->
                            activity.supportFragmentManager?.popBackStack()
                        }
                    }
            }
        }
    }

    private fun finishFragment() {
        // Removes observers only while a view lifecycle owner exists; once the view is gone,
        // viewLifecycleOwnerLiveData has no value and nothing is removed.
        for (data in allLiveData) {
            viewLifecycleOwnerLiveData.value?.let { owner -> data.removeObservers(owner) }
        }
        viewModel?.clearAllSubscriptions()
        AppUtility.debugLog(TAG, " finish fragment called")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only logs and then delegates to the base class.
        AppUtility.debugLog(TAG, " onRequestPermissionsResult called")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

}
