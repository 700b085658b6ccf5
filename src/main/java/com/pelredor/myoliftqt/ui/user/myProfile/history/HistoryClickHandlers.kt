package com.pelredor.myoliftqt.ui.user.myProfile.history

import android.view.View

import com.pelredor.myoliftqt.ui.aesthetician.base.BaseClickHandlers

/**
 * Single generic click callback on top of BaseClickHandlers.
 */
interface HistoryClickHandlers : BaseClickHandlers {
    fun onClick(view: View)
}
