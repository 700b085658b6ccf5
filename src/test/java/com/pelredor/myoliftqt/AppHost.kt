package com.pelredor.myoliftqt

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.pelredor.myoliftqt.service.MyDeviceBleService
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.Backend
import standin.device.DeviceStandIn
import java.time.Duration

/**
 * The host's part, for the tests and the start command: the backend and device stand-ins, and
 * the bound Bluetooth service, which Robolectric doesn't create on bindService by itself.
 */
class AppHost : ExternalResource() {
    lateinit var backend: Backend
    lateinit var device: DeviceStandIn
    val app: Application get() = RuntimeEnvironment.getApplication()

    override fun before() {
        backend = Backend.start()
        device = DeviceStandIn.install(app)
        val service = Robolectric.buildService(MyDeviceBleService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MyDeviceBleService::class.java), service.onBind(Intent()))
    }

    override fun after() = backend.shutdown()

    /** Runs the main looper's tasks due within [seconds]. */
    fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Lets the main looper and the app's background calls run until [done], for at most 10 s. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
