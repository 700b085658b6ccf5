/*
 * Declares click callbacks added to BaseClickHandlers, each given the clicked View: low and high
 * level, app-free mode toggle, educate and erase.
 */
package com.pelredor.myoliftqt.ui.offline_treatment

import android.view.View
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseClickHandlers

interface OfflineTreatmentClickHandlers : BaseClickHandlers {
    fun onLowLevelClick(view: View)
    fun onHighLevelClick(view: View)
    fun onToggleAppFreeModeClick(view: View)
    fun onEducateClick(view: View)
    fun onEraseClick(view: View)
}
