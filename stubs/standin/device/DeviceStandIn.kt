// Stand-in for the microcurrent device the app drives over Bluetooth LE (not served here): advertises, takes the GATT connection through Robolectric's Bluetooth shadows and answers the app's protocol from its own state.
package standin.device

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.pelredor.myoliftqt.Utils.Utility
import com.pelredor.myoliftqt.service.CMD1code
import com.pelredor.myoliftqt.service.CMD1type
import com.pelredor.myoliftqt.service.CommandCMD0
import com.pelredor.myoliftqt.service.DeviceProtocol
import com.pelredor.myoliftqt.service.getCMD1Response
import com.pelredor.myoliftqt.service.setCMD1data
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowPausedMessageQueue
import java.time.Duration
import java.util.Collections
import java.util.UUID

/**
 * One device. Its advertisement waits in the BluetoothLeScanner shadow; connectGatt on its
 * BluetoothDevice hands the GATT to [attach], which puts itself between the shadow and the app's
 * callback to see the writes. Elapsed time runs on the main looper's clock while running.
 */
class DeviceStandIn private constructor(val macAddress: String) {

    enum class State(val code: Long) { IDLE(1), RUNNING(2), PAUSED(3) }

    var state = State.IDLE; private set
    var segmentCount = 0; private set
    val segmentModes = IntArray(16)
    val segmentTimes = LongArray(16)
    var intensityLevel = 0; private set
    var lowIntensity = 0; private set
    var highIntensity = 0; private set
    var seed = 0L; private set
    /** The waveform running now (0 stretch/erase, 1 lift/educate), status bit 20. */
    var mode = 0; private set
    var buzzerLevel = 2; private set
    var nldEnabled = true; private set
    var buzzerEnabled = true; private set
    var vmotorEnabled = false; private set
    var audibleIndication = false; private set
    var audibleSeconds = 10; private set
    var appFreeMode = false; private set
    var elapsed = 0L; private set
    /** CMD0 and CMD1 commands in the order they came, by their protocol names. */
    val commands: MutableList<Enum<*>> = Collections.synchronizedList(ArrayList())

    var battery = 85; set(v) { field = v; publish() }
    var charging = false; set(v) { field = v; publish() }
    var nldDetected = false; set(v) { field = v; publish() }
    var leadWiresAttached = false; set(v) { field = v; publish() }
    var manufacturer = "Pelredor"; set(v) { field = v; publish() }
    /** "major.minor.x.y": the major number is the hardware generation. */
    var revisionNumber = "5.2.2.1"; private set
    var revisionName = "Pelredor-QT-Base"; private set

    fun setRevision(number: String, name: String = revisionName) {
        revisionNumber = number
        revisionName = name
        publish()
    }

    val status: Long
        @Synchronized get() = (if (charging) 8L else state.code) or bit(nldEnabled, 0x100) or
            bit(buzzerEnabled, 0x200) or bit(vmotorEnabled, 0x400) or (buzzerLevel.toLong() shl 12) or
            bit(appFreeMode, 0x4000) or bit(audibleIndication, 0x8000) or bit(nldDetected, 0x10000) or
            bit(leadWiresAttached, 0x20000) or bit(intensityLevel == 1, 0x40000) or
            bit(battery < LOW_BATTERY, 0x80000) or (mode.toLong() shl 20)

    private fun bit(on: Boolean, mask: Long) = if (on) mask else 0L

    /** Lets [seconds] of main looper time pass: the device ticks, and so does the app's UI. */
    fun tick(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun characteristic(uuid: String, properties: Int) =
        BluetoothGattCharacteristic(UUID.fromString(uuid), properties, READ_WRITE).apply {
            if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0)
                addDescriptor(BluetoothGattDescriptor(CCC, READ_WRITE))
        }

