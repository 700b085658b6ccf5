package com.pelredor.myoliftqt

import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.data.db.AppRoomDatabase
import com.pelredor.myoliftqt.service.MyDeviceBleService
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.backend.Account
import standin.backend.Backend
import standin.device.DeviceStandIn
import java.io.File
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
        ShadowApplication.setProcessName(app.applicationInfo.processName) // as on a phone; WorkManager schedules only there
        // The phone's network is validated, as WorkManager's network constraint asks.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // WorkManager, which androidx.startup's provider sets up on a phone: a fresh one for each test's app.
        val work = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, work, WorkManagerTaskExecutor(work.taskExecutor), true))
        Glide.tearDown() // Glide is a process-wide singleton: a fresh one for this test's app and cache folder
        // So is the Room database: a fresh one in this test's data folder, as a new process opens.
        AppRoomDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        forgetSnackbars() // and material's snackbar queue
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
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
            if (assessed) putStringValue(ApiRepository.KEY_PELREDOR_DEVICE_VERSION, device.revisionNumber.substringBefore('.'))
        }
        return account
    }

    /**
     * Makes [account] paid (the test-only setter) for the phone's device, as registered by an earlier
     * connection: the hardware tag it reported decides what the subscription type grants.
     */
    fun paid(account: Account) = account.apply {
        subscriptionType = "SUBSCRIBED"
        this.device = JsonObject().apply { addProperty("hardwareTag", this@AppHost.device.revisionName) }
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

    /**
     * Drops material's process-wide snackbar queue, so the next snackbar shows at once. Otherwise it
     * waits for the last one's exit animation, or not, as the GC has kept that one's weak reference.
     */
    fun forgetSnackbars() = Class.forName("com.google.android.material.snackbar.SnackbarManager")
        .getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)

    /** The text of the snackbar shown last under [root] (e.g. an activity's window.decorView), or null. */
    fun snackbar(root: View): String? = if (root is ViewGroup)
        (root.childCount - 1 downTo 0).firstNotNullOfOrNull { snackbar(root.getChildAt(it)) }
    else (root as? TextView)?.takeIf { it.id == R.id.snackbar_text }?.text?.toString()
}

/**
 * The phone's media store. Robolectric's own fake refuses a video inserted into Downloads (it files
 * it under Video, whose folders are DCIM, Movies and Pictures), which a phone takes. This one keeps
 * each inserted row, hands back its uri and keeps the file written to that uri; a query finds nothing.
 */
class MediaStoreStandIn : ContentProvider() {
    private val rows = mutableListOf<ContentValues>()
    private val folder get() = File(context!!.filesDir, "media-store").apply { mkdirs() }

    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        rows += ContentValues(values)
        return ContentUris.withAppendedId(uri, rows.size.toLong())
    }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(folder, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))
    override fun getType(uri: Uri): String? = rows.getOrNull(uri.lastPathSegment!!.toInt() - 1)?.getAsString(MediaStore.MediaColumns.MIME_TYPE)
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
}
