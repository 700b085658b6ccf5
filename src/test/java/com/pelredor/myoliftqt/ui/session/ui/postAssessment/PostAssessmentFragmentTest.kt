/*
 * Checks the review shown after a treatment: the answers sent with the treatment, skipping the
 * review, and the dialog SessionActivity shows once the user is sent back. review opens a session
 * from the plan or the sessions tab, finishes it at once and waits until the review's three
 * sliders are laid out. slide taps a slider where its value lies on the track. backToSessions
 * hands the intent the review starts to the already open activity, since Robolectric does not
 * launch started activities by itself. The backend account is read directly to see what the app
 * posted.
 */
package com.pelredor.myoliftqt.ui.session.ui.postAssessment

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.google.gson.JsonObject
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.ui.session.SessionActivity
import com.pelredor.myoliftqt.ui.session.ui.detail.SessionDetail2Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class PostAssessmentFragmentTest {
    @get:Rule
    val host = AppHost()

    private var controller: ActivityController<SessionActivity>? = null
    private val activity get() = controller!!.get()
    private val destination get() = activity.findNavController(R.id.nav_host_fragment_activity_session).currentDestination?.id

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
    }

    /** Opens the first session of the plan, or of the sessions tab when [fromSessions], finishes it and waits for the review. */
    private fun review(fromSessions: Boolean = false) {
        val beep = Uri.parse("android.resource://${host.app.packageName}/${R.raw.reptes_meter}") // Finish beeps
        // Registers media info for the beep with ShadowMediaPlayer, giving it a 200 ms duration
        // and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(host.app, beep), ShadowMediaPlayer.MediaInfo(200, 0))
        controller = Robolectric.buildActivity(SessionActivity::class.java).setup()
        // Waits for the plan list to be bound and lets two idle seconds pass before switching to
        // the sessions tab.
        if (fromSessions) {
            host.until { activity.findViewById<RecyclerView>(R.id.rv_sessions)?.adapter != null }
            host.idle(2)
            activity.findViewById<View>(R.id.navigation_sessions).performClick()
        }
        val rv = { activity.findViewById<RecyclerView>(R.id.rv_sessions) }
        // Uses row 2 of the sessions tab, or row 0 of the plan.
        val row = if (fromSessions) 2 else 0
        host.until { host.idle(1); rv()?.findViewHolderForAdapterPosition(row) != null }
        rv().findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.btn_play).performClick()
        host.until { host.idle(1); destination == R.id.sessionDetail2Fragment }
        host.idle()
        val detail = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_session)!!
            .childFragmentManager.fragments.last() as SessionDetail2Fragment
        // Finishing straight away, without running the steps, is enough to reach the review.
        detail.binding.btnFinish.performClick()
        host.until { host.idle(); destination == R.id.postAssessmentFragment }
        // Waits until all three sliders are built, since the tests index them 0 to 2.
        host.until { host.idle(); sliders().size == 3 }
    }

    /** The review's sliders, one a question. */
    private fun sliders(): List<Slider> {
        // Walks the view tree depth first, each view before its children, so the sliders come out
        // in layout order.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return all(activity.findViewById(R.id.nav_host_fragment_activity_session)).filterIsInstance<Slider>()
    }

    /** Taps [slider] where its track shows [value]. */
    private fun slide(slider: Slider, value: Float) {
        // Maps value onto the track; for example, with valueFrom 0, valueTo 4 and a 400 px
        // trackWidth, value 4 lands at trackSidePadding + 400, the right end.
        val x = slider.trackSidePadding + (value - slider.valueFrom) / (slider.valueTo - slider.valueFrom) * slider.trackWidth
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point and time make a tap, placed at the slider's vertical
        // middle.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            slider.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, slider.height / 2f, 0))
    }

    /** SessionActivity, already open, takes the intent the review starts it with (the permission request aside). */
    private fun backToSessions() {
        var next: Intent? = null
        // nextStartedActivity takes each intent off the queue, so other started intents such as
        // the permission request are consumed and skipped until SessionActivity's appears.
        host.until { host.idle(1); next = shadowOf(activity).nextStartedActivity; next?.component?.className == SessionActivity::class.java.name }
        // Delivers the intent to the running activity through newIntent rather than building a
        // second one.
        controller!!.newIntent(next)
        host.idle()
    }

    @Test
    fun answersAreSavedAndTheUserIsBackOnThePlan() {
        val account = host.signIn()
        review()
        // The middle slider is left untouched, so its answer is whatever the review sends by
        // default.
        slide(sliders()[0], 4f)
        slide(sliders()[2], 2f)
        activity.findViewById<View>(R.id.btn_complete).performClick()
        host.until { account.treatments.isNotEmpty() }
        val answers = account.treatments[0]["progressReviewResponseSet"].asJsonArray.map { it.asJsonObject }
        // Each pair is a question id with its response id, in the sliders' order.
        assertEquals(listOf(1L to 14, 2L to 21, 3L to 32), answers.map { it["progressQuestionId"].asLong to it["progressResponseId"].asInt })
        assertEquals(1L, account.treatments[0]["sessionId"].asLong)
        backToSessions()
        host.until { destination == R.id.navigation_my_plan }
    }

    @Test
    fun skippedReviewSavesTheTreatmentAloneAndReturnsToTheSessions() {
        val account = host.paid(host.signIn())
        review(fromSessions = true)
        activity.findViewById<View>(R.id.btn_skip).performClick()
        host.until { account.treatments.isNotEmpty() }
        // Skipping posts the treatment with an empty response set.
        assertEquals(0, account.treatments[0]["progressReviewResponseSet"].asJsonArray.size())
        backToSessions()
        // A paid user first gets the quote of the day with the points the treatment won.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.quote_of_the_day), dialog.findViewById<TextView>(R.id.tv_dialog_title).text.toString())
        // The reward message is the string formatted with "10" as the points won.
        assertEquals(activity.getString(R.string.congratulation_you_won_rewards, "10"), dialog.findViewById<TextView>(R.id.tv_message_reward).text.toString())
        dialog.findViewById<View>(R.id.iv_close).performClick()
        // Closing the dialog leaves the user on the sessions tab, where the review started.
        host.until { destination == R.id.navigation_sessions }
    }

    @Test
    fun everyThirdTreatmentBringsASkinFact() {
        val account = host.paid(host.signIn())
        // Two earlier treatments on the account make this one the third.
        repeat(2) { account.treatments += JsonObject().apply { addProperty("sessionId", 1) } }
        review()
        activity.findViewById<View>(R.id.btn_skip).performClick()
        backToSessions()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.skin_facts), dialog.findViewById<TextView>(R.id.tv_dialog_title).text.toString())
        assertEquals("The face has more than forty muscles.", dialog.findViewById<TextView>(R.id.tv_message).text.toString())
        dialog.findViewById<View>(R.id.iv_close).performClick()
        // After the skin fact is closed, the user lands on the plan, since this review started
        // there.
        host.until { destination == R.id.navigation_my_plan }
    }
}
