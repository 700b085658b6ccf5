/*
 * Declares a single view click callback on top of the base click handler contract.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.stats

import android.view.View
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseClickHandlers

interface StatsClickHandlers : BaseClickHandlers{
    fun onClick(view: View)
}
