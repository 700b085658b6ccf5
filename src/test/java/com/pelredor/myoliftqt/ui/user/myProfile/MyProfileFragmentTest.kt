/*
 * Robolectric tests of the My Profile screen, run through the AppHost rule. Each test signs in,
 * sets fields on the returned account, opens a session activity, opens the profile on it, and then
 * reads or taps its views. One test covers the progress and reward texts and redeeming points for
 * gift card credit. The other covers the Premium and Upgrade paths.
 */
package com.pelredor.myoliftqt.ui.user.myProfile

import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.ui.subs.SubscriptionPlansFragment
import com.pelredor.myoliftqt.ui.user.openMyProfile
import com.pelredor.myoliftqt.ui.user.openSession
import com.pelredor.myoliftqt.ui.user.shown
import com.pelredor.myoliftqt.ui.user.shownDialogMessage
import com.pelredor.myoliftqt.ui.user.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyProfileFragmentTest {
    @get:Rule
    val host = AppHost()

    @Test
    fun showsProgressAndRewardsAndRedeemsTheChosenPointsForAGiftCard() {
        val account = host.signIn()
        // The one finished plan step is what "1 Treatment completed" below expects.
        account.plan[0].done = true
        account.rewardPoints = 250
        account.shopEmailVerified = true
        val session = host.openSession()
        val profile = host.openMyProfile(session)
        val shown = texts(profile.requireView())
        // 250 points shown as "$2.5" pins the rate at 100 points per dollar.
        assertTrue(shown.containsAll(listOf("1 Treatment completed", "Unlock in 5", "Base", "Upgrade", "250 ", "$2.5")))

        assertTrue(profile.binding.lineRularView.isShown)
        val seekBar = profile.binding.seekBar
        seekBar.progress = 100
        // Setting progress in code does not call onStopTrackingTouch, so the test calls it itself.
        // With 100 chosen, the price should read $1.0 at that same rate.
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        host.until { profile.binding.tvCashPrice.text == "$1.0" }

        assertEquals("Redeem points", profile.binding.tvRedeemPoints.text.toString())
        profile.binding.tvRedeemPoints.performClick()
        // Redeeming 100 of 250 leaves 150. The test waits on the view model before it checks the
        // account.
        host.until { profile.viewModel.rewardPoints.value == 150 }
        host.idle(1)
        assertEquals(150, account.rewardPoints)
        assertEquals(1.0, account.giftCardBalance!!, 0.0)
        assertEquals("100 points are added to your gift card", shownDialogMessage())
    }

    @Test
    fun aPaidUserSeesPremiumAndAnUnpaidOneUpgradesThroughThePlans() {
        host.paid(host.signIn("paid@example.com"))
        var profile = host.openMyProfile(host.openSession())
        assertTrue("Premium" in texts(profile.requireView()))
        assertFalse(profile.binding.layoutUpgradeToPremium.isShown)

        host.signIn("unpaid@example.com")
        val session = host.openSession()
        profile = host.openMyProfile(session)
        profile.binding.tvUpgrade.performClick()
        host.idle()
        assertTrue(session.shown is SubscriptionPlansFragment)
    }
}
