/*
 * Drives SessionActivity under Robolectric to check the custom session sheet from end to end.
 * openSessions builds the activity, waits for the list's adapter and switches to the sessions tab.
 * openSheet then taps the second row's play button and waits for the bottom sheet's two lists to
 * fill, and each test edits the sheet through its binding. Results are read back two ways: from
 * the account the backend keeps for the signed-in user, and through saved from the repository on
 * the IO dispatcher. The activity controller is kept in a field so close can tear the screen down
 * after each test.
 */
package com.pelredor.myoliftqt.ui.session.ui.all.custom

import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.ui.session.SessionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class CustomSessionFragmentTest {
    @get:Rule
    val host = AppHost()

    /**
     * Set by openSessions; stays null if a test fails before building the activity, which the safe
     * calls in close allow for.
     */
    private var controller: ActivityController<SessionActivity>? = null

    /** Stops the screen, so its EventBus subscribers don't outlive the test. */
    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun openSessions(): SessionActivity {
        val a = Robolectric.buildActivity(SessionActivity::class.java).also { controller = it }.setup().get()
        // Waits for the plan list's adapter, then lets two more idle seconds go by before tapping
        // the sessions tab.
        host.until { a.findViewById<RecyclerView>(R.id.rv_sessions)?.adapter != null }
        host.idle(2)
        a.findViewById<View>(R.id.navigation_sessions).performClick()
        // Each poll lets a second pass before counting rows; more than two children means the row
        // at index 1, which customRow reads, is laid out.
        host.until { host.idle(1); a.findViewById<RecyclerView>(R.id.rv_sessions).childCount > 2 }
        return a
    }

    /**
     * Read again on every call rather than cached, so later checks see the row as it is currently
     * laid out.
     */
    private fun customRow(a: SessionActivity) = a.findViewById<RecyclerView>(R.id.rv_sessions).getChildAt(1)

    /** The custom session's sheet, opened from its row. */
    private fun openSheet(a: SessionActivity): CustomSessionFragment {
        customRow(a).findViewById<View>(R.id.btn_play).performClick()
        host.idle()
        // The sheet is looked up by the tag it is shown under; the cast fails the test if any
        // other fragment holds that tag.
        val sheet = a.supportFragmentManager.findFragmentByTag("ModalBottomSheet") as CustomSessionFragment
        // Both the applicator and waveform lists must have children, because the tests click into
        // them by index.
        host.until { sheet.mBinding.rvApplicator.childCount > 0 && sheet.mBinding.rvWaveform.childCount > 0 }
        return sheet
    }

    /**
     * A getter, so each read queries the repository again; runBlocking on the IO dispatcher runs
     * the database call there while the test waits for its result.
     */
    private val saved get() = runBlocking(Dispatchers.IO) { (host.app as AppApplication).repository.getCustomSession() }

    @Test
    fun chosenSessionIsSavedOnTheBackendAndInRoom() {
        val account = host.paid(host.signIn())
        val a = openSessions()
        val sheet = openSheet(a)
        sheet.mBinding.apply {
            edCustomSession.setText("Morning glow")
            // The applicator at index 1 is the one the backend later reports as GLOVE.
            rvApplicator.getChildAt(1).performClick()
            rvWaveform.getChildAt(0).performClick()
            seekBar.progress = 12
            seekBarStretch.progress = 3
            seekBarIntensity.progress = 7
            btnSaveSession.performClick()
        }
        // Polls until the row's title shows the new name, meaning the save has come back to the
        // list.
        host.until { host.idle(1); customRow(a).findViewById<TextView>(R.id.tv_session_title).text == "Morning glow" }
        val custom = account.custom!!
        // Every field is read as a string, so the seek bar values 12, 3 and 7 are compared as
        // "12", "3" and "7".
        assertEquals(listOf("Morning glow", "GLOVE", "12", "3", "7"),
            listOf("sessionName", "applicator", "duration", "stretchDuration", "highIntensityRange").map { custom[it].asString })
        // The id the backend gave the custom session must match the id stored in Room.
        assertEquals(custom["id"].asLong, saved.sessionId)
        assertEquals("Morning glow", saved.sessionName)
    }

    @Test
    fun renamedSessionStarts() {
        val account = host.paid(host.signIn())
        val a = openSessions()
        openSheet(a).mBinding.apply {
            edCustomSession.setText("Morning glow")
            rvApplicator.getChildAt(0).performClick()
            seekBar.progress = 5
            btnSaveSession.performClick()
        }
        // The second openSheet may only run once the first sheet is gone, since openSheet finds
        // the sheet by that same tag.
        host.until { host.idle(1); a.supportFragmentManager.findFragmentByTag("ModalBottomSheet")?.isAdded != true }
        openSheet(a).mBinding.apply {
            ivEdit.performClick()
            edCustomSession.setText("Evening glow")
            btnStartSession.performClick()
        }
        // Starting the session navigates to the detail screen, and by then the rename must be
        // saved on both sides.
        host.until { host.idle(1); a.findNavController(R.id.nav_host_fragment_activity_session).currentDestination?.id == R.id.sessionDetail2Fragment }
        assertEquals("Evening glow", account.custom!!["sessionName"].asString)
        assertEquals("Evening glow", saved.sessionName)
    }
}
