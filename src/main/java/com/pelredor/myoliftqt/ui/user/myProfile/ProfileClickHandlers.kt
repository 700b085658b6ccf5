/*
 * Extends BaseClickHandlers with a single onStartClick callback that takes the clicked View.
 */
package com.pelredor.myoliftqt.ui.user.myProfile

import android.view.View

import com.pelredor.myoliftqt.ui.aesthetician.base.BaseClickHandlers

interface ProfileClickHandlers : BaseClickHandlers {
    fun onStartClick(view: View)
}
