/*
 * Checks that RegisterActivity shows the update offer when the backend reports a newer app
 * version, and that declining the offer leaves the login screen open and not finishing.
 */
package com.pelredor.myoliftqt.ui.register

import android.Manifest
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    @get:Rule val host = AppHost()

    @Test
    fun aNewerAppVersionIsOfferedAndNotNowKeepsTheLoginScreen() {
        host.backend.latestAppVersion = "2.20"
        // The permission is granted before start, so the activity already holds notification
        // permission when it runs.
        shadowOf(host.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // The offer depends on the backend's answer, so the test waits for an AlertDialog to be
        // showing before it reads the message.
        host.until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.update_app), offer.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button is the "not now" choice named in the test.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        host.idle()
        assertFalse(offer.isShowing)
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.login), activity.findViewById<TextView>(R.id.tv_auth_title).text.toString())
    }
}
