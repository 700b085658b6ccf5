/*
 * Click callbacks for settings, adding a start handler to BaseClickHandlers.
 */
package com.pelredor.myoliftqt.ui.settings

import android.view.View
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseClickHandlers

interface SettingsClickHandlers : BaseClickHandlers {
    fun onStartClick(v: View)
}
