/*
 * Exercises RegisterFragment inside RegisterActivity: email sign-up, first its validation and then
 * success; Facebook sign-in through an account prompt activity; and the terms and privacy links.
 * Each test opens the activity with coming_from set to 1. It then works on the fragment the
 * NavHostFragment currently shows, reading that fragment's binding directly. Results are checked
 * through the snackbar text, the next started activity, the accounts stored by the host backend,
 * and shared preferences.
 */
package com.pelredor.myoliftqt.ui.register

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.ui.main.MainActivity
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
import standin.AccountPromptActivity

@RunWith(RobolectricTestRunner::class)
class RegisterFragmentTest {
    @get:Rule val host = AppHost()

    private lateinit var activity: RegisterActivity
    /**
     * Looked up on every access, because the nav host only exists after open() has set activity.
     */
    private val nav get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    /**
     * primaryNavigationFragment is the fragment at the current destination, so the cast holds only
     * while the sign-up screen is showing.
     */
    private val screen get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment as RegisterFragment

    private fun open() {
        shadowOf(host.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity = Robolectric.buildActivity(RegisterActivity::class.java,
            Intent(host.app, RegisterActivity::class.java).putExtra("coming_from", 1)).setup().get()
        host.idle()
    }

    private fun signUp(email: String, password: String, accept: Boolean = true): String? {
        val b = screen.mBinding
        ((b.rlPassword.parent as ViewGroup).getChildAt(0) as EditText).setText(email)
        b.edPassword.setText(password)
        ((b.tvDeclaration.parent as ViewGroup).getChildAt(0) as CheckBox).isChecked = accept
        // Clearing earlier snackbars keeps a previous message from being returned as the result of
        // this attempt.
        host.forgetSnackbars()
        b.btnCreateAccount.performClick()
        host.idle(1)
        // Returns whatever snackbar text is shown after one idle step. A slower backend reply
        // needs a separate wait, as the duplicate-email case below does.
        return host.snackbar(activity.window.decorView)
    }

    /** The colour the shown snackbar draws behind its text. */
    private fun snackbarBackground(): Int {
        // Walks up from the snackbar's text view through its parents to the SnackbarLayout that
        // carries the background.
        val bar = generateSequence(activity.findViewById<View>(R.id.snackbar_text)) { it.parent as? View }.first { it is Snackbar.SnackbarLayout }
        // The background must be a GradientDrawable with a colour set; any other drawable fails
        // the cast.
        return (bar.background as GradientDrawable).color!!.defaultColor
    }

    private fun nextStarted() = shadowOf(activity).peekNextStartedActivity()?.component?.className

    @Test
    fun signUpRefusesBadInputThenCreatesTheAccountAndOpensMain() {
        open()
        // The input is refused in this order: empty email, malformed email, a password with no
        // uppercase letter, then unticked terms. None of these attempts creates an account, as the
        // null lookup afterwards confirms.
        assertEquals(activity.getString(R.string.all_inputs_are_mandatory), signUp("", "Secret#123"))
        assertTrue(Color.luminance(snackbarBackground()) > 0.5f) // the app's black snackbar text reads on it
        assertEquals(activity.getString(R.string.email_invaild), signUp("ann@example", "Secret#123"))
        assertEquals(activity.getString(R.string.password_err), signUp("ann@example.com", "secret#123"))
        assertEquals(activity.getString(R.string.pls_accept_tnc_pp), signUp("ann@example.com", "Secret#123", accept = false))
        assertNull(host.backend.account("ann@example.com"))
        // The account that already exists makes the next sign-up fail on the server side with the
        // server's own message.
        host.backend.signedUp("cy@example.com", assessed = false)
        signUp("cy@example.com", "Secret#123") // the backend's answer may come after a second
        host.until { host.snackbar(activity.window.decorView) == "An account with this email already exists" }

        signUp("ann@example.com", "Secret#123")
        host.until { nextStarted() != null }
        assertEquals(MainActivity::class.java.name, nextStarted())
        // Every dialog shown during sign-up must be closed by the time MainActivity starts.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing }) // the loading overlay is gone
        val account = host.backend.account("ann@example.com")!!
        assertEquals("Secret#123", account.password)
        val prefs = AppSharedPreferences(activity)
        // The FCM token RegisterActivity asked for went up with the sign-up.
        assertEquals(prefs.getStringValue(AppSharedPreferences.KEY_DEVICE_TOKEN, ""), account.pushToken)
        assertTrue(account.pushToken.isNotEmpty())
        assertTrue(prefs.getBooleanValue("is_logged_ind", false))
    }

    @Test
    fun facebookSignInCreatesTheSocialAccountAndOpensMain() {
        open()
        screen.mBinding.tvFacebook.performClick()
        // nextStartedActivity takes the prompt intent off the queue, so later nextStarted() calls
        // see only what is started after the result.
        val prompt = shadowOf(activity).nextStartedActivity
        assertEquals(AccountPromptActivity::class.java.name, prompt.component?.className)
        // Returning RESULT_OK with an email extra acts as the user picking an account in the
        // prompt.
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK,
            Intent().putExtra(AccountPromptActivity.EXTRA_EMAIL, "bea@example.com"))
        host.until { nextStarted() != null }
        assertEquals(MainActivity::class.java.name, nextStarted())
        assertEquals("FACEBOOK", host.backend.account("bea@example.com")!!.source)
    }

    @Test
    fun termsAndPrivacyLinksOpenTheBrowser() {
        open()
        // Each triple holds the link text, the coming_from value the browser destination must
        // receive, and the URL the WebView must load.
        for ((label, comingFrom, url) in listOf(
            Triple(R.string.term_of_service, 4, RetrofitBuilder.TERMS),
            Triple(R.string.privacy_policy, 3, RetrofitBuilder.PRIVACY_POLICY))) {
            val declaration = screen.mBinding.tvDeclaration
            val text = declaration.text as Spanned
            // Finds the ClickableSpan that covers exactly the label's text and calls onClick on
            // it, as a tap on that link would.
            text.getSpans(0, text.length, ClickableSpan::class.java)
                .first { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == activity.getString(label) }
                .onClick(declaration)
            host.idle()
            assertEquals(R.id.browserFragment, nav.currentDestination?.id)
            assertEquals(comingFrom, nav.currentBackStackEntry?.arguments?.getInt("coming_from"))
            // The app bar is hidden while the browser destination is showing.
            assertEquals(View.GONE, activity.findViewById<View>(R.id.app_bar).visibility)
            assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
            // Going back to the sign-up screen lets the next loop pass find tvDeclaration again
            // through screen.
            nav.navigateUp()
            host.idle()
        }
    }
}
