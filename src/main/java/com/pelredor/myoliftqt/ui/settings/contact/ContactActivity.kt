/*
 * Shows a contact screen whose taps open the dialer, an email composer or a social link, each
 * built from the activity's mutable contact fields. Those fields start with built-in defaults, and
 * onCreate may replace the phone, email and three social addresses with values parsed by Gson from
 * a JSON "contact_details" intent extra. That parsing runs inside onCreate, so it finishes before
 * any tap can build an intent. The toolbar's up arrow closes the screen.
 */
package com.pelredor.myoliftqt.ui.settings.contact

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.gson.Gson
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.responses.Settings
import com.pelredor.myoliftqt.databinding.ActivityContactBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseActivity

class ContactActivity :
    BaseActivity<ContactViewModel, ActivityContactBinding, ContactClickHandlers>() {

    override fun layout(): Int = R.layout.activity_contact

    override fun viewModelClass(): Class<ContactViewModel> = ContactViewModel::class.java

    /**
     * These are the defaults kept when the intent brings no usable settings. getBundleData
     * overwrites the phone, email and the three social addresses, but it leaves the email subject
     * and the chooser title untouched.
     */
    var pelredorPhone: String = "+15550100100"
    var pelredorEmailAddress: String = "info@support.example"
    var pelredorEmailSubject: String = "Information request"
    var pelredorEmailPopupMessage: String = "Send email to Pelredor Support Team"
    var twitterAddress: String = "https://twitter.com/example_brand"
    var facebookAddress: String = "https://www.facebook.com/example_brand/"
    var instagramAddress: String = "https://www.instagram.com/example_brand/"

    /**
     * The handlers read the fields when a tap happens, not when this object is created, so values
     * loaded in onCreate are the ones the intents use.
     */
    private val clickHandlers = object : ContactClickHandlers {

        override fun onCallUsNowClick(view: View) {
            // ACTION_DIAL only opens the dialer with the number filled in and places no call, so
            // no call permission is needed.
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", pelredorPhone, null))
            callIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(callIntent)
        }

        override fun onSendUsEmailClick(view: View) {
            // ACTION_SENDTO with a mailto URI matches only apps that handle mailto, and the
            // subject travels separately as EXTRA_SUBJECT.
            val emailIntent = Intent(
                Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", pelredorEmailAddress, null)
            )
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, pelredorEmailSubject)
            emailIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // The chooser lists every email app under pelredorEmailPopupMessage, even if the user
            // has set a default.
            startActivity(Intent.createChooser(emailIntent, pelredorEmailPopupMessage))
        }

        override fun onTwitterClick(view: View) {
            // ACTION_VIEW on a web URI lets whichever installed app or browser claims the link
            // open it.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(twitterAddress)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }

        override fun onFacebookClick(view: View) {
            val facebookIntent = Intent(Intent.ACTION_VIEW, Uri.parse(facebookAddress))
            facebookIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(facebookIntent)
        }

        override fun onInstagramClick(view: View) {
            val instagramIntent = Intent(Intent.ACTION_VIEW, Uri.parse(instagramAddress))
            instagramIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(instagramIntent)
        }
    }

    /**
     * This returns the one handler object created with the activity, so repeated calls share the
     * same instance.
     */
    override fun getClickHandlers(): ContactClickHandlers {
        return clickHandlers
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.contact_toolbar))
        // The up arrow enabled here is delivered as android.R.id.home to onOptionsItemSelected,
        // which finishes the activity.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setTitle(getString(R.string.myo_support))
        getBundleData()

    }

    // Get the contact details from the intent bundle
    private fun getBundleData() {
        val jsonSettings: String? = getIntent().getStringExtra("contact_details")
        // TextUtils.isEmpty treats null and "" alike, so a missing extra keeps every default.
        if (!TextUtils.isEmpty(jsonSettings)) {
            val tmpSettings = Gson().fromJson(jsonSettings, Settings::class.java)
            // A null parse result leaves all defaults in place.
            if (tmpSettings != null) {
                pelredorPhone = tmpSettings.phone
                pelredorEmailAddress = tmpSettings.email
                twitterAddress = tmpSettings.twitter
                facebookAddress = tmpSettings.facebook
                instagramAddress = tmpSettings.instagram
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home item is handled here, and every other item is passed on to the superclass.
        when (item.getItemId()) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
