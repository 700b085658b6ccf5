/*
 * Checks where the splash screen sends the user for each combination of preference flags.
 * routeAfterSplash writes the given flags as true and builds SplashActivity. It checks the version
 * label, then advances the main looper clock three seconds past any delayed start the splash
 * posts. It returns the class name of the activity started, or null. No flags routes to
 * WelcomeActivity, is_watched alone to RegisterActivity, and both flags to MainActivity.
 */
package com.pelredor.myoliftqt.ui.splash

import android.os.Looper
import android.widget.TextView
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.ui.main.MainActivity
import com.pelredor.myoliftqt.ui.register.RegisterActivity
import com.pelredor.myoliftqt.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun routeAfterSplash(vararg flags: String): String? {
        val prefs = AppSharedPreferences(RuntimeEnvironment.getApplication())
        flags.forEach { prefs.putBooleanValue(it, true) }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The label is checked on every route, so a change of version name or code fails all three
        // tests.
        assertEquals("v 2.19 (67)", splash.findViewById<TextView>(R.id.tv_version).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun freshInstallGoesToWelcome() {
        assertEquals(WelcomeActivity::class.java.name, routeAfterSplash())
    }

    @Test
    fun watchedButNotLoggedInGoesToRegister() {
        assertEquals(RegisterActivity::class.java.name, routeAfterSplash("is_watched"))
    }

    @Test
    fun loggedInWithoutAssessmentGoesToMain() {
        assertEquals(MainActivity::class.java.name, routeAfterSplash("is_watched", "is_logged_ind"))
    }
}
