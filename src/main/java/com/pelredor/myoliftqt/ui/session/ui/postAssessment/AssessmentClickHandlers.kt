/*
 * Adds a start-button click callback to the shared base click handlers.
 */
package com.pelredor.myoliftqt.ui.session.ui.postAssessment

import android.view.View
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseClickHandlers

interface AssessmentClickHandlers:BaseClickHandlers {
    fun onStartClick(view: View)
}
