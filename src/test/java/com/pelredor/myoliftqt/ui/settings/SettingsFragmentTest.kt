/*
 * Checks the settings list on SessionActivity's more tab: rows that open in-app pages, rows that
 * start other activities, the AI tool by subscription, and account deletion. openSettings builds a
 * new activity and selects the more tab. tap scrolls a row into view and clicks it; if the browser
 * destination opened, it reads the WebView's last loaded URL and pops back, so the next tap starts
 * from the list again. The tests compare those URLs and the started intents with RetrofitBuilder's
 * constants and the backend account.
 */
package com.pelredor.myoliftqt.ui.settings

import android.content.DialogInterface
import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.ui.register.RegisterActivity
import com.pelredor.myoliftqt.ui.session.SessionActivity
import com.pelredor.myoliftqt.ui.settings.contact.ContactActivity
import com.pelredor.myoliftqt.ui.settings.device_info.DeviceInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    @get:Rule val host = AppHost()

    /**
     * Reassigned by every openSettings call, so a second call in one test replaces the screen the
     * helpers use.
     */
    private lateinit var activity: SessionActivity
    private val nav get() = activity.findNavController(R.id.nav_host_fragment_activity_session)

    private fun openSettings() {
        activity = Robolectric.buildActivity(SessionActivity::class.java).setup().get()
        host.idle(1)
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_more
        host.idle()
    }

    /** Taps a row of the settings list; gives the page the browser then shows, if it opened. */
    private fun tap(row: Int): String? {
        val list = activity.findViewById<RecyclerView>(R.id.rv_settings)
        // Scrolls first so that the row has a view holder to click.
        list.scrollToPosition(row)
        host.idle(1)
        // Cleared so that any started activity seen afterwards comes from this tap.
        shadowOf(activity).clearNextStartedActivities()
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        host.idle()
        // Returns null when the tap did not reach the browser destination, as with rows that start
        // another activity.
        if (nav.currentDestination?.id != R.id.browserFragment2) return null
        val page = shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        // Popping back puts the list on screen again for the next tap.
        nav.popBackStack()
        host.idle(1)
        return page
    }

    @Test
    fun rowsOpenTheirScreensAndPages() {
        val account = host.signIn()
        openSettings()
        assertEquals(account.email, activity.findViewById<TextView>(R.id.tv_email).text.toString())
        val settings = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_session)!!
            .childFragmentManager.primaryNavigationFragment as SettingsFragment
        assertEquals("v 2.19 (67)", settings.binding.tvAppVersion.text.toString())

        assertEquals(host.backend.url + "pages/shop", tap(2))
        // The shop tap records one visit on the account.
        host.until { account.shopVisits == 1 }
        assertEquals(RetrofitBuilder.FAQ, tap(3))
        assertEquals(RetrofitBuilder.CANDLEY_URL + account.uuid, tap(5))
        assertEquals(RetrofitBuilder.PRIVACY_POLICY, tap(7))

        tap(4)
        // Row 4 starts the contact activity, with the contact details passed as a string extra.
        val contact = shadowOf(activity).nextStartedActivity
        assertEquals(ContactActivity::class.java.name, contact.component?.className)
        assertTrue(contact.getStringExtra("contact_details")!!.contains("support@standin.test"))
        tap(6)
        assertEquals(DeviceInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        tap(0)
        assertEquals(R.id.profileFragment, nav.currentDestination?.id)
    }

    @Test
    fun theAiToolOpensForSubscribersAndOffersThePlansToOthers() {
        val account = host.signIn()
        openSettings()
        tap(1)
        // Without a subscription, the tap shows a dialog whose premium plans button leads to the
        // plans screen.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_premium_plans).performClick()
        host.idle()
        assertEquals(R.id.subscriptionPlansFragment, nav.currentDestination?.id)

        account.subscriptionType = "SUBSCRIBED"
        // the device's saved firmware info, which tells the app its subscription counts
        account.device = JsonObject().apply { addProperty("hardwareTag", "Pelredor-QT-Base") }
        // A fresh screen, so the app reads the changed account again.
        openSettings()
        tap(1)
        val tool = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tool.action)
        // The tool opens through a view intent that carries the account's uuid as a query
        // parameter.
        assertEquals(account.uuid, tool.data?.getQueryParameter("uuid"))
    }

    @Test
    fun deletingTheAccountRemovesItAndReturnsToSignIn() {
        val account = host.signIn()
        openSettings()
        activity.findViewById<TextView>(R.id.tv_delete_Account).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.until { shadowOf(activity).nextStartedActivity?.component?.className == RegisterActivity::class.java.name }
        // The backend must no longer hold the account.
        assertNull(host.backend.account(account.email))
    }
}
