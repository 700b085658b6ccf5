/*
 * Checks that MainActivity signs the user out in two ways: through the logout control once the
 * skin list has loaded, and on start when the backend refuses the stored access token. Both tests
 * end in assertSignedOut, so they share one definition of a finished sign-out.
 */
package com.pelredor.myoliftqt.ui.main.home

import android.view.View
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.ui.main.MainActivity
import com.pelredor.myoliftqt.ui.register.RegisterActivity
import com.pelredor.myoliftqt.ui.user.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @get:Rule val host = AppHost()

    /**
     * Sign-out means RegisterActivity is started, MainActivity is finishing, "is_logged_ind" and
     * the access token are cleared, and "is_watched" still reads true.
     */
    private fun assertSignedOut(activity: MainActivity) {
        // Peeking leaves the started intent queued, so the next line can still take it and check
        // its class.
        host.until { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(RegisterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        val prefs = AppSharedPreferences(activity)
        assertFalse(prefs.getBooleanValue("is_logged_ind", false))
        assertEquals("", prefs.getStringValue("access_token", ""))
        assertTrue(prefs.getBooleanValue("is_watched", false))
    }

    @Test
    fun logoutClearsTheSignInAndOpensRegister() {
        host.signIn(assessed = false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting for the skin list means the home screen has its data before its texts are
        // checked.
        host.until { activity.mainViewModel.skinList.value != null }
        // No visible text may still hold a raw "%s" format placeholder.
        assertTrue(texts(activity.window.decorView).none { "%s" in it })
        activity.findViewById<View>(R.id.tv_logout).performClick()
        assertSignedOut(activity)
    }

    @Test
    fun aTokenTheBackendRefusesSignsTheUserOut() {
        host.signIn(assessed = false)
        AppSharedPreferences(host.app).putStringValue("access_token", "expired")
        // MainActivity asks for the questionnaire at once; the backend answers 401.
        assertSignedOut(Robolectric.buildActivity(MainActivity::class.java).setup().get())
    }
}
