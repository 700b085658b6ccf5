/*
 * Robolectric test of email verification before a redeem. With 250 points and no verified shop
 * email, tapping Redeem opens the "Verify Email" dialog and leaves the points alone. An empty
 * input and an invalid input each show their own snackbar and store nothing. A valid address is
 * stored on the account and confirmed in a dialog message.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.verifyEmail

import android.view.View
import android.widget.EditText
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.ui.user.all
import com.pelredor.myoliftqt.ui.user.openMyProfile
import com.pelredor.myoliftqt.ui.user.openSession
import com.pelredor.myoliftqt.ui.user.shownDialogMessage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VerifyFragmentTest {
    @get:Rule
    val host = AppHost()

    @Test
    fun redeemingUnverifiedAsksForTheShopEmailAndSendsTheVerificationMail() {
        val account = host.signIn()
        account.rewardPoints = 250
        val session = host.openSession()
        host.openMyProfile(session).binding.tvRedeemPoints.performClick()
        host.until { session.supportFragmentManager.findFragmentByTag("Verify Email") != null }
        host.idle()
        assertEquals(250, account.rewardPoints)
        val verify = session.supportFragmentManager.findFragmentByTag("Verify Email") as VerifyFragment
        val root = verify.requireView()
        val email = root.all().filterIsInstance<EditText>().first()

        // Worked cases: "" gives all_inputs_are_mandatory, and "ann@shop" gives email_invaild.
        for ((typed, refusal) in listOf("" to R.string.all_inputs_are_mandatory, "ann@shop" to R.string.email_invaild)) {
            email.setText(typed)
            // Snackbars are forgotten before each tap, so the one read afterwards belongs to this
            // input.
            host.forgetSnackbars()
            root.findViewById<View>(R.id.btn_send).performClick()
            host.idle()
            assertEquals(session.getString(refusal), host.snackbar(root))
        }
        // Neither refused input reaches the account.
        assertEquals("", account.shopEmail)

        email.setText("ann@shop.example.com")
        root.findViewById<View>(R.id.btn_send).performClick()
        host.until { shownDialogMessage() != null }
        assertEquals("ann@shop.example.com", account.shopEmail)
        assertEquals("A verification email is sent to ann@shop.example.com", shownDialogMessage())
    }
}
