/*
 * Gates a Bluetooth LE connection behind a chain of checks, then asks the view model to connect
 * and starts a 30-second timeout. checkPermissionsAndConnectDevice checks for BLE hardware,
 * Bluetooth runtime permissions (Android 12+), and whether the adapter is on. On older versions it
 * also checks location services and location permissions. When the user must act through a
 * permission request or the enable-Bluetooth prompt, the chain stops there; onActivityResult picks
 * it up again after the enable prompt. Subclasses call bindService, and the ServiceConnection then
 * stores the service in the view model and calls the startConnection and setupBLEServiceObservers
 * hooks. onDestroy stops the timer and releases the binding.
 */
package com.pelredor.myoliftqt.ui.aesthetician.base

import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity.RESULT_CANCELED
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
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.Utils.designPreview
import com.pelredor.myoliftqt.service.BleConnectionState
import com.pelredor.myoliftqt.service.DeviceStatus
import com.pelredor.myoliftqt.service.MyDeviceBleService
import com.pelredor.myoliftqt.ui.utils.AppUtility.Companion.debugLog

abstract class BaseBLEServiceFragment<VM : BaseBLEServiceViewModel, B : ViewDataBinding, CH : BaseClickHandlers> :
    BaseFragment<VM, B, CH>() {

    private val REQUEST_ENABLE_BT = 101
    private val REQUEST_BG_LOCATION_PERMISSIONS = 105

    var btDisabledDialog: AlertDialog? = null
    private val bluetoothAdapter: BluetoothAdapter? by lazy(LazyThreadSafetyMode.NONE) {
        (activity?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    }

    /**
     * Shared listener for subclasses' dialogs: a POSITIVE action opens this app's system details
     * screen, where the user can grant permissions by hand. Any other action does nothing.
     */
    val dialogListener = OnDialogActionListener { type, data ->
        if (type === DialogAction.POSITIVE) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts(
                    "package", "com.pelredor.myoliftqt", null))
            // The intent is started from a fragment context, so the new-task flag lets the
            // settings screen open in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    private fun PackageManager.missingSystemFeature(name: String): Boolean =
            !hasSystemFeature(name)

    private fun BluetoothAdapter.isDisabled(): Boolean = !isEnabled

    /**
     * Reports false when the enable-Bluetooth dialog was never created, and otherwise reports
     * whether it is showing now.
     */
    fun isBtAlertDialogOpen(): Boolean {
        btDisabledDialog?.let {
            return btDisabledDialog?.isShowing ?: false
        }
        return false
    }

    /**
     * checkIfSupportsBLE returns nothing and only shows a dialog, so the Bluetooth check below
     * still runs on devices without BLE. The connection starts right away only when
     * isBluetoothEnabled returns true.
     */
    fun checkPermissionsAndConnectDevice() {
        if (activity != null) {
            checkIfSupportsBLE()
            if (isBluetoothEnabled()) {
                handleIfNeedToCheckShareLocation()
            }
        }
    }

    /**
     * From Android 12 on, scanning needs the Bluetooth permissions checked earlier, so the
     * location step is skipped. initializeTimer must run before startTimerForTimeOut, which does
     * nothing while the timer is null.
     */
    private fun handleIfNeedToCheckShareLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            viewModel.connectToBleDevice()
            initializeTimer()
            startTimerForTimeOut()
        } else {
            openShareYourLocationDialog()
        }
    }

    /**
     * Shows a dialog that cannot be cancelled when the package manager lacks the BLE feature; its
     * OK button finishes the hosting activity.
     */
    private fun checkIfSupportsBLE() {
        activity?.run {
            packageManager?.takeIf { it.missingSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) }?.let {
                val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                builder.setTitle(R.string.warning)
                builder.setNeutralButton(R.string.ok) { dialogInterface: DialogInterface, i: Int ->
                    dialogInterface.dismiss()
                    finish()
                }
                builder.setCancelable(false)
                builder.setMessage(R.string.ble_not_supported)
                builder.create().show()
            }
        }
    }


    private fun isBluetoothEnabledOLD(): Boolean {
        bluetoothAdapter?.takeIf { it.isDisabled() }?.apply {
            startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT)
            return false
        }
        return true
    }

    /**
     * Returns false in four cases: no activity, Bluetooth permissions just requested (request code
     * 104), or the adapter is off and the enable prompt was launched. Returns true when the
     * adapter is on or when there is no adapter at all, because takeIf on a null adapter yields
     * null.
     */
    private fun isBluetoothEnabled(): Boolean {
        activity?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ActivityCompat.checkSelfPermission(it, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.checkSelfPermission(it, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(it,
                            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT), 104)
                    return false
                }
            }

            bluetoothAdapter?.takeIf { it.isDisabled() }?.apply {
                // The user's answer arrives in onActivityResult under REQUEST_ENABLE_BT.
                startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT)
                return false
            }
            return true
        }
        return false
    }

    /**
     * Reaching this point means Bluetooth is on, so isBluetoothEnabled is posted as true before
     * location is checked.
     */
    private fun openShareYourLocationDialog() {
        context?.let {
            viewModel.isBluetoothEnabled.postValue(true)
            debugLog(TAG, " location enabled " + isLocationEnabled(it))
            if (!isLocationEnabled(it)) {
                showLocationIsDisabledAlert()
            } else {
                requestLocationPermissions()
            }
        }
    }

    /**
     * Counts location as on when either the GPS or the network provider is enabled.
     */
    private fun isLocationEnabled(mContext: Context): Boolean {
        val lm = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * OK sends the user to location settings without continuing the connection flow. Cancel
     * finishes the activity.
     */
    private fun showLocationIsDisabledAlert() {
        context?.let {
            val builder = AlertDialog.Builder(it, R.style.AlertDialogTheme)
            builder.setTitle(R.string.warning)
            builder.setPositiveButton(R.string.ok) { dialogInterface: DialogInterface, i: Int -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
            builder.setNegativeButton(R.string.cancel) { dialogInterface: DialogInterface, i: Int -> activity?.finish() }
            builder.setCancelable(false)
            builder.setMessage(R.string.warning_position_disabled)
            builder.create().show()
        }
    }

    /**
     * checkSelfPermission returns null when the fragment has no activity, and a null result counts
     * as not granted. For example, with coarse granted and fine denied, only ACCESS_FINE_LOCATION
     * is requested.
     */
    private fun requestLocationPermissions() {
        val hasCoarseLocationPermission = activity?.checkSelfPermission(ACCESS_COARSE_LOCATION)
        val hasFineLocationPermission = activity?.checkSelfPermission(ACCESS_FINE_LOCATION)

        debugLog(TAG, " hasCoarseLocationPermission ${hasCoarseLocationPermission} hasFineLocationPermission ${hasFineLocationPermission}")

        val permissions = mutableListOf<String>()

        if (hasCoarseLocationPermission == null || hasCoarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(ACCESS_COARSE_LOCATION)
        }
        if (hasFineLocationPermission == null || hasFineLocationPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(ACCESS_FINE_LOCATION)
        }

        debugLog(TAG, "requestLocationPermissions called ${permissions.toString()}${permissions.isEmpty()} not empty ${!permissions.isEmpty()}")

        if (permissions.isNotEmpty()) {
            debugLog(TAG, " permission not empty")
            activity?.apply {

                // Both branches make the same request with request code 103; the rationale check
                // changes only the log output.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, ACCESS_COARSE_LOCATION) &&
                        ActivityCompat.shouldShowRequestPermissionRationale(this, ACCESS_FINE_LOCATION)) {
                    debugLog(TAG, " bluetooth shouldShowRequestPermissionRationale ")
                    ActivityCompat.requestPermissions(this, permissions.toTypedArray(), 103)
                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(this, permissions.toTypedArray(), 103)
                }
            }
        } else {
            // Every location permission is already held, so the connection and its timeout start
            // right here.
            viewModel.connectToBleDevice()
            initializeTimer()
            startTimerForTimeOut()
        }
    }

    /**
     * Null until initializeTimer runs. Holds at most one countdown, because initializeTimer
     * cancels the old one before replacing it.
     */
    private var countDownTimeOut: CountDownTimer? = null

    /**
     * Calling cancel and then start restarts the full 30-second countdown, so a repeated call
     * extends the timeout and never runs two at once.
     */
    fun startTimerForTimeOut() {
        countDownTimeOut?.let {
            debugLog(TAG, " Start time for time out")
            countDownTimeOut?.cancel()
            countDownTimeOut?.start()
        }
    }

    /**
     * Safe to call before initializeTimer, because a null timer skips the block.
     */
    fun stopTimeForTimeOut() {
        countDownTimeOut?.let {
            debugLog(TAG, " stopTimeForTimeOut for time out")
            countDownTimeOut?.cancel()
        }
    }

    fun initializeTimer() {
        debugLog(TAG, " initializeTimer for time out")
        countDownTimeOut?.cancel()
        // Runs for 30000 ms and ticks every 1000 ms, so onTick fires about 30 times before
        // onFinish.
        countDownTimeOut = object : CountDownTimer(30000L, 1000) {
            override fun onFinish() {
                debugLog(TAG, " Start time for time out onFinish called")
                //CHECK IF ALREADY CONNECTED.... ELSE SEND EVENT TO THE VIEW MODEL.

                if (viewModel.bleDeviceConnectionStateLD?.value != BleConnectionState.STATE_CONNECTED) {
                    if (viewModel.bleDeviceConnectionStateLD?.value
                                    ?: null != BleConnectionState.DEVICE_CONNECTED) {
                        viewModel.connectionTimeOutOnFinishCalled.postValue(true)

                    }
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                debugLog(TAG, " Start time for time out on tick called")

            }
        }

    }

    /**
     * Any result other than RESULT_CANCELED is treated as Bluetooth switched on, and the flow goes
     * on to the version-specific step.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode != RESULT_CANCELED) {
                handleIfNeedToCheckShareLocation()
            } else {
                context?.let {
                    val builder = AlertDialog.Builder(it, R.style.AlertDialogTheme)
                    builder.setTitle(R.string.warning)
                    // OK runs isBluetoothEnabled again, which may launch the enable prompt again.
                    // In that case this method runs again with the new result.
                    builder.setPositiveButton(R.string.ok) { dialogInterface, i ->
                        if (isBluetoothEnabled()) {
                            handleIfNeedToCheckShareLocation()
                        }
                    }
                    builder.setNegativeButton(R.string.cancel) { dialogInterface, i ->
                        viewModel.isBluetoothEnabled.postValue(false)
                    }
                    builder.setCancelable(false)
                    builder.setMessage(R.string.enable_bluetooth)
                    // Kept in a field so isBtAlertDialogOpen can tell whether this prompt is on
                    // screen.
                    btDisabledDialog = builder.create()
                    btDisabledDialog?.show()
                }

            }
        }
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the timer first keeps onFinish from posting a timeout after the fragment is
        // gone.
        stopTimeForTimeOut()
        // On an emulator, the service teardown is skipped, including the reset of isServiceBind.
        if (!isProbablyRunningOnEmulator()) {
            viewModel.disposeBleServiceOnPause()
            //unbind the service...
            if (!designPreview) {
                // Unbinding a connection that is not bound throws IllegalArgumentException, so the
                // flag set in onServiceConnected guards the call.
                if (viewModel.isServiceBind) {
                    activity?.unbindService(connection)
                }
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
     * One connection object is used for both bindService and unbindService, which unbinding
     * requires.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            Log.d(TAG, "ServiceConnection: connected to service.")
            // Bound to MyDeviceBleService, cast the IBinder and get the service instance
            val binder: MyDeviceBleService.LocalBinder = service as MyDeviceBleService.LocalBinder
            // The service and the bound flag are stored before the hooks run, so subclass code in
            // startConnection and in the observers can use viewModel.bleService.
            viewModel.bleService = binder.service
            viewModel.isServiceBind = true
            startConnection()
            setupBLEServiceObservers()
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            Log.d(TAG, "ServiceConnection: disconnected from service.")
            // Only the flag is cleared here; the service reference stays in the view model.
            viewModel.isServiceBind = false
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running. The result arrives asynchronously
     * through connection.
     */
    protected fun bindService() {
        debugLog(TAG, " bindService called")
        val serviceIntent = Intent(context, MyDeviceBleService::class.java)
        activity?.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Hook that runs once the service is bound; the base version only logs.
     */
    protected open fun startConnection() {
        debugLog(TAG, " start connection called in base fragment")
    }

    /**
     * Turns each notified status value into separate LiveData fields. Subclasses that override
     * this should call super to keep the decoding.
     */
    protected open fun setupBLEServiceObservers() {

        observe(viewModel.bleDeviceNotifyStatusLD, { byteArray ->
            byteArray?.let {
                // The notified value is cast to Long despite the lambda's name; any other type
                // throws ClassCastException. Null notifications are skipped.
                val status: Long = byteArray as Long
                debugLog(TAG, " ble status " + byteArray.toString())
                debugLog(TAG, " ble status " + DeviceStatus(status).activeMode)
                // The raw status is stored on every notification, even when it has not changed.
                viewModel.bleDeviceStatusLD.value = status

                // Each derived flag is written only when it differs from the current value, so its
                // observers fire on real changes and not on every notification.
                if (DeviceStatus(status).isIdleState != viewModel.isIdleState.value) {
                    viewModel.isIdleState.value = DeviceStatus(status).isIdleState
                }

                if (DeviceStatus(status).isRunningState != viewModel.isRunningState.value) {
                    viewModel.isRunningState.value = DeviceStatus(status).isRunningState
                }

                if (DeviceStatus(status).isPauseState != viewModel.isPauseState.value) {
                    viewModel.isPauseState.value = DeviceStatus(status).isPauseState
                }
                if (DeviceStatus(status).isNLD_Detected != viewModel.isNLD_Detected.value) {
                    viewModel.isNLD_Detected.value = DeviceStatus(status).isNLD_Detected
                }
                if (DeviceStatus(status).isLeadWires_Attached != viewModel.isLeadWiresAttachedLD.value) {
                    viewModel.isLeadWiresAttachedLD.value = DeviceStatus(status).isLeadWires_Attached
                }
                if (DeviceStatus(status).isLowBattery != viewModel.isLowBatteryLD.value) {
                    viewModel.isLowBatteryLD.value = DeviceStatus(status).isLowBattery
                }
                if (DeviceStatus(status).isHighIntesity != viewModel.isHighIntensityLD.value) {
                    viewModel.isHighIntensityLD.value = DeviceStatus(status).isHighIntesity
                }

                // The active mode follows the same rule: a repeated status with the same mode
                // leaves activeModeLD untouched.
                if (DeviceStatus(status).activeMode != viewModel.activeModeLD.value) {
                    viewModel.activeModeLD.value = DeviceStatus(status).activeMode
                }

                if (DeviceStatus(status).isAppFreeModeEnabled != viewModel.isAppFreeModeEnabledLD.value) {
                    viewModel.isAppFreeModeEnabledLD.value = DeviceStatus(status).isAppFreeModeEnabled
                }
            }
        })
    }

}
