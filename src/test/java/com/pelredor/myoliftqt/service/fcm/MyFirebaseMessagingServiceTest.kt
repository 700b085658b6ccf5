/*
 * Checks MyFirebaseMessagingService end to end under Robolectric. After sign-in and opening
 * SessionActivity, the Firebase token must reach the backend account. Pushes are then delivered as
 * messaging-event intents, and the test checks the notification they post and the activity its tap
 * opens. The tests also cover the join-link case and the signed-out case.
 */
package com.pelredor.myoliftqt.service.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.ui.session.SessionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    @get:Rule val host = AppHost()

    /**
     * The shadow of the system NotificationManager, read again on each use so it always reflects
     * the notifications posted so far.
     */
    private val notifications get() = shadowOf(host.app.getSystemService(NotificationManager::class.java))

    /** Delivers a push as Firebase does; returns the service once it has handled it. */
    private fun push(vararg pairs: Pair<String, String>): MyFirebaseMessagingService {
        val message = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
        pairs.forEach { (key, value) -> message.putExtra(key, value) }
        // Builds the service, then delivers the intent with startCommand. The helper then waits
        // until the service stops itself, which marks the end of its handling.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java, message).create().startCommand(0, 1).get()
        host.until { shadowOf(service).isStoppedBySelf }
        return service
    }

    @Test
    fun theTokenReachesTheBackendAndAPushIsShown() {
        val account = host.signIn()
        Robolectric.buildActivity(SessionActivity::class.java).setup()
        // The token upload runs in the background, so the test waits until the account has a
        // non-empty token before comparing it.
        host.until { account.pushToken.isNotEmpty() }
        assertEquals(FirebaseMessaging.getInstance().token.result, account.pushToken)

        // The gcm.notification.* extras carry the title and body that the posted notification must
        // show.
        push("gcm.notification.title" to "New treatment", "gcm.notification.body" to "Your plan has a new treatment")
        val shown = notifications.allNotifications.single()
        assertEquals("New treatment", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your plan has a new treatment", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The saved intent is what a tap would start: SessionActivity with coming_from set to
        // notification.
        val open = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SessionActivity::class.java.name to "notification", open.component?.className to open.getStringExtra("coming_from"))
    }

    @Test
    fun onlyAPushWithAJoinLinkOpensAsAVideoCall() {
        host.signIn()
        val opens = { shadowOf(notifications.allNotifications.last().contentIntent).savedIntent.getStringExtra("coming_from") }
        // A redirectUrl alone still opens as a plain notification; only a joinUrl extra gives
        // zoom_notification.
        push("gcm.notification.body" to "Your new routine is ready", "redirectUrl" to "https://example.com/routine")
        assertEquals("notification", opens())
        push("gcm.notification.body" to "Your call starts now", "joinUrl" to "https://example.com/call")
        assertEquals("zoom_notification", opens())
    }

    @Test
    fun aSignedOutPhoneShowsNoPush() {
        // With nobody signed in, the push is handled but nothing is posted.
        push("gcm.notification.title" to "New treatment", "gcm.notification.body" to "Your plan has a new treatment")
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
