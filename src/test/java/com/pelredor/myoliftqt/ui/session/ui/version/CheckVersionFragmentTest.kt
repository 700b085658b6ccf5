/*
 * Checks CheckVersionActivity's connect flow; connect builds the activity, taps connect and lets a
 * second pass. With Bluetooth on, the device's revision and name are read, stored in shared
 * preferences and on the backend, and SessionActivity is started. With Bluetooth off, the activity
 * asks for it to be enabled and, if that is refused, shows a warning and sends the device nothing.
 */
package com.pelredor.myoliftqt.ui.session.ui.version

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.view.View
import android.widget.TextView
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.ui.session.SessionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CheckVersionFragmentTest {
    @get:Rule val host = AppHost()

    private fun connect(): CheckVersionActivity {
        val activity = Robolectric.buildActivity(CheckVersionActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btn_connect).performClick()
        host.idle(1)
        return activity
    }

    @Test
    fun connectsReadsTheRevisionAndGoesOnToSessions() {
        val email = host.signIn(assessed = false).email
        // Sets the revision and name the device reports when read.
        host.device.setRevision("4.1.1.1", "Pelredor-QT-Old")
        val activity = connect()
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        host.until { host.idle(1); shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(SessionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val prefs = AppSharedPreferences(activity)
        assertEquals("4", prefs.getStringValue(ApiRepository.KEY_PELREDOR_DEVICE_VERSION, null))
        assertEquals("Pelredor-QT-Old", prefs.getStringValue(ApiRepository.KEY_PELREDOR_DEVICE_NAME, null))
        assertEquals(host.device.macAddress, ApiRepository(activity).getDeviceMacAddress())
        assertEquals("4.1.1.1", host.backend.account(email)!!.device!!["version"].asString)
    }

    @Test
    fun bluetoothOffAsksToEnableItAndWarnsWhenRefused() {
        host.signIn(assessed = false)
        // Turns Bluetooth off on the shadow adapter; the suppression covers the deprecated
        // getDefaultAdapter.
        @Suppress("DEPRECATION") shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        val activity = connect()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.action)
        // Refuses the enable request by returning RESULT_CANCELED for it.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null)
        host.idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.enable_bluetooth), dialog.findViewById<TextView>(android.R.id.message).text.toString())
        // No command may reach the device while Bluetooth stays off.
        assertTrue(host.device.commands.isEmpty())
    }
}
