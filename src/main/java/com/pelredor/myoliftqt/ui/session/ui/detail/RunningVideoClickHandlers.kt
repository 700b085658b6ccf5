/*
 * Actions for the running-treatment screen: start, restart the step, finish, and restart the
 * session.
 */
package com.pelredor.myoliftqt.ui.session.ui.detail

import android.view.View
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseClickHandlers

interface RunningVideoClickHandlers : BaseClickHandlers {
    fun onStartClick(view: View)
    fun onRestartStep(view: View)
    fun onFinishClick(view: View)
    fun onRestartSession(view:View)
}
