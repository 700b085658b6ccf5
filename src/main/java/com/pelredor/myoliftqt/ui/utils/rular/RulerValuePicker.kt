/*
 * Keeps the selection as offset, the pixel distance from MIN_VALUE to the value under the centre,
 * held within 0..maxOffset. Drags reach moveTo through the GestureDetector. Flings run the
 * OverScroller, which computeScroll advances frame by frame through moveTo. Every move reports
 * onIntermediateValueChange. When the finger lifts with no fling running, or when a fling ends,
 * selectValue snaps offset to the rounded value and reports onValueChange. Callers use the same
 * selectValue to set a value from code.
 */
package com.pelredor.myoliftqt.ui.utils.rular

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller

import com.quariria.ui.widget.rular.RulerUtils

import kotlin.math.roundToInt

/**
 * Horizontal ruler from MIN_VALUE to MAX_VALUE that is dragged or flung under a fixed centre; the
 * value at the centre is the selected one. It settles on the nearest whole value.
 */
class RulerValuePicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Pixels per unit. With a spacing of 20 px, maxOffset is 400 × 20 = 8000 px.
     */
    private val spacing = RulerUtils.dip2px(context, 10f).toFloat()
    private val shortTick = RulerUtils.dip2px(context, 12f).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        strokeWidth = RulerUtils.dip2px(context, 1f).toFloat()
        textSize = RulerUtils.sp2px(context, 12f).toFloat()
        textAlign = Paint.Align.CENTER
    }
    private val scroller = OverScroller(context)
    private val maxOffset = (MAX_VALUE - MIN_VALUE) * spacing
    private var offset = 0f
    private var listener: RulerValuePickerListener? = null

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true from onDown is what makes the detector deliver the scrolls and flings
        // that follow. Stopping the scroller lets a touch halt a running fling.
        override fun onDown(e: MotionEvent): Boolean {
            scroller.forceFinished(true)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // distanceX is the previous x minus the current x, so dragging left raises offset and
            // brings higher values to the centre.
            moveTo(offset + distanceX)
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // The velocity is negated for the same reason. The fling is bounded to 0..maxOffset
            // with no overscroll, and the invalidation starts the computeScroll frames.
            scroller.fling(offset.toInt(), 0, -velocityX.toInt(), 0, 0, maxOffset.toInt(), 0, 0)
            postInvalidateOnAnimation()
            return true
        }
    })

    fun setValuePickerListener(listener: RulerValuePickerListener) {
        this.listener = listener
    }

    fun selectValue(value: Int) {
        scroller.forceFinished(true)
        // Out-of-range values are clamped. 450 becomes 400, giving offset 8000 at a 20 px spacing,
        // and -5 becomes 0.
        offset = (value.coerceIn(MIN_VALUE, MAX_VALUE) - MIN_VALUE) * spacing
        invalidate()
        // This fires on every settle, even when the value has not changed.
        listener?.onValueChange(currentValue())
    }

    /**
     * Rounds to the nearest value. Offset 125 at a 20 px spacing is 6.25, which selects 6.
     */
    private fun currentValue() = MIN_VALUE + (offset / spacing).roundToInt()

    private fun moveTo(newOffset: Float) {
        offset = newOffset.coerceIn(0f, maxOffset)
        listener?.onIntermediateValueChange(currentValue())
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = gestures.onTouchEvent(event)
        // The detector runs first so that a fling started by this ACTION_UP is already running. A
        // running fling leaves the scroller unfinished and defers the snap to computeScroll.
        if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && scroller.isFinished) {
            selectValue(currentValue())
        }
        return handled || super.onTouchEvent(event)
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.currX.toFloat())
            // Each frame reports an intermediate value. The frame that finishes the fling snaps
            // the value and reports it once.
            if (scroller.isFinished) selectValue(currentValue()) else postInvalidateOnAnimation()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val centre = width / 2f
        // Only the values that fall inside the view are drawn.
        val first = (MIN_VALUE + ((offset - centre) / spacing).toInt()).coerceAtLeast(MIN_VALUE)
        val last = (MIN_VALUE + ((offset + centre) / spacing).toInt() + 1).coerceAtMost(MAX_VALUE)
        for (value in first..last) {
            val x = centre + (value - MIN_VALUE) * spacing - offset
            val tick = when {
                // Every tenth value gets the longest tick and a label, and every fifth value gets
                // a medium tick.
                value % 10 == 0 -> shortTick * 2.5f
                value % 5 == 0 -> shortTick * 1.75f
                else -> shortTick
            }
            canvas.drawLine(x, 0f, x, tick, paint)
            if (value % 10 == 0) {
                canvas.drawText(value.toString(), x, tick + paint.textSize * 1.5f, paint)
            }
        }
    }

    companion object {
        const val MIN_VALUE = 0
        const val MAX_VALUE = 400
    }
}
