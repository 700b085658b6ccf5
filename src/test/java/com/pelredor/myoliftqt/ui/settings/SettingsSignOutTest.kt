/*
 * Drives sign-out end to end under Robolectric. A signed-in user opens the session screen,
 * switches the bottom navigation to the more tab, taps log out and confirms the dialog. The test
 * waits until RegisterActivity has been requested, then checks three things: the session screen is
 * finishing, the logged-in flag is cleared while the watched flag stays set, and the backend no
 * longer counts the account as signed in.
 */
package com.pelredor.myoliftqt.ui.settings

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.ui.register.RegisterActivity
import com.pelredor.myoliftqt.ui.session.SessionActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsSignOutTest {
    @get:Rule val host = AppHost()

    @Test
    fun signOutLogsOutOnTheBackendAndOpensRegister() {
        val account = host.signIn()
        val activity = Robolectric.buildActivity(SessionActivity::class.java).setup().get()
        // Idled between steps so that the views the next step looks up, such as the more tab's
        // logout row, exist by then.
        host.idle(1)
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_more
        host.idle(1)
        activity.findViewById<View>(R.id.tv_logout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polled rather than asserted at once, since the start is not expected synchronously with
        // the click; peek leaves the intent in the queue.
        host.until { shadowOf(activity).peekNextStartedActivity()?.component?.className == RegisterActivity::class.java.name }
        assertTrue(activity.isFinishing)
        val prefs = AppSharedPreferences(activity)
        // is_logged_ind is cleared but is_watched is kept, so a later launch routes past the
        // welcome pages straight to register, as the splash routes show.
        assertFalse(prefs.getBooleanValue("is_logged_ind", false))
        assertTrue(prefs.getBooleanValue("is_watched", false))
        assertFalse(host.backend.signedIn(account.email))
    }
}
