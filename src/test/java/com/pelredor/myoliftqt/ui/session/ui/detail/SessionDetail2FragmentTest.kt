/*
 * Runs a full treatment in SessionActivity against host.device and checks the commands and states
 * the app drives the device through. openSession builds the activity, taps the first plan row's
 * play button and returns the detail fragment once navigation reaches it. run then lets
 * main-looper time pass until a condition holds, so the device's notifications arrive between
 * checks. The first test follows a session through segment setup, start, pause, resume, intensity
 * changes, both timed steps and the stop, then checks the saved session and the treatment the
 * backend records. The second checks that a device of another revision gets a warning and is never
 * started.
 */
package com.pelredor.myoliftqt.ui.session.ui.detail

import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.service.CMD1code
import com.pelredor.myoliftqt.service.CommandCMD0
import com.pelredor.myoliftqt.ui.session.SessionActivity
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import standin.device.DeviceStandIn.State

@RunWith(RobolectricTestRunner::class)
class SessionDetail2FragmentTest {
    @get:Rule val host = AppHost()
    private var controller: ActivityController<SessionActivity>? = null
    /**
     * activity and destination are getters over the controller, so reading them before openSession
     * fails with a null error.
     */
    private val activity get() = controller!!.get()
    private val destination get() = activity.findNavController(R.id.nav_host_fragment_activity_session).currentDestination?.id

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
    }

    /** Opens the plan's first session (Full Face Lift: a video step, then lift and stretch) from SessionActivity's list. */
    private fun openSession(): SessionDetail2Fragment {
        controller = Robolectric.buildActivity(SessionActivity::class.java).setup()
        val rv = activity.findViewById<RecyclerView>(R.id.rv_sessions)
        // The list fills asynchronously, so the first row's view holder is awaited before it is
        // clicked.
        host.until { rv.findViewHolderForAdapterPosition(0) != null }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_play).performClick()
        host.until { destination == R.id.sessionDetail2Fragment }
        host.idle()
        // The nav host's child fragment manager holds the destination's fragment, and the last one
        // added is the detail screen just navigated to.
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_session)!!
            .childFragmentManager.fragments.last() as SessionDetail2Fragment
    }

    /** Lets main-looper time pass a second at a time, the device's notifications coming back in between. */
    private fun run(done: () -> Boolean) = host.until { host.idle(1); done() }

    /**
     * Gives the most recent alert that is still showing, or null; dialogs that were shown and then
     * dismissed are skipped.
     */
    private fun alert() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }

    @Test
    fun treatmentRunsThroughItsStepsAndIsSavedAndSent() {
        val email = host.signIn().email
        val beep = Uri.parse("android.resource://${host.app.packageName}/${R.raw.reptes_meter}")
        // Registers media info for the beep resource with ShadowMediaPlayer, giving a MediaPlayer
        // set to that source a 200 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(host.app, beep), ShadowMediaPlayer.MediaInfo(200, 0))
        val device = host.device
        device.leadWiresAttached = true
        val f = openSession()
        // Segment parameters are sent when the session opens, before any step is started.
        run { CMD1code.SET_SEGMENT_PARAMETERS in device.commands }
        // Compares the device's segment count, first segment time, and low and high intensity as
        // one string, so a mismatch shows all four at once.
        assertEquals("1 7200 60 100", "${device.segmentCount} ${device.segmentTimes[0]} ${device.lowIntensity} ${device.highIntensity}")

        f.binding.ivNext.performClick() // past the video step to the lift
        run { device.state == State.RUNNING }
        assertEquals(f.viewModel.seedNumber, device.seed) // START_TREATMENT carries the seed in bits 16 and up
        // Each button's effect on the device state is awaited before the next button is pressed,
        // so the commands reach the device in order.
        f.binding.ivPause.performClick()
        run { device.state == State.PAUSED }
        f.binding.ivResume.performClick()
        run { device.state == State.RUNNING }
        f.binding.tvHigh.performClick()
        run { device.intensityLevel == 1 }
        f.binding.tvLow.performClick()
        run { device.intensityLevel == 0 }

        run { f.viewModel.currentStep.value == 3 } // the lift's 300 s run out: on to the stretch
        assertEquals(0, device.mode)
        // The progress indicator must have reached at least 299 of the lift's 300 s before the
        // step changed.
        assertTrue(activity.findViewById<CircularProgressIndicator>(R.id.progress_bar).progress >= 299)
        run { destination == R.id.postAssessmentFragment } // the stretch's 120 s too: finished
        assertEquals(State.IDLE, device.state)
        assertTrue(device.commands.containsAll(listOf(CommandCMD0.STOP_TREATMENT, CommandCMD0.UNLOCK_LONG_PRESS)))
        val repository = (host.app as AppApplication).repository
        // The repository write happens off the main thread, so the session's status is polled
        // until it reads Saved.
        host.until { runBlocking(Dispatchers.IO) { repository.getSession(1) }?.status == "Saved" }

        // Skipping the review sends the treatment to the backend, which is then polled for it.
        activity.findViewById<View>(R.id.btn_skip).performClick()
        host.until { host.backend.account(email)!!.treatments.isNotEmpty() }
        assertTrue(host.backend.account(email)!!.treatments[0]["spentTime"].asLong in 410..425) // the 300 s lift and 120 s stretch
    }

    @Test
    fun deviceOfAnotherGenerationGetsTheWarning() {
        host.signIn()
        // A revision the app does not match against the session brings up the warning dialog.
        host.device.setRevision("4.1.1.1")
        openSession()
        host.until { host.idle(1); alert() != null }
        val dialog = alert()!!
        assertEquals(activity.getString(R.string.warning_version_not_matched), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button leaves the session and navigates back to the plan.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        host.until { destination == R.id.navigation_my_plan }
        // START_TREATMENT must never have reached the device.
        assertTrue(CommandCMD0.START_TREATMENT !in host.device.commands)
    }
}
