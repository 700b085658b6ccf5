package com.pelredor.myoliftqt

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.service.MyDeviceBleService
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.Account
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

    /**
     * A user signed in on the phone as the login screen leaves one: signed up on the backend and,
     * when [assessed], with the assessment done and a device version stored, so the app opens on
     * SessionActivity.
     */
    fun signIn(email: String = "ann@example.com", assessed: Boolean = true): Account {
        val (account, token) = backend.signedUp(email, assessed)
        AppSharedPreferences(app).apply {
            putBooleanValue("is_watched", true)
            putBooleanValue("is_logged_ind", true)
            putStringValue("access_token", token)
            putStringValue("email", account.email)
            putBooleanValue(AppSharedPreferences.IS_ASSESSMENT_COMPLETE, assessed)
            if (assessed) putStringValue(ApiRepository.KEY_PELREDOR_DEVICE_VERSION, device.revisionNumber)
        }
        return account
    }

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
