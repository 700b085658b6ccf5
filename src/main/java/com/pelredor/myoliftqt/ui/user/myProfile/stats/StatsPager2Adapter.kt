/*
 * Shows StatsProgressGraph items in a RecyclerView adapter, with one line chart per item.
 * addStatsGraphList replaces the backing list but sends no notification, so the caller must call
 * notifyDataSetChanged afterwards, as StatsViewModel does. Every row is inflated from the single
 * layoutId. StatsViewHolder.bind reduces the item's progressGraphReview values to at most seven
 * averaged points, sets up both axes and hands the points to the chart. XAxisFormatter receives
 * the group size, so each x label shows the running count of values reached at that point.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.stats

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.gson.Gson
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.responses.profile.stats.StatsProgressGraph
import com.pelredor.myoliftqt.databinding.ItemStatsGraphBinding
import com.pelredor.myoliftqt.ui.utils.AppUtility
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Takes one layout resource id for every row. It must inflate to ItemStatsGraphBinding, because
 * onCreateViewHolder's result is typed to that binding.
 */
class StatsPager2Adapter constructor(
    private val layoutId: Int
) :
    RecyclerView.Adapter<StatsPager2Adapter.StatsViewHolder>() {

    /**
     * Backing list for getItemCount and bind; it changes only through addStatsGraphList.
     */
    private val arrayList = arrayListOf<StatsProgressGraph>()


    /**
     * Returns the layout id as the view type, so onCreateViewHolder receives it as the resource to
     * inflate.
     */
    override fun getItemViewType(position: Int): Int {
        return getLayoutForPosition(position)
    }


    override fun onBindViewHolder(holder: StatsViewHolder, position: Int) {
        holder.bind(getObjForPosition(position))
    }

    private fun getLayoutForPosition(position: Int): Int {
        return layoutId
    }

    private fun getObjForPosition(position: Int): StatsProgressGraph {
        return arrayList[position]
    }


    /**
     * viewType is the layout id from getItemViewType; attachToParent is false because RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsViewHolder {
        return StatsViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                viewType,
                parent,
                false
            )
        )

    }

    override fun getItemCount(): Int {
        return arrayList.size
    }


    /**
     * Clears first, so repeated calls replace the list rather than append to it, and a null list
     * leaves the adapter empty.
     */
    fun addStatsGraphList(statsProgressGraphList: List<StatsProgressGraph>?) {
        arrayList.clear()
        if (statsProgressGraphList != null) {
            arrayList.addAll(statsProgressGraphList)
        }
    }

    /**
     * A holder is reused across positions, so bind sets every chart property again on each call.
     */
    class StatsViewHolder(val itemStatsGraphBinding: ItemStatsGraphBinding) :
        RecyclerView.ViewHolder(itemStatsGraphBinding.root) {
        private val TAG: String = StatsViewHolder::class.java.name
        /**
         * English symbols keep '.' as the decimal separator, so the formatted text parses back
         * with toFloat.
         */
        val df = DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH))

        init {
            // CEILING rounds up: an average of 3.331 becomes "3.34", never below the exact value.
            df.roundingMode = RoundingMode.CEILING
        }


        fun bind(statsProgressGraph: StatsProgressGraph) {
            // Sets the data-binding variable; executePendingBindings at the end applies it at
            // once.
            itemStatsGraphBinding.graphSet = statsProgressGraph
            val lineEntry: ArrayList<Entry> = ArrayList()

            // max, min and labelC are recomputed only for a non-empty list; with an empty list
            // they stay 0 and the averaging loop body never runs.
            var max = 0
            var min = 0
            var labelC = 0
            // Graph values calculate
            if (statsProgressGraph.progressGraphReview.size > 0) {
                val total = statsProgressGraph.progressGraphReview.size
                // Rounds total up to the next multiple of 7: total 10 gives remain 4 and max 14.
                val remain =
                    if ((total % 7) == 0) 0
                    else 7 - (total % 7)
                max = total + remain
                // Group size, equal to ceil(total / 7): 10 values give groups of 2, so at most
                // seven points are drawn.
                min = max / 7


                // Label count is the number of full groups plus one for position 0, plus one more
                // when a partial last group exists. For example, 10 values in groups of 2 give 5 +
                // 1 = 6 labels (0..5), and 31 values in groups of 5 give 6 + 2 = 8 labels (0..7).
                labelC = total / min
                labelC += if ((total % min) == 0) {
                    1   // increment for starting value 0
                } else {
                    2 // increment for starting value 0
                }
            }


            AppUtility.debugLog(
                TAG, " max " + max + " min " + min
            )
            var average = 0.0
            // Points start at x = 1, leaving x = 0 as the origin, whose label XAxisFormatter
            // blanks.
            var myIndex = 1
            for (x in statsProgressGraph.progressGraphReview.indices) {
                // Running sum for the current group, reset after each point is added.
                average += (statsProgressGraph.progressGraphReview[x])

                // A group closes after every min values; with min 2 that is after indices 1, 3, 5
                // and so on.
                if ((x + 1) % min == 0) {
                    // The average is rounded up to two decimals, then parsed back to the Float the
                    // chart stores.
                    val ch = df.format((average / min))
                    val f = ch.toFloat()
                    lineEntry.add(
                        Entry(
                            myIndex.toFloat(), f
                        )
                    )
                    myIndex++
                    average = 0.0
                } else if (x == statsProgressGraph.progressGraphReview.size - 1) {
                    // average of the last, incomplete group
                    val ch = df.format((average / (statsProgressGraph.progressGraphReview.size % min)))
                    // The divisor is the size of the partial group: 31 values in groups of 5 leave
                    // 1 value, which is plotted at x = 7.
                    val f = ch.toFloat()
                    lineEntry.add(
                        Entry(
                            myIndex.toFloat(), f
                        )
                    )
                    average = 0.0
                }

            }


            // Graph ui setup
            val i =
                itemStatsGraphBinding.chartView.getAxisLeft()
            // The left axis carries the value scale; the right axis is disabled below.
            i.isEnabled = true
            val l =
                ResourcesCompat.getFont(itemStatsGraphBinding.chartView.context, R.font.opensans_regular)
            i.setTypeface(l)
            i.valueFormatter =
                YAxisFormatter(
                    itemStatsGraphBinding.chartView.context
                )
            i.position = YAxis.YAxisLabelPosition.INSIDE_CHART
            i.spaceTop = 15f
            // The range is fixed at 0..5 whatever the data holds.
            i.axisMinimum = 0f
            i.axisMaximum = 5f
            i.textSize = 12f
            i.setDrawGridLines(false)

            val r = itemStatsGraphBinding.chartView.axisRight
            r.isEnabled = false

            val l1 = itemStatsGraphBinding.chartView.axisLeft
            // With force set to true, exactly six labels are spaced evenly over 0..5, so the ticks
            // fall on whole numbers.
            l1.setLabelCount(6, true)
            l1.axisLineColor = Color.WHITE
            l1.textColor = ContextCompat
                .getColor(itemStatsGraphBinding.chartView.context, R.color.text_hint)

            val c = itemStatsGraphBinding.chartView.getXAxis()
            c.isEnabled = true
            itemStatsGraphBinding.chartView.legend.isEnabled = false
            itemStatsGraphBinding.chartView.description.isEnabled = false

            c.position = XAxis.XAxisPosition.BOTTOM
            c.setDrawGridLines(true)
            c.gridColor = ContextCompat
                .getColor(itemStatsGraphBinding.chartView.context, R.color.disable_black)
            c.granularity = 5f
            c.axisLineColor = Color.WHITE
            c.textSize = 12f
            c.textColor = ContextCompat
                .getColor(itemStatsGraphBinding.chartView.context, R.color.text_hint)
            // Forces labelC labels evenly over 0..labelC-1, so with labelC 6 they land on 0, 1, 2,
            // 3, 4 and 5, one per point position.
            c.setLabelCount(labelC, true)
            c.axisMinimum = 0f
            c.axisMaximum = (labelC - 1).toFloat()
            c.isGranularityEnabled = true
            // Half a unit of padding at each end keeps the first and last circles off the chart
            // edges.
            c.spaceMin = 0.5f
            c.spaceMax = 0.5f
            // Labels show the point index times the group size: with groups of 2, x = 3 reads "6".
            c.valueFormatter = XAxisFormatter(min)

            itemStatsGraphBinding.chartView.setTouchEnabled(true)
            itemStatsGraphBinding.chartView.setDragEnabled(true)
            itemStatsGraphBinding.chartView.setScaleEnabled(false)
            itemStatsGraphBinding.chartView.setPinchZoom(false)
            // Extra offsets in the order left, top, right, bottom.
            itemStatsGraphBinding.chartView.setExtraOffsets(10f, 0f, 50f, 20f)


            // Entries are already created in ascending x; the sort keeps the order
            // MPAndroidChart's line data expects.
            val updatedEntries = lineEntry.sortedBy { it.x }
            AppUtility.debugLog(TAG, " updated entries" + Gson().toJson(updatedEntries))

            // The label is never shown, because the legend is disabled above.
            val dataSet = LineDataSet(updatedEntries, "Unused label")

            // Graph Line & circle colors
            dataSet.color = Color.BLACK
            dataSet.valueTextColor = Color.GRAY
            dataSet.highLightColor = Color.RED
            // Point values are not printed, so valueTextColor has no visible effect.
            dataSet.setDrawValues(false)

            dataSet.lineWidth = 2.5f
            dataSet.circleHoleColor = Color.BLACK
            dataSet.circleColor = Color.BLACK

            dataSet.circleRadius = 4f
            dataSet.setDrawCircles(true)

            dataSet.isHighlightEnabled = true
            // Highlighting stays on so a tapped point is selected, but no crosshair lines are
            // drawn.
            dataSet.setDrawHighlightIndicators(false)

            // Data is assigned after the axis setup, and invalidate redraws the chart with the new
            // configuration.
            itemStatsGraphBinding.chartView.data = LineData(dataSet)
            itemStatsGraphBinding.chartView.setMarker(MyMarker(itemStatsGraphBinding.chartView.context))
            itemStatsGraphBinding.chartView.setDrawMarkers(true)
            itemStatsGraphBinding.chartView.invalidate()

            // Applies graphSet now rather than on the next frame, so a recycled row does not
            // briefly show the previous item.
            itemStatsGraphBinding.executePendingBindings()
        }
    }





}
