// Stand-in for MPAndroidChart (not served here): the chart's axes, legend, description and marker, holding what the code sets.
package com.github.mikephil.charting.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight

open class ComponentBase {
    var isEnabled = true
    var textSize = 10f
    var textColor = Color.BLACK
    var typeface: Typeface? = null
        private set

    fun setTypeface(typeface: Typeface?) { this.typeface = typeface }
}

class Legend : ComponentBase()

class Description : ComponentBase()

open class AxisBase : ComponentBase() {
    var valueFormatter: ValueFormatter? = null
    /** NaN until set: the data's range is used. */
    var axisMinimum = Float.NaN
    var axisMaximum = Float.NaN
    var granularity = 1f
    var isGranularityEnabled = false
    var gridColor = Color.GRAY
    var axisLineColor = Color.GRAY
    var spaceMin = 0f
    var spaceMax = 0f
    var labelCount = 6
        private set
    var drawGridLines = true
        private set

    /** The plain chart always spreads the labels evenly over the axis, as when forced. */
    fun setLabelCount(count: Int, force: Boolean) {
        labelCount = count
    }

    fun setDrawGridLines(enabled: Boolean) { drawGridLines = enabled }

    fun label(value: Float) = valueFormatter?.getFormattedValue(value) ?: value.toString()
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM }
    var position = XAxisPosition.TOP
}

class YAxis : AxisBase() {
    enum class YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }
    var position = YAxisLabelPosition.OUTSIDE_CHART
    /** Percent of the range left free above the highest value when the maximum isn't set. */
    var spaceTop = 10f
}

/** A view from [layoutResource] drawn above the touched entry. */
open class MarkerView(context: Context, layoutResource: Int) : RelativeLayout(context) {
    init {
        LayoutInflater.from(context).inflate(layoutResource, this, true)
    }

    open fun refreshContent(e: Entry, highlight: Highlight) {
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, measuredWidth, measuredHeight)
    }

    fun draw(canvas: Canvas, posX: Float, posY: Float) {
        canvas.save()
        canvas.translate(posX - width / 2f, posY - height)
        draw(canvas)
        canvas.restore()
    }
}
