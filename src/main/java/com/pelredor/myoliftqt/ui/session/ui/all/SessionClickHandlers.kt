/*
 * Click callbacks that add onPlayTreatment, which does nothing unless an implementation overrides
 * it.
 */
package com.pelredor.myoliftqt.ui.session.ui.all

import android.view.View
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseClickHandlers

interface SessionClickHandlers : BaseClickHandlers {
    fun onPlayTreatment(view: View) {}
}
