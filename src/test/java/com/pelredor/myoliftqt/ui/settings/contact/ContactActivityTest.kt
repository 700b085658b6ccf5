/*
 * Checks the contact screen reached from the settings list. The fifth settings row starts
 * ContactActivity, which is then built from that very intent. Each of the five channel views is
 * tapped in turn, and the started intent is compared: a dial intent for the phone number, an outer
 * intent carrying a SENDTO email intent, and view intents for three social pages built on the
 * backend's base URL. The local tap helper pairs a click with taking the next started activity, so
 * the taps must run in order.
 */
package com.pelredor.myoliftqt.ui.settings.contact

import android.content.Intent
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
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
class ContactActivityTest {
    @get:Rule val host = AppHost()

    @Test
    fun eachChannelStartsItsIntentWithTheGlobalSettings() {
        host.signIn()
        val session = Robolectric.buildActivity(SessionActivity::class.java).setup().get()
        host.idle(1)
        session.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_more
        host.idle(1)
        val list = session.findViewById<RecyclerView>(R.id.rv_settings)
        // Row 4 may lie outside the laid-out rows, and findViewHolderForAdapterPosition returns
        // null for those, so the list is scrolled and idled first.
        list.scrollToPosition(4)
        host.idle(1)
        // Drops whatever the session screen started while opening, so the next started activity is
        // the one from the contact row.
        shadowOf(session).clearNextStartedActivities()
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        // Building ContactActivity from the captured intent hands it whatever extras the row put
        // there.
        val contact = Robolectric.buildActivity(ContactActivity::class.java, shadowOf(session).nextStartedActivity).setup().get()

        // The channels are found by position: the content root, its second child as a ScrollView,
        // then that ScrollView's single child holding the channel rows in order. Any change in the
        // layout's nesting breaks these casts.
        val channels = (contact.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)
            .let { (it.getChildAt(1) as ScrollView).getChildAt(0) as ViewGroup }
        fun tap(i: Int): Intent {
            channels.getChildAt(i).performClick()
            return shadowOf(contact).nextStartedActivity
        }
        // The social links are expected under the backend's pages path, so they follow whatever
        // base URL the host's backend serves.
        val page = host.backend.url + "pages/"
        assertEquals(Intent.ACTION_DIAL to "+1 555 0100", tap(0).let { it.action to it.data!!.schemeSpecificPart })
        // The email tap starts an outer intent; the SENDTO intent sits in its EXTRA_INTENT extra,
        // so action and address are read from there.
        val email = tap(1).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO to "support@standin.test", email.action to email.data!!.schemeSpecificPart)
        assertEquals(Intent.ACTION_VIEW to page + "twitter", tap(2).let { it.action to it.data.toString() })
        assertEquals(Intent.ACTION_VIEW to page + "facebook", tap(3).let { it.action to it.data.toString() })
        assertEquals(Intent.ACTION_VIEW to page + "instagram", tap(4).let { it.action to it.data.toString() })
    }
}
