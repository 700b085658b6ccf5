/*
 * Exercises the plan tab that SessionActivity opens on: the plan list and its progress bar,
 * opening a session, changing the focus area, downloading step media, and the banner to the
 * subscription plans. openPlan builds the activity, keeps its controller for close and waits until
 * the list's first view holder exists. row reads a view from that first row. repository is the
 * local database the tests check, read through runBlocking on the IO dispatcher. Each test signs
 * in through host first, so the screen loads that account's plan from the backend.
 */
package com.pelredor.myoliftqt.ui.session.ui.today

import android.Manifest
import android.content.DialogInterface
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.ui.session.SessionActivity
import com.pelredor.myoliftqt.ui.session.ui.adapter.DownloadEvent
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
import standin.backend.Backend
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TodaySessionFragmentTest {
    @get:Rule
    val host = AppHost()

    private var controller: ActivityController<SessionActivity>? = null

    /** Stops the screen, so its EventBus subscribers don't outlive the test. */
    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun openPlan(): SessionActivity {
        val a = Robolectric.buildActivity(SessionActivity::class.java).also { controller = it }.setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.rv_sessions)
        // Needs both a non-zero item count and a bound first holder, since row reads position 0.
        host.until { (rv.adapter?.itemCount ?: 0) > 0 && rv.findViewHolderForAdapterPosition(0) != null }
        return a
    }

    private fun destination(a: SessionActivity) = a.findNavController(R.id.nav_host_fragment_activity_session).currentDestination?.id

    private fun row(a: SessionActivity, id: Int): View =
        a.findViewById<RecyclerView>(R.id.rv_sessions).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(id)

    private val repository get() = (host.app as AppApplication).repository

    @Test
    fun planShowsItsSessionsWithProgressAndOpensOne() {
        // Marks the plan's first entry done before the screen loads, so the progress should come
        // to 1.
        host.signIn().plan[0].done = true
        val a = openPlan()
        assertEquals("Full Face Lift", (row(a, R.id.tv_session_title) as TextView).text.toString())
        val bar = a.findViewById<ProgressBar>(R.id.progress_my_level)
        // The bar's max must equal the backend's plan size.
        host.until { bar.max == Backend.PLAN_SIZE }
        // A background read from before the counts came can still win; the screen reads them again after a second.
        host.idle(1)
        host.until { bar.progress == 1 }
        // The repository must list exactly one of the user's sessions.
        assertEquals(1, runBlocking(Dispatchers.IO) { repository.getAllMySession() }.size)

        // The first row's play button opens the session detail.
        row(a, R.id.btn_play).performClick()
        host.until { destination(a) == R.id.sessionDetail2Fragment }
    }

    @Test
    fun changedFocusAreaIsSavedOnTheBackend() {
        val account = host.signIn()
        val a = openPlan()
        // The focus area comes with the welcome notification, which the user closes first.
        val welcome = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tv_message) != null } }
        host.until { welcome() != null }
        welcome()!!.findViewById<View>(R.id.iv_close).performClick()
        a.findViewById<View>(R.id.btn_change_focus_area).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.until { destination(a) == R.id.changeFocusAreaFragment }
        host.idle(1)
        (a.findViewById<View>(R.id.tv_eyes).parent as View).performClick()
        host.idle()
        a.findViewById<View>(R.id.btn_save_changes).performClick()
        host.idle(1)
        // Polls the backend account until its third answer reads EYES.
        host.until { account.answers[2] == "EYES" }
        // Saving the change starts SessionActivity again.
        host.until { host.idle(1); shadowOf(a).nextStartedActivity?.component?.className == SessionActivity::class.java.name }
        // The rebuilt plan begins with session 2.
        assertEquals(2L, account.plan.first().sessionId)
    }

    @Test
    fun stepMediaIsDownloaded() {
        // Granted before sign-in, so the permission is already in place when the app starts
        // downloading.
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_MEDIA_LOCATION)
        host.signIn()
        openPlan()
        host.idle(2)
        // Downloads run in the background, so the session row is polled until its downloadType
        // reaches Downloaded_ALL.
        host.until { host.idle(1); runBlocking(Dispatchers.IO) { repository.getSession(1) }?.downloadType == DownloadEvent.Downloaded_ALL }
        val session = runBlocking(Dispatchers.IO) { repository.getSession(1) }!!
        assertTrue(File(session.imageUrl).length() > 0) // the DAO keeps the downloaded file's path in imageUrl
        val steps = runBlocking(Dispatchers.IO) { repository.getSessionSteps(1, "ASC") }
        // Exactly three of the session's steps must have a local tutorial file path.
        assertEquals(3, steps.count { it!!.tutorialFilePath.isNotEmpty() })
    }

    @Test
    fun unsubscribedUserGetsTheBannerToThePlans() {
        host.signIn()
        val a = openPlan()
        a.findViewById<View>(R.id.btn_show_plans).performClick()
        host.until { destination(a) == R.id.subscriptionPlansFragment }
    }

    @Test
    fun theBannerStillLeadsToThePlansOnceTheScreenIsRecreated() {
        host.signIn()
        openPlan()
        // recreate destroys and rebuilds the activity, so a is taken from the controller again to
        // reach the new instance.
        controller!!.recreate()
        val a = controller!!.get()
        host.until { a.findViewById<View>(R.id.btn_show_plans) != null }
        a.findViewById<View>(R.id.btn_show_plans).performClick()
        host.until { destination(a) == R.id.subscriptionPlansFragment }
    }
}
