/*
 * Robolectric test of the History tab. It records three treated sessions, opens My Profile, taps
 * the third tab and waits until the HistoryFragment has called its API. Then it compares every
 * shown text in order.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.history

import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.ui.user.openMyProfile
import com.pelredor.myoliftqt.ui.user.openSession
import com.pelredor.myoliftqt.ui.user.texts
import com.pelredor.myoliftqt.ui.user.treated
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {
    @get:Rule
    val host = AppHost()

    @Test
    fun showsTheCompletedSessionsGroupedByDayNewestFirst() {
        host.signIn()
        val session = host.openSession()
        treated(session, 1, 300, "2024-05-01T10:00:00.000Z")
        treated(session, 2, 200, "2024-05-01T18:00:00.000Z")
        treated(session, 1, 125, "2024-05-03T10:00:00.000Z")
        val profile = host.openMyProfile(session)
        profile.binding.myProfileTabs.getTabAt(2)!!.view.performClick()
        // The as? cast gives null while another fragment still fills the frame, so the wait keeps
        // polling.
        host.until { (profile.childFragmentManager.findFragmentById(R.id.frame_my_profile) as? HistoryFragment)?.viewModel?.isApiCalled?.value == true }
        host.idle()
        val history = profile.childFragmentManager.findFragmentById(R.id.frame_my_profile) as HistoryFragment
        // Days run newest first, and sessions within a day run earliest first. The two 1 May
        // sessions share one header: 300 s reads 5m:0s and 200 s reads 3m:20s. 3 May's 125 s reads
        // 2m:5s.
        assertEquals(listOf(
            "03 May 2024", "Full Face Lift", "Conductive gloves applicator", "2m:5s",
            "01 May 2024", "Full Face Lift", "Conductive gloves applicator", "5m:0s", "Eye and Brow Refresh", "Eye mask applicator", "3m:20s"),
            texts(history.requireView()))
    }
}
