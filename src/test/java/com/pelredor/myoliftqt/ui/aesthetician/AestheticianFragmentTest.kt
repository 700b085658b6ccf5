/*
 * Checks AestheticianFragment, the expert tab of SessionActivity, against the test backend. The
 * start helper signs in, gives the phone a GPS fix and opens the activity, and openExperts moves
 * to the navigation_one tab. Each fetch ends by setting viewModel.apiCalled to true, so refetch
 * clears that flag, runs a UI action and waits for it to turn true again. Tests cover search,
 * filter and sort of the lists, likes and contact intents, booking and joining a call, and the
 * location permission path.
 */
package com.pelredor.myoliftqt.ui.aesthetician

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.databinding.ItemAestheticianBinding
import com.pelredor.myoliftqt.ui.session.SessionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.Account

@RunWith(RobolectricTestRunner::class)
class AestheticianFragmentTest {
    @get:Rule val host = AppHost()

    private lateinit var account: Account
    private lateinit var activity: SessionActivity
    /**
     * Read again on each use, because switching tabs replaces the fragment shown in the nav host.
     */
    private val fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_session)!!
            .childFragmentManager.primaryNavigationFragment as AestheticianFragment

    /** Signs in with the phone at Eva Lind's practice and opens SessionActivity. */
    private fun start() {
        account = host.signIn()
        // Turns GPS on and sets a last known fix, so the fragment has a location to sort by
        // distance from.
        val locations = shadowOf(host.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.6782; longitude = -73.9442 })
        activity = Robolectric.buildActivity(SessionActivity::class.java).setup().get()
        // One looper pass lets the activity's start-up posts run before any tab is touched.
        host.idle(1)
    }

    /**
     * Selecting the item on the bottom bar drives navigation exactly as a tap does.
     */
    private fun tab(id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id
        host.idle()
    }

    private fun openExperts() {
        start()
        tab(R.id.navigation_one)
        // The list is only known to be loaded once the view model sets apiCalled.
        host.until { fragment.viewModel.apiCalled.value == true }
    }

    /** The names the rows of [list] show (the text above each row's distance). */
    private fun names(list: RecyclerView): List<String> {
        host.idle(1)
        // Each row's name is taken as the second child of the layout that holds tv_distance. This
        // ties the helper to the row layout.
        return (0 until list.childCount).map {
            ((list.getChildAt(it).findViewById<View>(R.id.tv_distance).parent as ViewGroup).getChildAt(1) as TextView).text.toString()
        }
    }

    /** Runs [action] and waits for the list it fetches. */
    private fun refetch(action: () -> Unit) {
        // Clears the flag first so the wait below can only succeed on the new response, not on the
        // previous one.
        fragment.viewModel.apiCalled.value = false
        action()
        host.until { fragment.viewModel.apiCalled.value == true }
    }

    /**
     * The most recently shown dialog, taken as an AlertDialog; the sort and filter sheets are read
     * through it.
     */
    private val dialog get() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun listsComeFromTheBackendAndFollowSearchFilterAndSort() {
        openExperts()
        val b = fragment.binding
        // The featured list and the normal list come from the same backend response but are shown
        // in separate RecyclerViews.
        assertEquals(listOf("Anna Berg"), names(b.rvFeatured))
        assertEquals(listOf("Carla Diaz", "Eva Lind"), names(b.rvExpert))
        // A search typed and taken back within the delay leaves the search as it was.
        b.edSearchAesthetician.setText("zzz"); b.edSearchAesthetician.setText(""); host.idle(1)

        // Sorting by distance is applied only on save, and saving starts a new fetch.
        refetch {
            b.tvSort.performClick()
            dialog.findViewById<View>(R.id.cv_sort_distance)!!.performClick()
            dialog.findViewById<View>(R.id.btn_save_changes)!!.performClick()
        }
        // Sorted by distance from the fix set in start, the two experts swap places.
        assertEquals(listOf("Eva Lind", "Carla Diaz"), names(b.rvExpert))

        // Picks the expertise chip whose label ends in Acne and saves; the filtered fetch leaves
        // one expert.
        refetch {
            b.btnFilter.performClick()
            val chips = dialog.findViewById<RecyclerView>(R.id.rv_expertise)!!
            host.idle(1)
            (0 until chips.childCount).map { chips.getChildAt(it) as TextView }.first { it.text.endsWith("Acne") }.performClick()
            dialog.findViewById<View>(R.id.btn_save_changes)!!.performClick()
        }
        assertEquals(listOf("Carla Diaz"), names(b.rvExpert))
        // With a filter applied, the featured group is hidden.
        assertEquals(View.GONE, b.groupFeatured.visibility)

        // A search for text no expert matches returns an empty list, which shows the no-data view.
        refetch { b.edSearchAesthetician.setText("zzz"); host.idle(1) }
        assertEquals(View.VISIBLE, b.noDataAvailable.visibility)
    }

    @Test
    fun anExpertIsLikedOnTheBackendAndReachedByPhoneEmailAndWebsite() {
        openExperts()
        // Reads the first row again each time, because liking rebinds it and can replace the view
        // holder.
        fun carla(): ItemAestheticianBinding {
            host.idle(1)
            return (fragment.binding.rvExpert.findViewHolderForAdapterPosition(0) as AestheticianAdapter.NormalViewHolder).itemBinding
        }
        assertEquals("9", carla().tvLike.text.toString())
        carla().tvLike.performClick()
        host.until { carla().tvLike.text.toString() == "10" }
        // The like is recorded on the backend account under the expert's id, 2.
        assertEquals(setOf(2L), account.likes)

        fun open(button: View): Intent {
            button.performClick()
            host.idle()
            return shadowOf(activity).nextStartedActivity
        }
        // Each contact button starts an intent: dial with the phone number, sendto with the mail
        // address, and view with the expert's page under the backend URL.
        assertEquals(Intent.ACTION_DIAL to "+1 555 0102", open(carla().btnCall).let { it.action to it.data!!.schemeSpecificPart })
        assertEquals(Intent.ACTION_SENDTO to "carla@experts.test", open(carla().btnEmail).let { it.action to it.data!!.schemeSpecificPart })
        assertEquals(Intent.ACTION_VIEW to host.backend.url + "pages/carla", open(carla().btnWeb).let { it.action to it.data.toString() })
    }

    @Test
    fun aCallIsScheduledThenJoinedWithAZoomToken() {
        openExperts()
        var b = fragment.binding
        // With no call booked, the button books one, and the refetch shows it as scheduled but not
        // yet joinable.
        assertEquals("You can schedule one call with an expert", b.tvSchedule.text.toString())
        refetch { b.btnCreateZoom.performClick() }
        assertEquals("Your call is scheduled", b.tvSchedule.text.toString())
        assertEquals(activity.getString(R.string.join_zoom_call), b.btnCreateZoom.text.toString())
        assertFalse(b.btnCreateZoom.isEnabled)

        // Moves the booked call to now. Leaving the tab and coming back makes the fragment fetch
        // again and see a call it can join.
        account.zoomCallAt = System.currentTimeMillis()
        tab(R.id.navigation_more)
        tab(R.id.navigation_one)
        host.until { fragment.viewModel.apiCalled.value == true }
        b = fragment.binding
        assertTrue(b.btnCreateZoom.isEnabled)
        // Clears the activities started so far, so the next one peeked must come from the join
        // click.
        shadowOf(activity).clearNextStartedActivities()
        b.btnCreateZoom.performClick()
        host.until { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(host.backend.url + "pages/call-${account.id}", shadowOf(activity).nextStartedActivity.data.toString())
        // Joining stores the account's call token as the JWT in shared preferences.
        assertEquals(account.zoomToken, AppSharedPreferences(activity).getStringValue(AppSharedPreferences.JWT_TOKEN, ""))
    }

    /** Answers the system's permission dialogs that SessionActivity has opened, in order. */
    private fun answerPermissions(grant: Boolean) {
        // Takes every started activity in turn until none is left, and answers only the permission
        // requests among them, in the order they were made.
        generateSequence { shadowOf(activity).nextStartedActivity }
            .filter { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
            .forEach { request ->
                val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
                // On grant, the app-wide permission state changes too, so later permission checks
                // pass.
                if (grant) shadowOf(host.app).grantPermissions(*names)
                val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                // Hands the activity the same result extras the system permission dialog would
                // return, one result per requested name.
                shadowOf(activity).receiveResult(request, 0, Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result }))
            }
        // Lets the activity and fragment react to the results.
        host.idle()
    }

    @Test
    fun theLocationIsAskedForAndTheListLoadsOnceGranted() {
        // Both location permissions start denied, so the expert tab has to ask for them.
        val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(host.app).denyPermissions(*location)
        start()
        // Grants whatever SessionActivity asked for at start-up, so that only the tab's location
        // request is left to deny.
        answerPermissions(true)
        tab(R.id.navigation_one)
        val asked = shadowOf(activity).lastRequestedPermission
        // The tab asks for both location permissions under request code 103.
        assertEquals(103 to location.toList(), asked.requestCode to asked.requestedPermissions.toList())
        answerPermissions(false)
        // A denial shows the activity's permission dialog, and no fetch is made, so apiCalled
        // stays null.
        assertTrue(activity.permissionDialog!!.isShowing)
        assertNull(fragment.viewModel.apiCalled.value)

        // Coming back to the tab asks again, and after a grant the list loads.
        tab(R.id.navigation_more)
        tab(R.id.navigation_one)
        answerPermissions(true)
        host.until { fragment.viewModel.apiCalled.value == true }
        assertEquals(listOf("Carla Diaz", "Eva Lind"), names(fragment.binding.rvExpert))
    }
}