    private fun service(uuid: String, vararg characteristics: BluetoothGattCharacteristic) =
        BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            characteristics.forEach { addCharacteristic(it) }
        }

    private val read = BluetoothGattCharacteristic.PROPERTY_READ
    private val batteryLevel = characteristic(DeviceProtocol.BATTERY_LEVEL, read)
    private val manufacturerName = characteristic(DeviceProtocol.MANUFACTURER_NAME, read)
    private val revisionNo = characteristic(DeviceProtocol.FIRMWARE_REVISION_NUMBER, read)
    private val revisionNm = characteristic(DeviceProtocol.FIRMWARE_REVISION_NAME, read)
    private val cmd0 = characteristic(DeviceProtocol.CMD0, read or BluetoothGattCharacteristic.PROPERTY_WRITE)
    private val cmd1 = characteristic(DeviceProtocol.CMD1, read or BluetoothGattCharacteristic.PROPERTY_WRITE)
    private val statusChar = characteristic(DeviceProtocol.STATUS, read or BluetoothGattCharacteristic.PROPERTY_NOTIFY)
    private val elapsedChar = characteristic(DeviceProtocol.ELAPSED_TT, read or BluetoothGattCharacteristic.PROPERTY_NOTIFY)
    private val services = listOf(
        service(DeviceProtocol.BATTERY_SERVICE, batteryLevel),
        service(DeviceProtocol.DEVICE_INFO, manufacturerName, revisionNo, revisionNm),
        service(VENDOR_SERVICE, cmd0, cmd1, statusChar, elapsedChar),
    )

    private var link: Link? = null
    private val notifying = Collections.synchronizedSet(HashSet<BluetoothGattCharacteristic>())
    private var notifiedStatus: Long? = null
    private var notifiedElapsed: Long? = null
    private val handler = Handler(Looper.getMainLooper())
    private val second = object : Runnable {
        override fun run() {
            synchronized(this@DeviceStandIn) {
                if (state != State.RUNNING) return
                elapsed++
                var end = 0L
                for (i in 0 until segmentCount) {
                    end += segmentTimes[i]
                    if (elapsed == end && i + 1 < segmentCount) mode = segmentModes[i + 1]
                }
                if (segmentCount > 0 && elapsed >= end) {
                    state = State.IDLE
                    seed = 0
                } else {
                    handler.postDelayed(this, 1000)
                }
                publish()
            }
        }
    }

    /** While STATUS notifications are on, the status is sent every second, changed or not. */
    private val heartbeat = object : Runnable {
        override fun run() {
            synchronized(this@DeviceStandIn) { notify(statusChar) }
            handler.postDelayed(this, 1000)
        }
    }

    init {
        cmd0.value = Utility.longToBytes(0)
        cmd1.value = Utility.longToBytes(0)
        publish()
    }

    private fun advertise(adapter: BluetoothAdapter) {
        val device = adapter.getRemoteDevice(macAddress)
        shadowOf(device).setName(DeviceProtocol.DEVICE_NAME)
        shadowOf(device).setGattConnectionInterceptor { attach(it) }
        val name = DeviceProtocol.DEVICE_NAME.toByteArray()
        // AD structures: flags (LE general discoverable, no BR/EDR), then the complete local name
        val record = ScanRecord.parseFromBytes(byteArrayOf(2, 1, 6, (name.size + 1).toByte(), 9) + name)
        shadowOf(adapter.bluetoothLeScanner)
            .addScanResult(ScanResult(device, record, -50, SystemClock.elapsedRealtimeNanos()))
    }

    private fun attach(gatt: BluetoothGatt) {
        val shadow = shadowOf(gatt)
        val app = shadow.gattCallback
        val link = Link(gatt, app)
        synchronized(this) {
            this.link = link
            notifying.clear()
        }
        shadow.gattCallback = link
        services.forEach { shadow.addDiscoverableService(it) }
        shadow.allowCharacteristicNotification(statusChar)
        shadow.allowCharacteristicNotification(elapsedChar)
        shadow.notifyConnection(macAddress)
    }

    /** Sets every readable value from the state and notifies STATUS and ELAPSED_TT when they change. */
    @Synchronized
    private fun publish() {
        batteryLevel.value = byteArrayOf(battery.toByte())
        manufacturerName.value = manufacturer.toByteArray()
        revisionNo.value = revisionNumber.toByteArray()
        revisionNm.value = revisionName.toByteArray()
        statusChar.value = Utility.longToBytes(status)
        elapsedChar.value = Utility.longToBytes(elapsed)
        if (status != notifiedStatus) notifiedStatus = status.also { notify(statusChar) }
        if (elapsed != notifiedElapsed) notifiedElapsed = elapsed.also { notify(elapsedChar) }
    }

    private fun notify(c: BluetoothGattCharacteristic) {
        val link = link ?: return
        // Notifications reach the app's callback on whatever thread changed the state here, often
        // the main looper, whereas Android delivers GATT callbacks on a binder thread unless
        // connectGatt was given a Handler.
        if (c in notifying) link.app.onCharacteristicChanged(link.gatt, c, c.value)
    }

    @Synchronized
    private fun written(c: BluetoothGattCharacteristic) {
        val value = c.value.foldIndexed(0L) { i, v, b -> v or ((b.toLong() and 0xFF) shl (8 * i)) }
        if (c == cmd0) command(value) else if (c == cmd1) request(value)
        publish()
    }

    private fun command(value: Long) {
        val command = CommandCMD0.values().firstOrNull { it.value == value and 0xFFFF } ?: return
        commands.add(command)
        when (command) {
            CommandCMD0.START_TREATMENT -> {
                seed = value ushr 16
                elapsed = 0
                if (segmentCount > 0) mode = segmentModes[0]
                state = State.RUNNING
                handler.removeCallbacks(second)
                handler.postDelayed(second, 1000)
            }
            CommandCMD0.STOP_TREATMENT -> {
                state = State.IDLE
                seed = 0
                handler.removeCallbacks(second)
            }
            CommandCMD0.PAUSE_TREATMENT -> if (state == State.RUNNING) {
                state = State.PAUSED
                handler.removeCallbacks(second)
            }
            CommandCMD0.RESUME_TREATMENT -> if (state == State.PAUSED) {
                state = State.RUNNING
                handler.postDelayed(second, 1000)
            }
            CommandCMD0.SET_INTENSITY_LOW -> intensityLevel = 0
            CommandCMD0.SET_INTENSITY_HIGH -> intensityLevel = 1
            CommandCMD0.SET_MODE_ERASE -> mode = 0
            CommandCMD0.SET_MODE_EDUCATE -> mode = 1
            CommandCMD0.ENABLE_NLD -> nldEnabled = true
            CommandCMD0.DISABLE_NLD -> nldEnabled = false
            CommandCMD0.ENABLE_BUZZER -> buzzerEnabled = true
            CommandCMD0.DISABLE_BUZZER -> buzzerEnabled = false
            CommandCMD0.ENABLE_VMOTOR -> vmotorEnabled = true
            CommandCMD0.DISABLE_VMOTOR -> vmotorEnabled = false
            CommandCMD0.SET_BUZZER_LEVEL_MUTE -> buzzerLevel = 0
            CommandCMD0.SET_BUZZER_LEVEL_LOW -> buzzerLevel = 1
            CommandCMD0.SET_BUZZER_LEVEL_MID -> buzzerLevel = 2
            CommandCMD0.SET_BUZZER_LEVEL_HIGH -> buzzerLevel = 3
            CommandCMD0.ENABLE_APP_FREE_MODE -> appFreeMode = true
            CommandCMD0.DISABLE_APP_FREE_MODE -> appFreeMode = false
            CommandCMD0.ENABLE_AUDIBLE_INDICATION -> audibleIndication = true
            CommandCMD0.DISABLE_AUDIBLE_INDICATION -> audibleIndication = false
            // the long-press unlock and the config save leave no state the app can read
            CommandCMD0.UNLOCK_LONG_PRESS, CommandCMD0.SAVE_CONFIG_DATA -> Unit
        }
    }

    /** A set changes the state; a get leaves its answer, in the request's layout, as CMD1's value. */
    private fun request(value: Long) {
        val request = getCMD1Response(value)
        val code = request.code ?: return
        val data = request.data
        commands.add(code)
        val answer = when (code) {
            CMD1code.SET_NUMBER_OF_SEGMENTS -> { segmentCount = data[0].toInt(); null }
            CMD1code.SET_SEGMENT_PARAMETERS -> {
                segmentModes[data[0].toInt()] = data[1].toInt()
                segmentTimes[data[0].toInt()] = data[2]
                null
            }
            CMD1code.SET_INTENSITY_VALUE -> {
                intensityLevel = data[0].toInt()
                lowIntensity = data[1].toInt()
                highIntensity = data[2].toInt()
                null
            }
            CMD1code.SET_SEED_NUMBER -> { seed = data[0]; null }
            CMD1code.SET_AUDIBLE_INDICATION_IN_SECONDS -> { audibleSeconds = data[0].toInt(); null }
            CMD1code.GET_NUMBER_OF_SEGMENTS -> CMD1type.SetSegmentNumber(segmentCount, code.value)
            CMD1code.GET_SEGMENT_PARAMETERS -> data[0].toInt().let {
                CMD1type.SetSegmentParameters(it, segmentModes[it], segmentTimes[it], code.value)
            }
            CMD1code.GET_INTENSITY_VALUE ->
                CMD1type.SetIntensityValue(intensityLevel, lowIntensity, highIntensity, code.value)
            CMD1code.GET_SEED_NUMBER -> CMD1type.SetSeedNumber(seed, code.value)
            CMD1code.GET_AUDIBLE_INDICATION_IN_SECONDS -> CMD1type.SetAudibleIndicationValue(audibleSeconds, code.value)
            else -> null
        }
        if (answer != null) cmd1.value = setCMD1data(answer)
    }

    /**
     * Sits between the GATT shadow and the app's callback: passes everything on, and acts on writes.
     * The shadow answers a read at once; a radio answers only after a connection interval, in
     * which the app's main thread has run what the last answer queued, so a read waits for that.
     */
    private inner class Link(val gatt: BluetoothGatt, val app: BluetoothGattCallback) : BluetoothGattCallback() {
        private fun radio() {
            val main = Shadow.extract<ShadowPausedMessageQueue>(Looper.getMainLooper().queue)
            val end = System.currentTimeMillis() + MAIN_THREAD_WAIT_MS
            while (Looper.myLooper() != Looper.getMainLooper() && !main.isIdle && System.currentTimeMillis() < end) Thread.sleep(5)
        }

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState != BluetoothGatt.STATE_CONNECTED) {
                notifying.clear()
                handler.removeCallbacks(heartbeat)
            }
            app.onConnectionStateChange(gatt, status, newState)
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

        override fun onCharacteristicRead(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, value: ByteArray, status: Int) {
            radio()
            app.onCharacteristicRead(gatt, c, value, status)
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            app.onCharacteristicWrite(gatt, c, status)
            written(c)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) {
            if (d.value.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) notifying.add(d.characteristic)
            else notifying.remove(d.characteristic)
            handler.removeCallbacks(heartbeat)
            if (statusChar in notifying) handler.postDelayed(heartbeat, 1000)
            app.onDescriptorWrite(gatt, d, status)
        }

        override fun onDescriptorRead(gatt: BluetoothGatt, d: BluetoothGattDescriptor, status: Int, value: ByteArray) =
            app.onDescriptorRead(gatt, d, status, value)

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)
    }

    companion object {
        const val MAC_ADDRESS = "C0:DE:5A:00:00:01"
        /** The code names no vendor service; the app finds its characteristics by their own UUIDs. */
        const val VENDOR_SERVICE = "57170000-09fb-11ea-8d71-362b9e155667"
        private val CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        private const val READ_WRITE = BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE
        private const val LOW_BATTERY = 15
        private const val MAIN_THREAD_WAIT_MS = 500L

        /**
         * Switches Bluetooth and location on, gives the phone Bluetooth LE, grants the scan and
         * connect permissions RxAndroidBle checks, and puts a device in range. Call once, after
         * the application is created.
         */
        fun install(application: Application, macAddress: String = MAC_ADDRESS): DeviceStandIn {
            shadowOf(application).grantPermissions(
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            )
            shadowOf(application.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
            shadowOf(application.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
            @Suppress("DEPRECATION") val adapter = BluetoothAdapter.getDefaultAdapter()
            shadowOf(adapter).setEnabled(true)
            return DeviceStandIn(macAddress).also { it.advertise(adapter) }
        }
    }
}
