/*
 * Provides a chart marker that inflates the my_marker layout and shows the highlighted entry's y
 * value in its text view.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.stats

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.pelredor.myoliftqt.R

class MyMarker(context: Context) :
    MarkerView(context, R.layout.my_marker) {
    override fun refreshContent(e: Entry, highlight: Highlight) {
        super.refreshContent(e, highlight)
        // y is a Float, so an entry at 4.5f shows "4.5", and a whole value such as 3f shows "3.0".
        findViewById<AppCompatTextView>(R.id.tv_avg_review).text = e.y.toString()
    }


}
