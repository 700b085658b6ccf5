/*
 * Declares filter and sort click callbacks on top of BaseClickHandlers, each receiving the tapped
 * View.
 */
package com.pelredor.myoliftqt.ui.aesthetician

import android.view.View
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseClickHandlers

interface AestheticianClickHandlers : BaseClickHandlers {

    fun onFilterClick(view: View)
    fun onSort(view: View)

}
