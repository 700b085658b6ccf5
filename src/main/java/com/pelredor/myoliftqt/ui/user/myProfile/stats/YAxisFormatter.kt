/*
 * Turns chart axis values into labels. Zero, negative and NaN values give an empty label. The
 * value 1 gets the localized starting text after it, and 5 gets the localized goals text. Any
 * other value is cut to an integer and followed by spaces.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.stats

import android.content.Context
import android.os.Build
import android.text.Html
import com.github.mikephil.charting.formatter.ValueFormatter
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.ui.utils.DOBUtils
import java.time.LocalDate

class YAxisFormatter(val mContext: Context) : ValueFormatter(){
    val weekDates: List<LocalDate> = DOBUtils.findWeekDates()

    override fun getFormattedValue(value: Float) : String {
        return try {
            when {
                // The negated comparison also catches NaN, since NaN > 0 is false.
                !(value > 0) -> ""
                value == 1f -> if (Build.VERSION.SDK_INT >= 24) {
                    // toString() drops the h1 markup and keeps only its text.
                    Html.fromHtml("1 - <h1>" + mContext.getString(R.string.im_just_starting) + "</h1>", 0)
                        .toString()
                } else {
                    Html.fromHtml("1 - <h1>" + mContext.getString(R.string.im_just_starting) + "</h1>")
                        .toString()
                }
                value == 5.toFloat() -> "5 - ${mContext.getString(R.string.met_mygoals)}"
                else -> "${value.toInt()}   "
            }
        }catch (e: Exception) {
            // If anything above throws, the raw float text is shown instead.
            value.toString()
        }
    }
}
