/*
 * Bound service through which clients connect to the device via the app's RxBleClient, then read,
 * write or subscribe to its characteristics. Clients bind, take the service from LocalBinder, call
 * the connect method, and wait for STATE_CONNECTED on the connection state LiveData. Until then
 * connection is null, and reads and notifications do nothing. Each read posts its decoded value to
 * a LiveData for that characteristic, writes answer through a callback, and disposeOnPause, also
 * run from onDestroy, tears everything down.
 */
package com.pelredor.myoliftqt.service

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelredor.myoliftqt.AppApplication
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanSettings

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Bound service that holds the one BLE connection to the device. Every read and notification is
 * posted to its own LiveData; numeric values arrive as unsigned little-endian words, the inverse of
 * Utility.longToBytes.
 */
class MyDeviceBleService : Service() {

    /**
     * Returned by onBind so clients in the same process can call this service's methods directly.
     */
    inner class LocalBinder : Binder() {
        val service: MyDeviceBleService
            get() = this@MyDeviceBleService
    }

    private val TAG = MyDeviceBleService::class.java.simpleName
    private val binder = LocalBinder()
    /**
     * Lazy so the executor is looked up only after the service context is attached; write
     * callbacks run on it.
     */
    private val mainThread by lazy { Schedulers.from(ContextCompat.getMainExecutor(this)) }

    private var bleDevice: RxBleDevice? = null
    private var connection: RxBleConnection? = null
    private var scanDisposable: Disposable? = null
    private var connectionDisposable: Disposable? = null
    private var statusNotification: Disposable? = null
    private var elapsedTTNotification: Disposable? = null
    /**
     * Holds the one-shot reads and writes; clear disposes them while leaving the container usable
     * for later operations.
     */
    private val operations = CompositeDisposable()

    private val connectionStateLD = MutableLiveData<BleConnectionState>()
    private val readStatusLD = MutableLiveData<Long>()
    private val notifyStatusLD = MutableLiveData<Long>()
    private val readCMD1LD = MutableLiveData<Long>()
    private val readElapsedTTLD = MutableLiveData<Long>()
    private val notifyElapsedTTLD = MutableLiveData<Long>()
    private val batteryLevelLD = MutableLiveData<Int>()
    private val manufacturerNameLD = MutableLiveData<String>()
    private val revisionNumberLD = MutableLiveData<String>()
    private val revisionNameLD = MutableLiveData<String>()

    override fun onBind(intent: Intent): IBinder = binder

    override fun onDestroy() {
        disposeOnPause()
        super.onDestroy()
    }

