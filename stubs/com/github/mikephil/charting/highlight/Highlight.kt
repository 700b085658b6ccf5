// Stand-in for MPAndroidChart (not served here): the entry the user touched.
package com.github.mikephil.charting.highlight

data class Highlight(val x: Float, val y: Float, val dataSetIndex: Int)
