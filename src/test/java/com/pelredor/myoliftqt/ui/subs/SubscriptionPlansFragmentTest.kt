/*
 * Covers the subscription plans screen reached from the settings list. openPlans opens the more
 * tab, taps the second settings row and presses the premium button on the offer dialog. It waits
 * until the plans list holds three plans and returns the offer's title, which differs for an
 * expired trial and an expired plan. buy selects a row and taps Buy now. The tests check that an
 * unpaid purchase sends nothing, and that a paid one, switched on through
 * BillingClient.paidForTests, reaches the backend and reopens the session screen. A third test
 * checks that the plan the backend holds active is refused with a popup.
 */
package com.pelredor.myoliftqt.ui.subs

import android.app.Dialog
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.ui.session.SessionActivity
import org.junit.Assert.assertEquals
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
class SubscriptionPlansFragmentTest {
    @get:Rule val host = AppHost()

    private lateinit var account: Account
    private lateinit var activity: SessionActivity
    /**
     * Reads the nav host's current destination on every access, so it follows navigation instead
     * of keeping an earlier fragment.
     */
    private val shown
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_session)!!
            .childFragmentManager.primaryNavigationFragment
    /**
     * Throws ClassCastException when another destination is shown.
     */
    private val plans get() = shown as SubscriptionPlansFragment

    /**
     * Opens the plans as the settings' expert row offers them to a user the phone holds unpaid;
     * gives the title of the offer.
     */
    private fun openPlans(): String {
        activity = Robolectric.buildActivity(SessionActivity::class.java).setup().get()
        host.idle(1)
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_more
        host.idle(1)
        val settings = activity.findViewById<RecyclerView>(R.id.rv_settings)
        settings.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val offer = ShadowDialog.getLatestDialog()
        offer.findViewById<TextView>(R.id.btn_premium_plans).performClick()
        // All three plans must be bound before buy looks up view holders by position.
        host.until { (shown as? SubscriptionPlansFragment)?.binding?.rvPlans?.adapter?.itemCount == 3 }
        return offer.findViewById<TextView>(R.id.tv_plan_title).text.toString()
    }

    /** Picks the plan in [row] and taps "Buy now". */
    private fun buy(row: Int) {
        host.idle(1)
        plans.binding.rvPlans.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        host.idle(1)
        plans.binding.tvBuyNow.performClick()
        host.idle(1)
    }

    @Test
    fun theStoresPlansAreOfferedAndAnUnpaidPurchaseSendsNothing() {
        account = host.signIn()
        assertEquals(host.app.getString(R.string.trial_expired), openPlans())
        assertEquals(3, plans.binding.vpBenefits.adapter!!.count)
        buy(0)
        // The extra idle gives any purchase upload a chance to run, so an empty purchases list
        // means none was sent.
        host.idle(1)
        assertTrue(account.purchases.isEmpty())
        // Remaining on the plans destination shows the unpaid purchase did not navigate away.
        assertEquals(R.id.subscriptionPlansFragment,
            activity.findNavController(R.id.nav_host_fragment_activity_session).currentDestination?.id)
    }

    @Test
    fun aPaidPurchaseIsSentToTheBackend() {
        account = host.signIn()
        openPlans()
        // Set on the class rather than an instance, so it is reset in finally even when the wait
        // fails.
        BillingClient.paidForTests = true
        try {
            buy(1)
            host.until { account.purchases.isNotEmpty() }
        } finally {
            BillingClient.paidForTests = false
        }
        // Row 1 is the annual plan: the single purchase the backend stored carries its id.
        assertEquals("com_pelredor_annual", account.purchases.single()["androidSubscriptionId"].asString)
        host.until { shadowOf(activity).nextStartedActivity?.component?.className == SessionActivity::class.java.name }
    }

    @Test
    fun thePlanTheBackendHoldsActiveIsNotBoughtAgain() {
        account = host.signIn()
        // Marking the account subscribed with the monthly plan must change the offer title and
        // fill the view model's active id.
        account.subscriptionType = "SUBSCRIBED"
        account.purchases += JsonObject().apply { addProperty("androidSubscriptionId", "com_pelredor_monthly") }
        assertEquals(host.app.getString(R.string.plan_expired), openPlans())
        assertEquals("com_pelredor_monthly", plans.viewModel.activeSubscriptionId.value)
        // Row 0 matches the active monthly id, so buying it shows the same-plan popup and adds no
        // purchase.
        buy(0)
        val popup = ShadowDialog.getLatestDialog() as Dialog
        assertEquals(activity.getString(R.string.try_to_same_plan_purchase),
            popup.findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals(1, account.purchases.size)
    }
}
