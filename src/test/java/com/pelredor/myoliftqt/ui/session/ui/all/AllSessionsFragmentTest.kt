/*
 * Covers the sessions tab of SessionActivity: listing and opening sessions, search, merging server
 * updates, app-free mode, and the upsell shown to unsubscribed users. launch() rebuilds the
 * activity and waits for the list's adapter. openSessions() then switches to the tab and waits
 * until more than two rows show; the tests treat the first two rows as fixed entries ahead of the
 * sessions. The row helpers read only the children the RecyclerView has laid out, so titles
 * reflect what is on screen, not the adapter's whole list.
 */
package com.pelredor.myoliftqt.ui.session.ui.all

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.ui.offline_treatment.OfflineTreatmentActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.backend.PlanEntry

@RunWith(RobolectricTestRunner::class)
class AllSessionsFragmentTest {
    @get:Rule
    val host = AppHost()

    private var controller: ActivityController<SessionActivity>? = null

    /** Stops the screen, so its EventBus subscribers don't outlive the test. */
    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        // Setting it to null lets a test call close() partway through and then launch() again
        // without destroying the same controller twice.
        controller = null
    }

    private fun launch(): SessionActivity {
        // Tearing down the previous screen first keeps two SessionActivity instances from being
        // alive at once.
        controller?.pause()?.stop()?.destroy()
        val a = Robolectric.buildActivity(SessionActivity::class.java).also { controller = it }.setup().get()
        host.until { a.findViewById<RecyclerView>(R.id.rv_sessions)?.adapter != null }
        host.idle(2)
        return a
    }

    /** The sessions tab, once it lists more than its two own rows. */
    private fun openSessions(a: SessionActivity = launch()): SessionActivity {
        a.findViewById<View>(R.id.navigation_sessions).performClick()
        host.until { host.idle(1); titles(a).size > 2 }
        return a
    }

    /**
     * childCount covers only laid-out children, so rows that are off screen are missing from this
     * list.
     */
    private fun rows(a: SessionActivity) = a.findViewById<RecyclerView>(R.id.rv_sessions).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    private fun titles(a: SessionActivity) = rows(a).map { it.findViewById<TextView>(R.id.tv_session_title).text.toString() }

    private fun row(a: SessionActivity, title: String) = rows(a).first { it.findViewById<TextView>(R.id.tv_session_title).text == title }

    private fun destination(a: SessionActivity) = a.findNavController(R.id.nav_host_fragment_activity_session).currentDestination?.id

    private fun search(a: SessionActivity, text: String, vararg found: String) {
        // Search is triggered through the editor action. The visible titles must then equal found
        // exactly, so a call with no names expects an empty list.
        a.findViewById<EditText>(R.id.ed_search).apply { setText(text); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        host.until { titles(a) == found.toList() }
    }

    @Test
    fun listsTheSessionsAndOpensOne() {
        host.paid(host.signIn())
        val a = openSessions()
        // The first two rows are skipped; the sessions after them must appear in exactly this
        // order.
        assertEquals(listOf("Full Face Lift", "Eye and Brow Refresh", "Cheek and Lip Contour", "Neck Toning"), titles(a).drop(2))
        row(a, "Neck Toning").findViewById<View>(R.id.btn_play).performClick()
        host.until { destination(a) == R.id.sessionDetail2Fragment }
    }

    @Test
    fun searchFindsSessionsByNameOrMinutes() {
        host.paid(host.signIn())
        val a = openSessions()
        search(a, "lift", "Full Face Lift")
        // "5 min" has to match a session by its length rather than its name.
        search(a, "5 min", "Eye and Brow Refresh")
        // No names follow the text, so the list must become empty.
        search(a, "massage")
    }

    @Test
    fun updatedSessionsAreMergedAndDisabledOnesRemoved() {
        val account = host.paid(host.signIn())
        // Each plan entry keeps its id and start date but gets 2 as its middle value, so the
        // refreshed plan refers to session 2, as the comment below describes.
        account.plan.replaceAll { PlanEntry(it.id, 2, it.startDate) }
        openSessions()
        // The first screen is closed before the backend changes, so the next launch picks up the
        // updates on start.
        close()
        host.backend.updateSession(2, disabled = true)
        host.backend.updateSession(3) { it.addProperty("sessionName", "Cheek Sculpt") }
        // The plan, refreshed first, brings session 2 back as disabled; the sessions' update block removes it.
        val a = launch()
        // Waits until the stored row of session 2 is marked disabled, the step before the update
        // block deletes it.
        host.until { runBlocking(Dispatchers.IO) { (host.app as AppApplication).repository.getSession(2) }?.disableStatus == true }
        openSessions(a)
        host.until { host.idle(1); "Cheek Sculpt" in titles(a) }
        // The row list is shared by the main thread and the view model's IO work, so whether the disabled
        // row is still shown until the next reload depends on timing; the stored sessions don't.
        host.until { runBlocking(Dispatchers.IO) { (host.app as AppApplication).repository.getSession(2) } == null }
    }

    @Test
    fun appFreeModeOpensTheOfflineTreatment() {
        host.signIn()
        val a = openSessions()
        // The first row's play button must start OfflineTreatmentActivity for this signed-in user.
        rows(a)[0].findViewById<View>(R.id.btn_play).performClick()
        host.idle()
        // Drains every queued started intent, because other activities may have been started
        // before the offline treatment one.
        val started = generateSequence { shadowOf(a).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), OfflineTreatmentActivity::class.java.name in started)
    }

    @Test
    fun unsubscribedUserIsSentToThePlans() {
        host.signIn()
        val a = openSessions()
        // The second title is read from the list at run time, so the loop covers whatever the
        // second row holds.
        for (title in listOf("Full Face Lift", titles(a)[1])) {
            row(a, title).findViewById<View>(R.id.btn_play).performClick()
            host.idle()
            assertEquals(R.id.navigation_sessions, destination(a))
            // Skip closes the upsell dialog each time, leaving the sessions tab in place for the
            // next click.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_skip).performClick()
        }
        row(a, "Neck Toning").findViewById<View>(R.id.btn_play).performClick()
        host.idle()
        // This time the premium plans button must lead to the subscription plans destination.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_premium_plans).performClick()
        host.until { destination(a) == R.id.subscriptionPlansFragment }
    }
}
