/*
 * A click-handler contract that extends BaseClickHandlers with one method receiving the clicked
 * View.
 */
package com.pelredor.myoliftqt.ui.user.editProfile

import android.view.View

import com.pelredor.myoliftqt.ui.aesthetician.base.BaseClickHandlers

interface ProfileClickHandlers : BaseClickHandlers {
    fun onStartClick(view: View)
}
