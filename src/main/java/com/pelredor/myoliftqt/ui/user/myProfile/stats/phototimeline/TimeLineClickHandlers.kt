/*
 * A click-handler contract extending BaseClickHandlers with one callback that receives the clicked
 * view.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.stats.phototimeline

import android.view.View

import com.pelredor.myoliftqt.ui.aesthetician.base.BaseClickHandlers

interface TimeLineClickHandlers : BaseClickHandlers {
    fun onClick(view: View)
}
