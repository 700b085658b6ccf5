/*
 * Converts between dp, sp and pixels using the display density; adding 0.5 before truncating
 * rounds to the nearest value, so 10dp at density 2.625 gives 26.75, which becomes 27px.
 */
package com.quariria.ui.widget.rular

import android.content.Context

object RulerUtils {
    fun dip2px(context: Context, dipValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()

    }

    fun sp2px(context: Context, spValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }
}
