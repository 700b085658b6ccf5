/*
 * Draws a static, labelled scale whose range and label multiple are set by the caller. Each setter
 * stores its value and invalidates the view, so onDraw redraws with the new settings. Nothing is
 * drawn until max exceeds min by at least one whole unit.
 */
package com.pelredor.myoliftqt.ui.utils.myseekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.quariria.ui.widget.rular.RulerUtils

/**
 * Scale drawn along a seek bar: one tick for each whole value from min to max, spread over the
 * width, each labelled with its value times the multiple.
 */
class LineRulerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var minValue = 0f
    private var maxValue = 0f
    private var multiple = 1
    private val tickHeight = RulerUtils.dip2px(context, 8f).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        strokeWidth = RulerUtils.dip2px(context, 1f).toFloat()
        textSize = RulerUtils.sp2px(context, 10f).toFloat()
        textAlign = Paint.Align.CENTER
    }

    fun setValueMultiple(multiple: Int) {
        this.multiple = multiple
        invalidate()
    }

    fun setMinMaxValue(min: Float, max: Float) {
        minValue = min
        maxValue = max
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The range is truncated to whole units. For example, min 0 and max 4.7 gives 4 steps, so
        // the last tick stands for 4.
        val steps = (maxValue - minValue).toInt()
        if (steps <= 0) return
        val left = paddingLeft.toFloat()
        // The ticks span exactly the padded width. With a width of 300 px, no padding and 4 steps,
        // ticks fall at 0, 75, 150, 225 and 300.
        val step = (width - paddingLeft - paddingRight).toFloat() / steps
        for (i in 0..steps) {
            val x = left + i * step
            canvas.drawLine(x, 0f, x, tickHeight, paint)
            // Labels count from the truncated minimum. With min 2, max 6 and multiple 5, the
            // labels read 10, 15, 20, 25 and 30.
            canvas.drawText(((minValue.toInt() + i) * multiple).toString(), x, tickHeight + paint.textSize * 1.5f, paint)
        }
    }
}
