/*
 * Click callbacks for the check-version screen, adding a start handler to BaseClickHandlers.
 */
package com.pelredor.myoliftqt.ui.session.ui.version

import android.view.View
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseClickHandlers

interface CheckVersionClickHandlers : BaseClickHandlers {

    fun onStartClick(v: View)
}
