/*
 * Runs the steps that lead up to connecting a BLE device through a bound MyDeviceBleService. The
 * steps check BLE support, the Bluetooth runtime permissions on API 31 and above, whether the
 * adapter is on, and below API 31 location services and location permissions. Only then does it
 * ask the view model to connect and start a 30-second timeout. The enable-Bluetooth result and the
 * permission results both re-enter this same chain. Once the service connects, its binder is
 * stored on the view model and observers copy each notified device status into separate LiveData
 * flags. onDestroy cancels the timer and releases the service.
 */
package com.pelredor.myoliftqt.ui.aesthetician.base

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import android.provider.Settings
import android.util.Log

import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding

import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.Utils.designPreview
import com.pelredor.myoliftqt.service.BleConnectionState
import com.pelredor.myoliftqt.service.DeviceStatus
import com.pelredor.myoliftqt.service.MyDeviceBleService
import com.pelredor.myoliftqt.ui.utils.AppUtility

/**
 * A subclass starts the flow with checkPermissionsAndConnectDevice and calls bindService to get
 * the service; bindService is the only place in this class that binds.
 */
abstract class BaseBLEServiceActivity<VM : BaseBLEServiceViewModel, B : ViewDataBinding, CH : BaseClickHandlers> :
    BaseActivity<VM, B, CH>() {

    companion object {
        /**
         * These request codes tell the two permission requests apart in
         * onRequestPermissionsResult; REQUEST_ENABLE_BT plays the same role for onActivityResult.
         */
        private const val REQUEST_LOCATION_PERMISSIONS = 103
        private const val REQUEST_BLUETOOTH_PERMISSIONS = 104
    }

    private val REQUEST_ENABLE_BT = 101

    /**
     * Only initializeTimer assigns this; startTimerForTimeOut and stopTimeForTimeOut check
     * isInitialized, so calling them earlier does nothing.
     */
    private lateinit var countDownTimeOut: CountDownTimer

    /**
     * When true, onDestroy skips disposing and unbinding the service; the setter is private to
     * this class.
     */
    var isProbablyRunningOnEmulator: Boolean = false
        private set

    /**
     * The lazy is unsynchronized, and the only reader is isBluetoothEnabled on the UI thread;
     * BluetoothManager.adapter is null on hardware without Bluetooth.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy(LazyThreadSafetyMode.NONE) {
        val bluetoothManager: BluetoothManager =
            getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothManager.adapter
    }

    private fun missingSystemFeature(pm: PackageManager, feature: String): Boolean {
        return !pm.hasSystemFeature(feature)
    }

    /**
     * bleService and isServiceBind are set before startConnection, so an override can already use
     * the service. The observers are attached only after that, once the service exists.
     */
    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            Log.d(TAG, "ServiceConnection: connected to service.")
            // We've bound to LocalService, cast the IBinder and get LocalService instance
            val binder = service as MyDeviceBleService.LocalBinder
            viewModel.bleService = binder.service
            viewModel.isServiceBind = true
            startConnection()
            // Setup observers once service is connected
            setupBLEServiceObservers()
        }

        // Only the flag is cleared here; viewModel.bleService keeps its last reference.
        override fun onServiceDisconnected(arg0: ComponentName) {
            Log.d(TAG, "ServiceConnection: disconnected from service.")
            viewModel.isServiceBind = false
        }
    }

    /**
     * Holds the retry dialog shown when the user declines to turn Bluetooth on; it is replaced
     * each time that happens.
     */
    var btDisabledDialog: AlertDialog? = null


    /**
     *
     * @return true if bt is disabled or false
     */
    private fun isDisabled(mBluetoothAdapter: BluetoothAdapter): Boolean {
        return !mBluetoothAdapter.isEnabled
    }

    /**
     * True only when the dialog exists and is showing; a null dialog gives false.
     */
    fun isBtAlertDialogOpen(): Boolean {
        return if (this.btDisabledDialog?.isShowing == true) {
            btDisabledDialog?.isShowing == true
        } else {
            false
        }
    }

    /**
     * checkIfSupportsBLE only shows a dialog and does not stop the flow. When isBluetoothEnabled
     * returns false, it has already asked for permissions or for the adapter to be enabled, and
     * the flow resumes from onRequestPermissionsResult or onActivityResult.
     */
    fun checkPermissionsAndConnectDevice() {
        checkIfSupportsBLE()
        val isBthEnabled = isBluetoothEnabled()
        if (isBthEnabled) {
            handleIfNeedToCheckShareLocation()
        }
    }

    private fun handleIfNeedToCheckShareLocation() {
        // On API 31 and above, location is not checked and the connection and timeout start at
        // once. Below that, the connection starts only after location services are on and location
        // permissions are granted.
        if (Build.VERSION.SDK_INT >= 31) {
            viewModel.connectToBleDevice()
            initializeTimer()
            startTimerForTimeOut()
        } else {
            openShareYourLocationDialog()
        }

    }


    /**
     * Hook called from onServiceConnected after viewModel.bleService is set; the default does
     * nothing.
     */
    protected open fun startConnection() {

    }


    private fun checkIfSupportsBLE() {
        val pm: PackageManager = this.packageManager
        // If BLE is missing, a non-cancelable dialog appears whose OK finishes the activity; until
        // then the caller keeps running.
        if (missingSystemFeature(pm, "android.hardware.bluetooth_le")) {
            val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            builder.setTitle(R.string.warning)
            builder.setNeutralButton(R.string.ok) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                finish()
            }
            builder.setCancelable(false)
            builder.setMessage(R.string.ble_not_supported)
            val alert = builder.create()
            alert.show()
        }
    }

    private fun isBluetoothEnabled(): Boolean {

        // On API 31 and above, if either BLUETOOTH_SCAN or BLUETOOTH_CONNECT is missing, both are
        // requested and false is returned. The REQUEST_BLUETOOTH_PERMISSIONS result then re-runs
        // checkPermissionsAndConnectDevice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_SCAN
                ) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ),
                    REQUEST_BLUETOOTH_PERMISSIONS
                )
                return false
            }
        }

        // A null adapter counts as enabled (true). A disabled adapter launches the system enable
        // prompt and returns false, and its answer arrives in onActivityResult.
        return bluetoothAdapter?.let {
            if (isDisabled(it)) {
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
                false
            } else {
                true
            }
        } ?: true
    }

    private fun openShareYourLocationDialog() {
        // With location services off, the user is sent to settings or the activity closes; with
        // them on, the permissions are requested.
        if (!isLocationEnabled(this)) {
            showLocationIsDisabledAlert()
        } else {
            requestLocationPermissions()
        }
    }


    private fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Location counts as on if either the GPS or the network provider is enabled.
        return (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        ))
    }


    private fun showLocationIsDisabledAlert() {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setTitle(R.string.warning)
        builder.setPositiveButton(
            R.string.ok
        ) { _: DialogInterface?, _: Int ->
            /* User clicked OK so open settings for location */
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        builder.setNegativeButton(
            R.string.cancel
        ) { _: DialogInterface?, _: Int ->
            //close the activity
            finish()
        }
        // Being non-cancelable, the dialog can only be left through OK, which opens location
        // settings, or Cancel, which finishes the activity.
        builder.setCancelable(false)
        builder.setMessage(R.string.warning_position_disabled)
        val alert = builder.create()
        alert.show()
    }


    private fun requestLocationPermissions() {
        val checkCoarsePermission = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        val checkFinePermission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)

        // The array holds only the missing permissions; for example, coarse granted and fine
        // denied gives an array with just ACCESS_FINE_LOCATION.
        val listPermissionsNeeded = ArrayList<String>()
        if (checkCoarsePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }

        if (checkFinePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            val permissionArray = listPermissionsNeeded.toTypedArray()


            // Both branches send the same request; the rationale check only adds a debug log.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this@BaseBLEServiceActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                && ActivityCompat.shouldShowRequestPermissionRationale(
                    this@BaseBLEServiceActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                AppUtility.debugLog(TAG, " bluetooth shouldShowRequestPermissionRationale ")
                ActivityCompat.requestPermissions(
                    this@BaseBLEServiceActivity,
                    permissionArray,
                    REQUEST_LOCATION_PERMISSIONS
                )
            } else {
                // No explanation needed; request the permission
                ActivityCompat.requestPermissions(
                    this@BaseBLEServiceActivity,
                    permissionArray,
                    REQUEST_LOCATION_PERMISSIONS
                )
            }
        } else {
            // Permissions already granted, connect to service
            viewModel.connectToBleDevice()
            // The timer is created and started together with the connect call, so the timeout
            // counts from that call.
            initializeTimer()
            startTimerForTimeOut()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On RESULT_CANCELED, the retry dialog's OK calls isBluetoothEnabled again, which may
        // relaunch the enable prompt; Cancel finishes. Any other result code goes on to the
        // location step.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == RESULT_CANCELED) {
                val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                builder.setTitle(R.string.warning)
                builder.setPositiveButton(
                    R.string.ok
                ) { _: DialogInterface?, _: Int ->
                    val isBluetoothEnable = isBluetoothEnabled()
                    if (isBluetoothEnable) {
                        handleIfNeedToCheckShareLocation()
                    }
                }
                builder.setNegativeButton(
                    R.string.cancel
                ) { _: DialogInterface?, _: Int ->
                    //close the activity
                    finish()
                }
                builder.setCancelable(false)
                builder.setMessage(R.string.enable_bluetooth)
                btDisabledDialog = builder.create()
                btDisabledDialog?.show()
            } else if (resultCode != RESULT_CANCELED) {
                handleIfNeedToCheckShareLocation()
            }

        }
    }

    /**
     * The lint suppression covers the two handled codes, which skip super; only other request
     * codes reach super.
     */
    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_LOCATION_PERMISSIONS -> {
                var allGranted = grantResults.isNotEmpty()
                // An empty grantResults leaves allGranted false, so an empty result is handled as
                // not granted.
                for (i in grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false
                    }
                }

                // On success the connection and timeout start and clearPermissionDialog runs. On
                // denial, a popup through dialogListener offers the app settings or closing the
                // activity.
                if (allGranted) {
                    viewModel.connectToBleDevice()
                    initializeTimer()
                    startTimerForTimeOut()
                    clearPermissionDialog()
                } else {
                    val message = getString(
                        R.string.settings_permission_msg,
                        getString(R.string.loction),
                        getString(R.string.connect_permission)
                    )
                    displayAlertPopup(
                        R.string.permission_required,
                        message,
                        R.string.settings,
                        R.string.cancel,
                        dialogListener
                    )
                }

            }

            REQUEST_BLUETOOTH_PERMISSIONS -> {
                // Unlike the location branch, this starts as true, so an empty grantResults counts
                // as granted. checkPermissionsAndConnectDevice then re-checks the permissions and
                // requests them again if they are still missing.
                var allGranted = true
                for (i in grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false
                    }
                }

                AppUtility.debugLog(
                    TAG,
                    " onRequestPermissionsResult REQUEST_BLUETOOTH_PERMISSIONS called " + allGranted
                )
                if (allGranted) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Re-running the whole chain repeats the BLE and adapter checks now that
                        // the permissions exist.
                        checkPermissionsAndConnectDevice()
                    }
                    clearPermissionDialog()
                } else {
                    val message = getString(
                        R.string.settings_permission_msg,
                        getString(R.string.bluetooth),
                        getString(R.string.connect_permission)
                    )
                    displayAlertPopup(
                        R.string.permission_required,
                        message,
                        R.string.settings,
                        R.string.cancel,
                        dialogListener
                    )
                }
            }

            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * POSITIVE opens this app's system settings page, where the user can grant permissions by
     * hand; any other event finishes the activity.
     */
    val dialogListener = OnDialogActionListener { event, _ ->
        if (event === DialogAction.POSITIVE) {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", "com.pelredor.myoliftqt", null)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } else {
            finish()
        }
    }


    /**
     * BIND_AUTO_CREATE creates the service if it is not running; the connection callbacks arrive
     * later on the main thread.
     */
    protected fun bindService() {
        val intent = Intent(this, MyDeviceBleService::class.java)
        bindService(intent, connection, BIND_AUTO_CREATE)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The timer is cancelled first, so onFinish cannot post after teardown. isServiceBind is
     * cleared here because onServiceDisconnected is not called on an explicit unbind. Unbinding is
     * skipped when designPreview is set.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTimeForTimeOut()
        if (!isProbablyRunningOnEmulator) {
            viewModel.disposeBleServiceOnPause()
            if (!designPreview) {
                unbindService(connection)
            }
            viewModel.isServiceBind = false
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Observers for the device status live data in the view model.
     * An extension of this class can override this to provide their own observers
     */
    @CallSuper
    protected open fun setupBLEServiceObservers() {
        // Each notified status is first copied to bleDeviceStatusLD and then decoded through
        // DeviceStatus. A flag LiveData is assigned only when its value differs from the stored
        // one, so its observers fire only on a change. For example, if only isPauseState differs,
        // only isPauseState is set.
        observe(viewModel.bleDeviceNotifyStatusLD) { value ->
            value?.let { it ->
                viewModel.bleDeviceStatusLD.value = it
                if (DeviceStatus(it).isIdleState != viewModel.isIdleState.value) {
                    viewModel.isIdleState.value = DeviceStatus(it).isIdleState
                }
                if (DeviceStatus(it).isRunningState != viewModel.isRunningState.value) {
                    viewModel.isRunningState.value = DeviceStatus(it).isRunningState
                }
                if (DeviceStatus(it).isPauseState != viewModel.isPauseState.value) {
                    viewModel.isPauseState.value = DeviceStatus(it).isPauseState
                }
                if (DeviceStatus(it).isNLD_Detected != viewModel.isNLD_Detected.value) {
                    viewModel.isNLD_Detected.value = DeviceStatus(it).isNLD_Detected
                }
                if (DeviceStatus(it).isLeadWires_Attached != viewModel.isLeadWiresAttachedLD.value) {
                    viewModel.isLeadWiresAttachedLD.value =
                        DeviceStatus(it).isLeadWires_Attached
                }
                if (DeviceStatus(it).isLowBattery != viewModel.isLowBatteryLD.value) {
                    viewModel.isLowBatteryLD.value = DeviceStatus(it).isLowBattery
                }
                if (DeviceStatus(it).isHighIntesity != viewModel.isHighIntensityLD.value) {
                    viewModel.isHighIntensityLD.value = DeviceStatus(it).isHighIntesity
                }
                if (DeviceStatus(it).activeMode != viewModel.activeModeLD.value) {
                    viewModel.activeModeLD.value = DeviceStatus(it).activeMode
                }
                if (DeviceStatus(it).isAppFreeModeEnabled != viewModel.isAppFreeModeEnabledLD.value) {
                    viewModel.isAppFreeModeEnabledLD.value = DeviceStatus(it).isAppFreeModeEnabled
                }
            }
        }


    }

    /**
     * Any earlier timer is cancelled before being replaced, so an orphaned instance can never fire
     * onFinish. The timer runs 30000 ms with 1000 ms ticks, and the ticks only log.
     */
    private fun initializeTimer() {
        AppUtility.debugLog(TAG, " Start time for time out")
        stopTimeForTimeOut()

        countDownTimeOut = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                AppUtility.debugLog(TAG, " Start time for time out on tick called")
            }

            override fun onFinish() {
                AppUtility.debugLog(TAG, " Start time for time out onFinish called")
                // The timeout is reported only when the state is neither STATE_CONNECTED nor
                // DEVICE_CONNECTED. A null state counts as not connected, so it also triggers the
                // report. postValue is used for the report.
                if (viewModel.bleDeviceConnectionStateLD?.value != BleConnectionState.STATE_CONNECTED && viewModel.bleDeviceConnectionStateLD?.value != BleConnectionState.DEVICE_CONNECTED) {

                    viewModel.connectionTimeOutOnFinishCalled.postValue(true)
                }
            }

        }
    }

    /**
     * cancel followed by start restarts the countdown from the full 30 seconds rather than
     * continuing the old one.
     */
    fun startTimerForTimeOut() {
        if (this::countDownTimeOut.isInitialized) {
            countDownTimeOut.cancel()
            countDownTimeOut.start()
        }
    }

    /**
     * Stopping only cancels; the instance is kept, and startTimerForTimeOut can restart it.
     */
    fun stopTimeForTimeOut() {
        if (this::countDownTimeOut.isInitialized) {
            countDownTimeOut.cancel()
        }
    }


}
