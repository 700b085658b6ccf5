/*
 * Robolectric test that both Sign up and Log in on the welcome screen set the is_watched
 * preference, start RegisterActivity and finish the welcome screen.
 */
package com.pelredor.myoliftqt.ui.welcome

import android.widget.TextView
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.ui.register.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    /**
     * Builds a fresh WelcomeActivity for each tap. It returns the is_watched flag and the
     * coming_from extra, which is 0 when absent.
     */
    private fun tap(viewId: Int): Pair<Boolean, Int?> {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        welcome.findViewById<TextView>(viewId).performClick()
        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, next.component?.className)
        assertTrue(welcome.isFinishing)
        return AppSharedPreferences(welcome).getBooleanValue("is_watched", false) to
            next.getIntExtra("coming_from", 0)
    }

    @Test
    fun signUpAndLoginMarkTheWelcomeWatchedAndOpenRegister() {
        // Sign up is expected to pass coming_from 1, and login 2.
        assertEquals(true to 1, tap(R.id.btn_sign_up))
        assertEquals(true to 2, tap(R.id.tv_login))
    }
}
