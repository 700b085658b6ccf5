/*
 * Exercises the device information screen against the host's device and backend. open signs in,
 * sets up the activity and polls until three loads have landed: the device text, a non-empty
 * buzzer level list and the audible indication time. It then draws the window once. The tests
 * drive buzzer, beep, firmware check, firmware update and reset through the UI, then read back the
 * device's recorded commands, the backend account and local storage. close tears down any
 * controller a test leaves open, which is why a test that destroys the activity itself also sets
 * the controller to null.
 */
package com.pelredor.myoliftqt.ui.settings.device_info

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.data.db.tbl.SessionDetail
import com.pelredor.myoliftqt.service.CommandCMD0
import com.pelredor.myoliftqt.service.dfu.MyDfuService
import com.pelredor.myoliftqt.ui.main.MainActivity
import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession
import com.pelredor.myoliftqt.ui.user.all
import com.pelredor.myoliftqt.ui.user.texts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import no.nordicsemi.android.dfu.DfuBaseService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DeviceInfoActivityTest {
    @get:Rule val host = AppHost()
    /**
     * Kept so close can pause, stop and destroy the activity after each test; null means there is
     * nothing left to tear down.
     */
    private var controller: ActivityController<DeviceInfoActivity>? = null
    /**
     * Throws if read before open has built the controller.
     */
    private val activity get() = controller!!.get()

    @After
    fun close() {
        // The ?. chain does nothing when the test has already destroyed the activity and cleared
        // the controller.
        controller?.pause()?.stop()?.destroy()
    }

    private fun open(): DeviceInfoActivity {
        host.signIn()
        controller = Robolectric.buildActivity(DeviceInfoActivity::class.java).setup()
        // Settled: the device information, the status (buzzer list) and the audible time (CMD1) read.
        host.until {
            // Idling inside the check lets pending work proceed before each poll reads the
            // conditions again.
            host.idle(1)
            "Pelredor" in texts(activity.window.decorView) && activity.buzzerLevelList.isNotEmpty() &&
                activity.viewModel.audibleIndicationTimeLD.value != null
        }
        activity.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) } // as the phone shows it
        return activity
    }

    /**
     * Walks the views depth first and returns the first TextView whose whole text equals text, or
     * null; callers turn null into a failure through !!.
     */
    private fun viewWithText(v: View, text: String): View? = v.all().firstOrNull { (it as? TextView)?.text?.toString() == text }

    @Test
    fun showsTheDeviceAndSavesBuzzerAndBeepToIt() {
        open()
        // The percentage text is polled on its own, since open does not wait for it.
        host.until { host.idle(1); texts(activity.window.decorView).contains("85%") }
        assertTrue(texts(activity.window.decorView).containsAll(listOf("5.2.2.1", host.device.macAddress)))
        activity.findViewById<View>(R.id.buzzer_level_holder).performClick()
        val rv = activity.findViewById<RecyclerView>(R.id.buzzer_level_rv)
        host.until { host.idle(1); rv.findViewHolderForAdapterPosition(0) != null }
        // Row 0 of the buzzer list sets level 0; the device must then hold level 0 and have
        // received SAVE_CONFIG_DATA.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.profileListRelativeLayout).performClick() // mute
        host.until { host.idle(1); host.device.buzzerLevel == 0 && CommandCMD0.SAVE_CONFIG_DATA in host.device.commands }
        val beep = activity.findViewById<TextView>(R.id.beep_toggle_btn)
        // Beep starts off, so one tap must turn audible indication on in both the device and the
        // button text.
        assertEquals(activity.getString(R.string.beep_off), beep.text.toString())
        beep.performClick()
        host.until { host.idle(1); host.device.audibleIndication }
        assertEquals(activity.getString(R.string.beep_on), beep.text.toString())
        viewWithText(activity.window.decorView, "Check firmware updates")!!.performClick()
        host.until { host.idle(1); ShadowToast.getTextOfLatestToast() == activity.getString(R.string.no_firmware_updates_message) }
        // Pausing and stopping without destroying shows the screen saves the config on the way
        // out: the last command the device receives must be SAVE_CONFIG_DATA.
        controller!!.pause().stop()
        host.until { host.idle(1); host.device.commands.last() == CommandCMD0.SAVE_CONFIG_DATA }
        // Destroyed here and cleared, so close does not tear the activity down a second time.
        controller!!.destroy()
        controller = null
    }

    @Test
    fun firmwareUpdateWaitsForTheChargerThenDownloadsTheNextVersionAndStartsTheDfuService() {
        host.device.setRevision("5.1.0.1")
        open()
        viewWithText(activity.window.decorView, "Check firmware updates")!!.performClick()
        // While the device is not charging, the update stops at a dialog asking for the charger.
        host.until { host.idle(1); ShadowDialog.getLatestDialog()?.isShowing == true }
        val plugIn = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.firmware_update_charger_plugged_in_message), plugIn.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Charging is switched on before the retry, so the retry passes the charger check.
        host.device.charging = true
        plugIn.getButton(DialogInterface.BUTTON_POSITIVE).performClick() // retry
        var dfu: Intent? = null
        host.until {
            host.idle(1)
            // Drains the started services in order and keeps the first one aimed at MyDfuService;
            // any other service started meanwhile is consumed and dropped.
            dfu = generateSequence { shadowOf(activity).nextStartedService }.firstOrNull { it.component?.className == MyDfuService::class.java.name }
            dfu != null
        }
        // The DFU service receives the device's MAC address and the path of the downloaded zip as
        // extras.
        assertEquals(host.device.macAddress, dfu!!.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS))
        val zip = File(dfu!!.getStringExtra(DfuBaseService.EXTRA_FILE_PATH)!!)
        assertEquals("5.1.0.2.zip", zip.name) // the first of the two newer versions: it needs DFU first
        // A non-empty file shows the zip was actually written to that path.
        assertTrue(zip.length() > 0)
    }

    @Test
    fun resetJourneyClearsTheBackendTheDeviceLockAndLocalDataAndGoesHome() {
        // The repository is reached through the application object so rows can be stored before
        // the screen opens.
        val repository = (host.app as AppApplication).repository
        // Counts sessions plus session details, run blocking on the IO dispatcher so the test
        // waits for the database result.
        val stored = { runBlocking(Dispatchers.IO) { repository.getSessionCount() + repository.getSessionDetailCount() } }
        val session = Session().apply { sessionId = 1; sessionLogId = 1001; sessionType = CustomSession.SessionType.PREDEFINE }
        // One session and one detail make the count 2, so the later count of 0 shows both tables
        // were emptied.
        runBlocking(Dispatchers.IO) { repository.insertMySessions(listOf(session), listOf(SessionDetail().apply { sessionId = 1 })) }
        assertEquals(2L, stored())
        open()
        host.until { host.idle(1); "85%" in texts(activity.window.decorView) }
        viewWithText(activity.window.decorView, "Reset treatments")!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Reset ends by requesting MainActivity; the device unlock and the backend state are then
        // waited for and checked separately.
        host.until { host.idle(1); shadowOf(activity).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        host.until { host.idle(1); CommandCMD0.UNLOCK_LONG_PRESS in host.device.commands }
        val account = host.backend.account("ann@example.com")!!
        assertTrue(!account.assessmentComplete && account.plan.isEmpty())
        // The default is true, so the check only passes when the flag has been written as false,
        // not when it is missing.
        assertTrue(!AppSharedPreferences(activity).getBooleanValue(AppSharedPreferences.IS_ASSESSMENT_COMPLETE, true))
        assertEquals(0L, stored())
    }
}
