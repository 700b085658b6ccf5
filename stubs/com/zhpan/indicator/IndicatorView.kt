// Stand-in for the zhpan ViewPagerIndicator (not served here): a plain View drawing one slider per page, the current one in the checked color.
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var normalColor = Color.GRAY
    private var checkedColor = Color.WHITE
    private var sliderWidth = 8 * resources.displayMetrics.density
    private var sliderHeight = sliderWidth
    private var style = 0
    private var pageSize = 0
    private var current = 0

    fun setSliderColor(normalColor: Int, checkedColor: Int) {
        this.normalColor = normalColor
        this.checkedColor = checkedColor
    }

    fun setSliderWidth(width: Float) { sliderWidth = width }
    fun setSliderHeight(height: Float) { sliderHeight = height }
    // Every mode shows the same plain change of page.
    fun setSlideMode(mode: Int) {}
    /** 0 draws circles, any other style rounded bars. */
    fun setIndicatorStyle(style: Int) { this.style = style }
    fun setPageSize(size: Int) { pageSize = size }

    fun notifyDataChanged() {
        requestLayout()
        invalidate()
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Unlike the library's IndicatorView, whose smooth and worm slide modes move the checked
        // slider in step with positionOffset, this stub moves the checked slider a whole page at
        // once: to the next page when the offset passes 0.5, and back when it drops below.
        val page = if (positionOffset > 0.5f) position + 1 else position
        if (page != current) onPageSelected(page)
    }

    fun onPageSelected(position: Int) {
        current = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = (sliderWidth * (2 * pageSize - 1).coerceAtLeast(0)).toInt() + paddingLeft + paddingRight
        val h = sliderHeight.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val left = (width - sliderWidth * (2 * pageSize - 1)) / 2
        val top = (height - sliderHeight) / 2
        for (i in 0 until pageSize) {
            paint.color = if (i == current) checkedColor else normalColor
            val x = left + i * 2 * sliderWidth
            if (style == 0) canvas.drawCircle(x + sliderWidth / 2, top + sliderHeight / 2, minOf(sliderWidth, sliderHeight) / 2, paint)
            else canvas.drawRoundRect(x, top, x + sliderWidth, top + sliderHeight, sliderHeight / 2, sliderHeight / 2, paint)
        }
    }
}
