/*
 * Holds a month's id and name, plus a selection flag left out of data-class equality.
 */
package com.pelredor.myoliftqt.ui.utils

data class MonthItem(val id: Int,val name: String){
    var isSelected:Boolean = false
}
