/*
 * Checks LoginFragment inside RegisterActivity against the test backend. It covers a password
 * login that fails and then succeeds, Google sign-in through the account prompt activity, the
 * forgot-password dialog, and a password login on an account made with a social provider. The
 * activity is built lazily on first use, so each test can seed backend accounts first. routed
 * reports where the screen sends the user once its delays have run on the main looper.
 */
package com.pelredor.myoliftqt.ui.login

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.ui.forgotPassword.ForgotPasswordFragment
import com.pelredor.myoliftqt.ui.main.MainActivity
import com.pelredor.myoliftqt.ui.register.RegisterActivity
import com.pelredor.myoliftqt.ui.session.ui.version.CheckVersionActivity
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
import standin.AccountPromptActivity

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    @get:Rule val host = AppHost()

    /**
     * Lazy so that accounts seeded by a test exist before the activity starts; notification
     * permission is granted first, so no request interrupts the screen.
     */
    private val activity = lazy {
        shadowOf(host.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(RegisterActivity::class.java).setup().get().also { host.idle() }
    }
    /**
     * The login screen is whatever fragment the NavHostFragment shows as its primary navigation
     * fragment.
     */
    private val screen get() = (activity.value.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment as LoginFragment

    /**
     * Depth-first search that returns the first EditText in the view tree, or null if there is
     * none.
     */
    private fun firstEditText(v: View): EditText? =
        v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstEditText(g.getChildAt(it)) } }

    private fun logIn(email: String, password: String) {
        // The email field is found as the first EditText on the screen, not by id.
        firstEditText(screen.mBinding.root)!!.setText(email)
        screen.mBinding.edPassword.setText(password)
        screen.mBinding.btnCreateAccount.performClick()
    }

    /** The activity the login screen routes to; its steps wait 500 ms each on the main looper. */
    private fun routed(): String? {
        // Runs one looper pass per poll, so each 500 ms step can run until an activity is started.
        host.until { host.idle(1); shadowOf(activity.value).peekNextStartedActivity() != null }
        return shadowOf(activity.value).nextStartedActivity.component?.className
    }

    private fun snackbar() = host.snackbar(activity.value.window.decorView)

    @Test
    fun wrongPasswordShowsTheServersMessageThenTheRightOneOpensMain() {
        // The account's assessed flag decides where a successful login goes; unassessed leads to
        // MainActivity.
        host.backend.signedUp("ann@example.com", assessed = false)
        logIn("ann@example.com", "Wrong#123")
        host.until { snackbar() == "Invalid email or password" }
        // A failed login shows the server's message and starts no activity.
        assertNull(shadowOf(activity.value).peekNextStartedActivity())

        logIn("ann@example.com", "Secret#123")
        assertEquals(MainActivity::class.java.name, routed())
    }

    @Test
    fun googleSignInOfAnAssessedUserOpensTheVersionCheck() {
        host.backend.signedUp("cai@example.com", assessed = true)
        // Google sign-in first starts the account prompt activity.
        screen.mBinding.tvGoogle.performClick()
        host.idle()
        val shadow = shadowOf(activity.value)
        assertEquals(AccountPromptActivity::class.java.name, shadow.nextStartedActivity.component?.className)
        // Answers the intent-sender request with the chosen email, as the prompt would on success.
        shadow.callOnActivityResult(shadow.lastIntentSenderRequest.requestCode, Activity.RESULT_OK,
            Intent().putExtra(AccountPromptActivity.EXTRA_EMAIL, "cai@example.com"))
        assertEquals(CheckVersionActivity::class.java.name, routed())
    }

    @Test
    fun forgotPasswordSendsTheResetMailAndShowsTheAnswer() {
        host.backend.signedUp("ann@example.com", assessed = false)
        screen.mBinding.tvForgotPassword.performClick()
        host.idle()
        // The forgot-password screen is shown as a fragment tagged Forgot Password.
        val dialog = activity.value.supportFragmentManager.findFragmentByTag("Forgot Password") as ForgotPasswordFragment
        dialog.requireView().findViewById<View>(R.id.btn_send).performClick()
        host.idle()
        // An empty email is rejected with a snackbar inside the dialog, before any request is
        // made.
        assertEquals(activity.value.getString(R.string.all_inputs_are_mandatory), host.snackbar(dialog.requireView()))

        firstEditText(dialog.requireView())!!.setText("ann@example.com")
        // Forgets earlier snackbars, so the wait below can only match the one from this send.
        host.forgetSnackbars()
        dialog.requireView().findViewById<View>(R.id.btn_send).performClick()
        host.until { snackbar() == "A link to reset your password is sent to ann@example.com" }
        assertEquals(listOf("ann@example.com"), host.backend.resetRequests)
        // After the reset mail is sent, the dialog is dismissed.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun passwordLoginOfASocialAccountOffersTheResetMail() {
        // An account whose provider is GOOGLE; a password login on it is answered with an offer,
        // not a session.
        host.backend.accounts["dee@example.com"] = Account(1, "dee@example.com", null, "GOOGLE", "dee@example.com")
        logIn("dee@example.com", "Secret#123")
        // Accepting the offer sends the reset mail, and the answer shows in a second dialog.
        val offer = alert { true }
        assertTrue(offer.findViewById<TextView>(android.R.id.message)!!.text.contains("signed up with GOOGLE"))
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for a dialog other than the offer, because the offer may still be the latest one
        // while the request runs.
        val answer = alert { it !== offer }
        assertEquals("A link to reset your password is sent to dee@example.com",
            answer.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(listOf("dee@example.com"), host.backend.resetRequests)
    }

    private fun alert(which: (AlertDialog) -> Boolean): AlertDialog {
        // Waits until the latest dialog is a showing AlertDialog that passes the predicate, then
        // returns it.
        host.until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && which(it) } != null }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }
}
