/*
 * Declares the five contact-screen taps, each receiving the tapped View; ContactActivity
 * implements them by launching dial, email or link intents.
 */
package com.pelredor.myoliftqt.ui.settings.contact

import android.view.View
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseClickHandlers

interface ContactClickHandlers : BaseClickHandlers {

    fun onCallUsNowClick(view: View)

    fun onSendUsEmailClick(view: View)

    fun onTwitterClick(view: View)

    fun onFacebookClick(view: View)

    fun onInstagramClick(view: View)
}
