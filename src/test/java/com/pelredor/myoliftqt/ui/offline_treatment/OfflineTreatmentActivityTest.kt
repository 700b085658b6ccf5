/*
 * Drives OfflineTreatmentActivity against the host's simulated device. The test picks an intensity
 * and a waveform, turns app-free mode on, confirms the alerts, and then reopens the screen to turn
 * the mode off. Besides the device's settings and received commands, it checks the stored
 * sessions: turning the mode off clears disableStatus on session 1 and leaves the server-disabled
 * session 2 as it was. Every controller that open() builds is kept, so the @After step can tear
 * down whatever screens are still alive.
 */
package com.pelredor.myoliftqt.ui.offline_treatment

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.data.model.WaveformMode
import com.pelredor.myoliftqt.service.CommandCMD0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OfflineTreatmentActivityTest {
    @get:Rule val host = AppHost()
    /**
     * Holds the controllers in the order open() built them. The test removes the first one itself
     * once that screen has finished, so close() does not destroy it a second time.
     */
    private val controllers = mutableListOf<ActivityController<OfflineTreatmentActivity>>()

    @After
    fun close() = controllers.forEach { it.pause().stop().destroy() }

    /** Opens the screen and waits until it is connected and its toggle offers [toggleText]. */
    private fun open(toggleText: Int): OfflineTreatmentActivity {
        val a = Robolectric.buildActivity(OfflineTreatmentActivity::class.java).also { controllers += it }.setup().get()
        val toggle = a.findViewById<TextView>(R.id.tv_app_free)
        // Connection alone is not enough: the toggle must also be enabled and show the expected
        // label before clicking it means anything.
        host.until { host.idle(1); a.viewModel.isDeviceConnectedLD.value == true && toggle.isEnabled && toggle.text == a.getString(toggleText) }
        return a
    }

    /**
     * Searches the view tree depth-first and clicks the first clickable TextView whose text
     * matches exactly. It returns whether such a view was found, so a missing option fails the
     * assertTrue around the call.
     */
    private fun click(root: View, text: String): Boolean =
        if (root is ViewGroup) (0 until root.childCount).any { click(root.getChildAt(it), text) }
        else ((root as? TextView)?.takeIf { it.isClickable && it.text.toString() == text }?.performClick() != null)

    /** The alert on screen, once the device's answer, which comes back through the main looper, has shown it. */
    private fun alert(): AlertDialog {
        var shown: AlertDialog? = null
        // Takes the latest AlertDialog that is still showing, so an earlier alert that was already
        // dismissed is not returned again.
        host.until { shown = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }; shown != null }
        return shown!!
    }

    @Test
    fun appFreeModeGoesOnWithTheChosenIntensityAndWaveformAndOffAgain() {
        host.signIn()
        val device = host.device
        // The stored row of the screen's fixed session 1, and a session the server has disabled.
        val repository = (host.app as AppApplication).repository
        // Session 2 starts out disabled, so the last assertion can show that only session 1 is
        // changed.
        runBlocking { repository.insertSessions(listOf(1L, 2L).map { id -> Session().apply { sessionId = id; sessionName = "Session $id"; disableStatus = id == 2L } }) }
        // Reads disableStatus for both sessions off the main thread; a missing row yields null.
        fun disabled() = runBlocking(Dispatchers.IO) { listOf(1L, 2L).map { repository.getSession(it)?.disableStatus } }
        var a = open(R.string.app_free_mode_btn_enable)
        assertTrue(click(a.window.decorView, a.getString(R.string.high)))
        assertTrue(click(a.window.decorView, a.getString(R.string.waveform_mode_lift)))
        a.findViewById<View>(R.id.tv_app_free).performClick()
        alert().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        host.until { host.idle(1); device.appFreeMode }
        // Joining the four values into one string shows all of them in a single failure message.
        assertEquals("1 1 70 120", "${device.segmentCount} ${device.intensityLevel} ${device.lowIntensity} ${device.highIntensity}") // high chosen
        assertEquals("${WaveformMode.LIFT.value} 900", "${device.segmentModes[0]} ${device.segmentTimes[0]}") // one segment runs the whole 15 minutes
        host.idle(1)
        alert().getButton(DialogInterface.BUTTON_NEUTRAL).performClick() // "enabled": the screen closes
        host.idle()
        assertTrue(a.isFinishing)
        // Removing the controller from the list also keeps close() from destroying it again.
        controllers.removeAt(0).pause().stop().destroy() // as the system does with a finished screen

        a = open(R.string.app_free_mode_btn_disable)
        a.findViewById<View>(R.id.tv_app_free).performClick()
        host.until { host.idle(1); !device.appFreeMode }
        host.idle(1)
        assertEquals(a.getString(R.string.disabled_app_free_mode), alert().findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(CommandCMD0.DISABLE_APP_FREE_MODE in device.commands)
        // The stored row changes asynchronously, so the test waits for session 1 before comparing
        // both sessions.
        host.until { disabled()[0] == false }
        assertEquals(listOf(false, true), disabled()) // only the session app-free mode marked comes back
    }
}
