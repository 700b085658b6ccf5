/*
 * Checks the in-app notification that SessionActivity shows on start. The first visit gets a
 * welcome with no visible title; a later day gets a tip of the day. The test also checks that the
 * device's push token reaches the signed-in account. notification() rebuilds the activity each
 * time, so every check sees a fresh start.
 */
package com.pelredor.myoliftqt.ui.session

import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.FirebaseMessaging
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SessionActivityTest {
    @get:Rule
    val host = AppHost()

    /**
     * Kept across calls, so notification() can tear down the previous screen before it builds the
     * next one, and close() can tear down the last.
     */
    private var controller: ActivityController<SessionActivity>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
    }

    /** SessionActivity, once its in-app notification is up. */
    private fun notification(): android.app.Dialog {
        controller?.pause()?.stop()?.destroy()
        controller = Robolectric.buildActivity(SessionActivity::class.java).setup()
        // Only dialogs that contain a tv_message view count, so no other dialog the screen shows
        // is taken for the notification.
        val shown = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tv_message) != null } }
        host.until { host.idle(); shown() != null }
        return shown()!!
    }

    private fun text(dialog: android.app.Dialog, id: Int) = dialog.findViewById<TextView>(id)

    @Test
    fun firstVisitIsWelcomedLaterDaysGetATipAndThePushTokenIsSent() {
        val account = host.signIn()
        var dialog = notification()
        assertEquals("Welcome! Your first treatment is waiting in your plan.", text(dialog, R.id.tv_message).text.toString())
        // The welcome hides its title as INVISIBLE, so the view still takes up its space in the
        // layout.
        assertEquals(View.INVISIBLE, text(dialog, R.id.tv_dialog_title).visibility)
        // The token reaches the account asynchronously after start, so the test waits before
        // comparing it with FirebaseMessaging's token.
        host.until { account.pushToken.isNotEmpty() }
        assertEquals(FirebaseMessaging.getInstance().token.result, account.pushToken)
        dialog.findViewById<View>(R.id.iv_close).performClick()

        // Clearing lastTipDay makes this visit count as a new day, which turns the welcome into a
        // tip.
        account.lastTipDay = "" // the last visit was on another day
        dialog = notification()
        assertEquals(controller!!.get().getString(R.string.tip_of_the_day), text(dialog, R.id.tv_dialog_title).text.toString())
        assert(text(dialog, R.id.tv_message).text.isNotEmpty())
        dialog.findViewById<View>(R.id.iv_close).performClick()
        // Closing the tip must dismiss the dialog itself, not just hide its content.
        assertEquals(false, dialog.isShowing)
    }
}
