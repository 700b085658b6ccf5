/*
 * Checks how the session detail screen steps through a session: which tutorial frame each step
 * shows, how NEXT_MANUAL and NEXT_AUTO steps advance, and where restart sends the treatment. steps
 * edits the backend's catalog session before the user signs in, so the app loads the edited steps.
 * openSession reuses one activity controller across calls, attaches the lead wires and taps a
 * row's play button. run and step let the tests wait on the view model's current step and on the
 * device's state.
 */
package com.pelredor.myoliftqt.ui.session.ui.detail

import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.ui.session.SessionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import standin.device.DeviceStandIn.State

@RunWith(RobolectricTestRunner::class)
class SessionStepsTest {
    @get:Rule
    val host = AppHost()

    /**
     * Kept across openSession calls within a test, so a second open comes from the same activity.
     */
    private var controller: ActivityController<SessionActivity>? = null
    private val activity get() = controller!!.get()
    private val destination get() = activity.findNavController(R.id.nav_host_fragment_activity_session).currentDestination?.id

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
    }

    /** Edits the steps of a catalog session before the user gets it. */
    private fun steps(sessionId: Long, edit: (List<JsonObject>) -> Unit) = host.backend.updateSession(sessionId) { s ->
        edit(s["sessionPlanDetailVMList"].asJsonObject["sessionPlanDetailListVMList"].asJsonArray.map { it.asJsonObject })
    }

    /** Opens the plan's [row] from SessionActivity's list, with the device on and its lead wires in. */
    private fun openSession(row: Int = 0): SessionDetail2Fragment {
        host.device.leadWiresAttached = true
        // Built only on the first call; later calls reopen a session from the same screen after it
        // has navigated back.
        if (controller == null) controller = Robolectric.buildActivity(SessionActivity::class.java).setup()
        // A lambda, so the list is looked up again after navigation instead of being held from an
        // earlier layout.
        val rv = { activity.findViewById<RecyclerView>(R.id.rv_sessions) }
        host.until { rv()?.findViewHolderForAdapterPosition(row) != null }
        rv().findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.btn_play).performClick()
        host.until { destination == R.id.sessionDetail2Fragment }
        host.idle()
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_session)!!
            .childFragmentManager.fragments.last() as SessionDetail2Fragment
    }

    /** Lets main-looper time pass a second at a time, the device's notifications coming back in between. */
    private fun run(done: () -> Boolean) = host.until { host.idle(1); done() }

    /**
     * The view model's current step, counted from 1 for the first step.
     */
    private fun step(f: SessionDetail2Fragment) = f.viewModel.currentStep.value

    @Test
    fun stepsShowTheirImageYouTubeOrVideoTutorial() {
        val video = host.backend.url + "media/step13.mp4" // the catalogue's video step
        // Gives the second step a YouTube link so it is shown in the YouTube frame.
        steps(1) { it[1].addProperty("tutorialFile", "https://www.youtube.com/watch?v=lift123") }
        host.signIn()
        val f = openSession()
        val page = f.binding.vpSteps.getChildAt(0)
        // The first step shows its image on its page and keeps the YouTube frame hidden.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.iv_step_session).visibility)
        assertEquals(View.GONE, f.binding.frameYt!!.visibility)

        run { f.binding.ivNext.visibility == View.VISIBLE }
        f.binding.ivNext.performClick()
        // On step 2 the treatment has started, which the wait checks before the frames are read.
        run { step(f) == 2 && host.device.state == State.RUNNING }
        assertEquals(View.VISIBLE, f.binding.frameYt!!.visibility)
        assertEquals(View.GONE, f.binding.frameVideo!!.visibility)

        f.binding.ivNext.performClick()
        run { step(f) == 3 }
        assertEquals(View.VISIBLE, f.binding.frameVideo!!.visibility)
        // The video frame's player must have been given the catalogue's media URL.
        assertEquals(video, f.binding.playerVideoView!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun stepsAdvanceByTheirAction() {
        steps(2) { it[0].addProperty("action", "NEXT_AUTO") }
        val account = host.signIn()
        // Replaces the plan's second entry with one for session 2, keeping its id and start date,
        // so row 1 opens the session edited above.
        account.plan[1] = standin.backend.PlanEntry(account.plan[1].id, 2, account.plan[1].startDate)
        // Full Face Lift's first step (60 s, NEXT_MANUAL) waits for the user: the next button blinks.
        var f = openSession(0)
        // The next button's background becomes an AnimationDrawable while the step waits for the
        // user.
        run { f.binding.ivNext.background is AnimationDrawable }
        // After five more idle seconds the manual step has still not advanced.
        host.idle(5)
        assertEquals(1, step(f))
        f.binding.ivClose.performClick()
        host.until { destination == R.id.navigation_my_plan }
        // Eye and Brow Refresh's first step (30 s), made NEXT_AUTO, moves on by itself.
        f = openSession(1)
        run { step(f) == 2 }
        run { host.device.state == State.RUNNING }
    }

    @Test
    fun restartTakesTheTreatmentBackToItsFirstWaveformStep() {
        host.signIn()
        val f = openSession()
        run { f.binding.ivNext.visibility == View.VISIBLE }
        f.binding.ivNext.performClick()
        run { host.device.state == State.RUNNING }
        run { f.binding.ivNext.visibility == View.VISIBLE }
        f.binding.ivNext.performClick()
        run { step(f) == 3 && host.device.mode == 0 }
        // Counts the START_TREATMENT commands so far, so that the restart shows up as one more.
        val starts = host.device.commands.count { it.name == "START_TREATMENT" }
        f.binding.ivRestart.performClick()
        run { host.device.commands.count { it.name == "START_TREATMENT" } > starts }
        // Restart returns to step 2, the first step with a waveform, not to step 1.
        assertEquals(2, step(f))
        run { host.device.state == State.RUNNING }
    }

    @Test
    fun restartOfASessionWithoutWaveformStepsGoesBackToItsFirstStep() {
        // With no step having a waveform, restart falls back to step 1.
        steps(1) { it.forEach { s -> s.addProperty("waveForm", "NONE") } }
        host.signIn()
        val f = openSession()
        run { f.binding.ivNext.visibility == View.VISIBLE }
        f.binding.ivNext.performClick()
        run { step(f) == 2 }
        f.binding.ivRestart.performClick()
        run { step(f) == 1 }
    }
}
