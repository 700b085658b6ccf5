/*
 * One picker day: day of month, short weekday label, and a mutable selected flag.
 */
package com.pelredor.myoliftqt.ui.utils

data class DateItem(val date: Int, val dayOfWeek: String, var isSelected : Boolean = false)