    /**
     * Connects to macAddress, or with null scans for the first device advertising DEVICE_NAME.
     * A device already connected reports DEVICE_CONNECTED instead of connecting again.
     */
    fun connectToPelredorDevice(macAddress: String?) {
        // Both checks are needed, because the error branch of connect nulls the connection, and
        // then a new connection attempt proceeds.
        if (bleDevice?.isConnected == true && connection != null) {
            connectionStateLD.postValue(BleConnectionState.DEVICE_CONNECTED)
            return
        }
        // Cancels a scan that is still running so two scans cannot both call connect.
        scanDisposable?.dispose()
        if (macAddress != null) {
            // An invalid address is reported through the state LiveData instead of being connected
            // to.
            if (BluetoothAdapter.checkBluetoothAddress(macAddress)) {
                connect(AppApplication.rxBleClient.getBleDevice(macAddress))
            } else {
                connectionStateLD.postValue(BleConnectionState.MAC_ADDRESS_NOT_VALID)
            }
            return
        }
        // firstElement ends the scan at the first device matching the name filter. With no match
        // within SCAN_TIMEOUT_SECONDS (10 s), the timeout error is posted as DEVICES_NOT_FOUND,
        // and any other error as DEVICE_SCAN_FAILED.
        scanDisposable = AppApplication.rxBleClient.scanBleDevices(
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
            ScanFilter.Builder().setDeviceName(DeviceProtocol.DEVICE_NAME).build()
        )
            .firstElement()
            .timeout(SCAN_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .subscribe({ connect(it.bleDevice) }, {
                Log.e(TAG, "scan failed", it)
                connectionStateLD.postValue(
                    if (it is TimeoutException) BleConnectionState.DEVICES_NOT_FOUND
                    else BleConnectionState.DEVICE_SCAN_FAILED
                )
            })
    }

    private fun connect(device: RxBleDevice) {
        bleDevice = device
        // Disposing the old subscription closes its connection before the new attempt starts.
        connectionDisposable?.dispose()
        connectionStateLD.postValue(BleConnectionState.STATE_CONNECTING)
        // autoConnect false makes a direct attempt. The error branch handles both a failed attempt
        // and a later drop, since the observable stays open while the connection lasts.
        connectionDisposable = device.establishConnection(false).subscribe({
            connection = it
            connectionStateLD.postValue(BleConnectionState.STATE_CONNECTED)
        }, {
            Log.e(TAG, "connection lost", it)
            connection = null
            connectionStateLD.postValue(BleConnectionState.STATE_DISCONNECTED)
        })
    }

    fun getDeviceMacAddress(): String? = bleDevice?.macAddress

    fun getBleDeviceConnectionStateLiveData(): LiveData<BleConnectionState> = connectionStateLD

    /**
     * isSuccess runs on the main thread, with false when there is no connection or the write fails.
     */
    fun writeDevice(uuid: UUID, data: ByteArray, isSuccess: (Boolean) -> Unit) {
        // When not connected, isSuccess(false) runs at once on the caller's thread; only the Rx
        // results are moved to the main thread.
        val conn = connection ?: return isSuccess(false)
        operations.add(conn.writeCharacteristic(uuid, data).observeOn(mainThread).subscribe(
            { isSuccess(true) },
            { Log.e(TAG, "write $uuid failed", it); isSuccess(false) }
        ))
    }

    /**
     * then runs only after a successful decode, so a chain of reads stops at its first failure.
     * With no connection, nothing is read and no value or error is posted. postValue allows
     * results to arrive on an Rx thread.
     */
    private fun <T> read(uuid: String, liveData: MutableLiveData<T>, decode: (ByteArray) -> T, then: () -> Unit = {}) {
        val conn = connection ?: return
        operations.add(conn.readCharacteristic(UUID.fromString(uuid)).subscribe(
            { liveData.postValue(decode(it)); then() },
            { Log.e(TAG, "read $uuid failed", it) }
        ))
    }

    /**
     * flatMap unwraps the per-notification Observable that setupNotification emits. Without a
     * connection this returns null, so a later disable finds nothing to dispose.
     */
    private fun notifications(uuid: String, liveData: MutableLiveData<Long>): Disposable? =
        connection?.setupNotification(UUID.fromString(uuid))?.flatMap { it }?.subscribe(
            { liveData.postValue(it.toUnsignedLong()) },
            { Log.e(TAG, "notification $uuid failed", it) }
        )

    fun readDeviceStatus() = read(DeviceProtocol.STATUS, readStatusLD, { it.toUnsignedLong() })

    fun getBleDeviceReadStatusLiveData(): LiveData<Long> = readStatusLD

    fun enableDeviceStatusNotification() {
        // Disposing first keeps at most one status subscription alive.
        statusNotification?.dispose()
        statusNotification = notifications(DeviceProtocol.STATUS, notifyStatusLD)
    }

    fun disableDeviceStatusNotification() {
        // The disposed reference is kept; disposing it again on a later enable does nothing.
        statusNotification?.dispose()
    }

    fun getBleDeviceNotifyStatusLiveData(): LiveData<Long> = notifyStatusLD

    fun readDeviceCMD1() = read(DeviceProtocol.CMD1, readCMD1LD, { it.toUnsignedLong() })

    fun getBleDeviceReadCMD1LiveData(): LiveData<Long> = readCMD1LD

    fun readDeviceElapsedTT() = read(DeviceProtocol.ELAPSED_TT, readElapsedTTLD, { it.toUnsignedLong() })

    fun getBleDeviceReadElapsedTTLiveData(): LiveData<Long> = readElapsedTTLD

    fun enableDeviceElapsedTTNotification() {
        elapsedTTNotification?.dispose()
        elapsedTTNotification = notifications(DeviceProtocol.ELAPSED_TT, notifyElapsedTTLD)
    }

    fun disableDeviceElapsedTTNotification() {
        elapsedTTNotification?.dispose()
    }

    fun getBleDeviceNotifyElapsedTTLiveData(): LiveData<Long> = notifyElapsedTTLD

    /**
     * The decoded word is narrowed to Int for the battery LiveData.
     */
    fun readBatteryLevel() = read(DeviceProtocol.BATTERY_LEVEL, batteryLevelLD, { it.toUnsignedLong().toInt() })

    fun getBleDeviceReadBatteryLevelLiveData(): LiveData<Int> = batteryLevelLD

    /**
     * Reads the whole device information in turn: manufacturer, revision number and name, then the
     * battery level, since callers ask only for the manufacturer and wait for all four.
     */
    fun readManufacturerName() =
        read(DeviceProtocol.MANUFACTURER_NAME, manufacturerNameLD, { String(it) }) {
            // The battery read starts alongside the revision chain rather than after it, so their
            // results may arrive in either order.
            readRevisionNumber()
            readBatteryLevel()
        }

    fun getBleDeviceReadManufacturerNameLiveData(): LiveData<String> = manufacturerNameLD

    /**
     * The revision name has no read of its own; it follows the revision number.
     */
    fun readRevisionNumber() =
        read(DeviceProtocol.FIRMWARE_REVISION_NUMBER, revisionNumberLD, { String(it) }) {
            // Runs only after the revision number was read successfully.
            read(DeviceProtocol.FIRMWARE_REVISION_NAME, revisionNameLD, { String(it) })
        }

    fun getBleDeviceReadRevisionNumberLiveData(): LiveData<String> = revisionNumberLD

    fun getBleDeviceReadRevisionNameLiveData(): LiveData<String> = revisionNameLD

    /**
     * Stops the scan, every pending operation and notification, and drops the connection.
     */
    fun disposeOnPause() {
        scanDisposable?.dispose()
        statusNotification?.dispose()
        elapsedTTNotification?.dispose()
        operations.clear()
        connectionDisposable?.dispose()
        // The disconnected state is posted only when a connection existed, so pausing while
        // already disconnected reports nothing more.
        if (connection != null) {
            connection = null
            connectionStateLD.postValue(BleConnectionState.STATE_DISCONNECTED)
        }
    }

    /**
     * Little-endian: byte i is masked to 0..255, which drops its sign extension, and shifted left
     * by 8*i bits. For example, [0x34, 0x12] gives 0x1234 = 4660. An empty array gives 0.
     */
    private fun ByteArray.toUnsignedLong(): Long =
        foldIndexed(0L) { i, value, byte -> value or ((byte.toLong() and 0xFF) shl (8 * i)) }

    companion object {
        private const val SCAN_TIMEOUT_SECONDS = 10L
    }
}
