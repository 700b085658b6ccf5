// Stand-in for MPAndroidChart (not served here): the chart's entries and line data sets with the styling the code sets.
package com.github.mikephil.charting.data

import android.graphics.Color

/**
 * Entries compare by x and y here, while MPAndroidChart's Entry is a mutable class without value
 * equality.
 */
data class Entry(val x: Float, val y: Float)

class LineDataSet(val entries: List<Entry>, val label: String?) {
    var color = Color.rgb(140, 234, 255)
    var valueTextColor = Color.BLACK
    var highLightColor = Color.rgb(255, 187, 115)
    var lineWidth = 1f
    var circleColor = Color.rgb(140, 234, 255)
    var circleHoleColor = Color.WHITE
    var circleRadius = 4f
    var isHighlightEnabled = true
    var drawValues = true
        private set
    var drawCircles = true
        private set
    var drawHighlightIndicators = true
        private set

    fun setDrawValues(enabled: Boolean) { drawValues = enabled }
    fun setDrawCircles(enabled: Boolean) { drawCircles = enabled }
    fun setDrawHighlightIndicators(enabled: Boolean) { drawHighlightIndicators = enabled }
}

class LineData(vararg dataSets: LineDataSet) {
    val dataSets: List<LineDataSet> = dataSets.toList()
}
