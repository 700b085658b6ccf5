/*
 * Checks the call reminder from start to tap. Opening SessionActivity with a call booked on the
 * account must schedule an alarm at the call time. Firing the alarm must post notification 1001,
 * and opening SessionActivity with that notification's intent must land on the navigation_one tab.
 */
package com.pelredor.myoliftqt.service.localnotification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import androidx.navigation.findNavController
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.ui.session.SessionActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationUtilsTest {
    @get:Rule val host = AppHost()

    @Test
    fun aScheduledCallsReminderOpensTheExpertTab() {
        val account = host.signIn()
        // One hour ahead, cut to whole seconds and turned back into milliseconds, so the time
        // survives the backend's second-based transfer unchanged.
        account.zoomCallAt = (System.currentTimeMillis() / 1000 + 3600) * 1000
        Robolectric.buildActivity(SessionActivity::class.java).setup()
        val alarms = shadowOf(host.app.getSystemService(AlarmManager::class.java))
        host.until { alarms.peekNextScheduledAlarm() != null }
        val alarm = alarms.peekNextScheduledAlarm()!!
        // The alarm must fire exactly at the booked call time.
        assertEquals(account.zoomCallAt, alarm.triggerAtTime)

        alarms.fireAlarm(alarm)
        host.idle()
        // 1001 is the notification id the reminder is posted under.
        val reminder = shadowOf(host.app.getSystemService(NotificationManager::class.java)).getNotification(1001)
        assertEquals(host.app.getString(R.string.title_talk_to_an_expert), reminder.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(host.app.getString(R.string.join_zoom_call), reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // Starts a fresh SessionActivity with the reminder's content intent, as a tap would, then
        // runs one pass of the looper so navigation happens.
        val tapped = Robolectric.buildActivity(SessionActivity::class.java, shadowOf(reminder.contentIntent).savedIntent).setup().get()
        host.idle(1)
        assertEquals(R.id.navigation_one, tapped.findNavController(R.id.nav_host_fragment_activity_session).currentDestination?.id)
    }
}
