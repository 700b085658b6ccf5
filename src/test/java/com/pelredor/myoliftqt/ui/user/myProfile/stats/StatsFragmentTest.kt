/*
 * Robolectric test of the Stats tab of My Profile. It records two treated sessions and two saved
 * photos, then opens the tab through openStats. It checks the session count, the total time, the
 * before and after images and the first graph page. Then it opens the photo timeline dialog and
 * checks its dates. Finally it opens the share fragment and checks that tapping share starts a
 * chooser around an image ACTION_SEND.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.stats

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.Entry
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.ui.session.SessionActivity
import com.pelredor.myoliftqt.ui.user.myProfile.stats.phototimeline.PhotoTimeLineDialogFragment
import com.pelredor.myoliftqt.ui.user.myProfile.stats.phototimeline.SharePhotoTimeFragment
import com.pelredor.myoliftqt.ui.user.openMyProfile
import com.pelredor.myoliftqt.ui.user.openSession
import com.pelredor.myoliftqt.ui.user.photoSaved
import com.pelredor.myoliftqt.ui.user.texts
import com.pelredor.myoliftqt.ui.user.treated
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StatsFragmentTest {
    @get:Rule
    val host = AppHost()

    /**
     * Opens My Profile and taps the second tab. It returns the StatsFragment only once noOfSession
     * has a value, so the stats have loaded before any assertion.
     */
    private fun openStats(session: SessionActivity): StatsFragment {
        val profile = host.openMyProfile(session)
        profile.binding.myProfileTabs.getTabAt(1)!!.view.performClick()
        host.until { (profile.childFragmentManager.findFragmentById(R.id.frame_my_profile) as? StatsFragment)?.viewModel?.noOfSession?.value != null }
        host.idle()
        return profile.childFragmentManager.findFragmentById(R.id.frame_my_profile) as StatsFragment
    }

    @Test
    fun showsSessionsTimeGraphsAndPhotosWithTheirTimelineAndSharesThem() {
        val account = host.signIn()
        val session = host.openSession()
        treated(session, 1, 300, "2024-05-01T10:00:00.000Z", 1L to 12, 2L to 23, 3L to 34)
        treated(session, 1, 200, "2024-05-02T10:00:00.000Z", 1L to 14, 2L to 25, 3L to 31)
        photoSaved(session)
        photoSaved(session)
        val stats = openStats(session)
        val b = stats.binding
        // "2" is the session count. "8m:20s" is the total time: 300 s + 200 s = 500 s = 8 min 20
        // s.
        assertTrue(texts(b.root).containsAll(listOf("2", "8m:20s", "How lifted does your face feel?", "Before", "After")))
        // Before and after are expected to be the first and second saved photo, in saving order.
        assertEquals(account.photos.map { it.first }, listOf(stats.viewModel.beforeImage.value, stats.viewModel.afterImage.value))
        // ViewPager2 holds its pages in a RecyclerView, its first child, so the first page's
        // holder is looked up there.
        val page = (b.postAssessmentViewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)
        val chart = (page as StatsPager2Adapter.StatsViewHolder).itemStatsGraphBinding.chartView
        // Two sessions give two points, at x 1 and x 2.
        assertEquals(listOf(Entry(1f, 2f), Entry(2f, 4f)), chart.data.dataSets[0].entries)
        // The label at 0 is empty, and the labels at 1 and 2 number the sessions.
        assertEquals(listOf("", "1", "2"), (0..2).map { chart.xAxis.label(it.toFloat()) })

        b.tvShowTimeLine.performClick()
        host.idle()
        val timeline = stats.parentFragmentManager.findFragmentByTag("PhotoTimeLineDialogFragment") as PhotoTimeLineDialogFragment
        // The stored yyyy-MM-dd date is reformatted as dd MMM yyyy in the default locale. Both
        // timeline rows are expected to show the first photo's date.
        val day = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(account.photos[0].second)!!)
        assertEquals(listOf(day, day), texts(timeline.mBinding.root).filter { it != "Photo uploads" })
        timeline.mBinding.ivClosePhotoTimeLine.performClick()

        b.tvShare.performClick()
        host.idle()
        val share = stats.parentFragmentManager.findFragmentByTag("SharePhotoTimeFragment") as SharePhotoTimeFragment
        share.mBinding.tvShare.performClick()
        // Robolectric records the started intent on the session activity instead of launching it.
        val chooser = shadowOf(session).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("image/*", sent.type)
        assertTrue(sent.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java).toString().isNotEmpty())
    }
}
