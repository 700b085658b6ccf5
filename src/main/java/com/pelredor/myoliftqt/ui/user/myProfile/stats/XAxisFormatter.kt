/*
 * Formats x-axis positions on the stats chart as the position times the group size, leaving zero
 * and negative positions blank.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.stats

import com.github.mikephil.charting.formatter.ValueFormatter
import com.pelredor.myoliftqt.ui.utils.DOBUtils
import java.time.LocalDate

class XAxisFormatter(val multiplier: Int) : ValueFormatter() {
    val weekDates: List<LocalDate> = DOBUtils.findWeekDates()
    override fun getFormattedValue(value: Float): String {
        return try{
            // toInt truncates toward zero: 2.7 with multiplier 5 gives "10".
            if(value.toDouble() > 0) {
                (value.toInt() * multiplier).toString()
            } else {
                ""
            }
        } catch (ex: Exception) {
            value.toString()
        }
    }
}
