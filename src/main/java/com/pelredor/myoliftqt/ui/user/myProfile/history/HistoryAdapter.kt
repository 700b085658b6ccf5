/*
 * Renders one row per date key of a LinkedHashMap. Each row shows a relative or formatted date
 * heading above a nested list of that date's SessionHistory items. addHistoryList copies the map
 * in, and row order follows the map's insertion order. Binding a row builds a fresh
 * HistorySectionAdapter for its inner RecyclerView.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.history

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.responses.profile.history.SessionHistory
import com.pelredor.myoliftqt.databinding.ItemHeaderBinding
import com.pelredor.myoliftqt.ui.utils.DOBUtils

class HistoryAdapter(
    private val layoutId: Int
) :
    RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    private val TAG: String = HistoryAdapter::class.java.name
    /**
     * The insertion order of this map defines the row order; keys are parsed as yyyy-MM-dd when
     * formatted in bind.
     */
    val historyMap = LinkedHashMap<String, List<SessionHistory>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return HistoryViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                viewType, parent, false
            )
        )
    }

    override fun onBindViewHolder(
        holder: HistoryViewHolder,
        position: Int
    ) {
        holder.bind(getObjForPosition(position))
    }

    override fun getItemCount() = historyMap.size


    /**
     * Finds the key for this position by walking the key set in order, so position 2 yields the
     * third date inserted, paired with its list.
     */
    private fun getObjForPosition(position: Int): Pair<String, List<SessionHistory>> {
        val keys = historyMap.keys
        val dateText = keys.elementAt(position)
        return Pair(dateText, historyMap[dateText] as List<SessionHistory>)
    }

    private fun getLayoutForPosition(position: Int) = layoutId

    /**
     * Replaces the whole map; null clears it.
     */
    fun addHistoryList(historyHashMap: LinkedHashMap<String, List<SessionHistory>>?) {
        historyMap.clear()
        historyHashMap?.let { historyMap.putAll(it) }
    }

    override fun getItemViewType(position: Int) = getLayoutForPosition(position)

    inner class HistoryViewHolder(itemHeaderBinding: ItemHeaderBinding) :
        RecyclerView.ViewHolder(
            itemHeaderBinding.root
        ) {

        private val itemBinding = itemHeaderBinding

        fun bind(obj: Pair<String, List<SessionHistory>>) {
            val dayDiff = DOBUtils.getDayDiff(obj.first)
            // A day difference of 0 shows the today string and 1 shows the yesterday string. Any
            // other value reformats the key from yyyy-MM-dd to day, short month name and year.
            val dateText = when (dayDiff) {
                0 -> {
                    itemBinding.tvDate.context.getString(R.string.today)
                }
                1 -> {
                    itemBinding.tvDate.context.getString(R.string.yesterday)
                }
                else -> {
                    DOBUtils.convertDateFormat1(
                        obj.first,
                        "yyyy-MM-dd",
                        "dd MMM yyyy"
                    )
                }
            }
            itemBinding.tvDate.text = dateText
            // A new inner adapter is created on every bind, so a recycled header never shows the
            // previous date's sessions.
            val adapter = HistorySectionAdapter(R.layout.item_section_history)
            // The list is cast to ArrayList because HistorySectionAdapter.addHistoryList takes
            // that type.
            adapter.addHistoryList(obj.second as ArrayList<SessionHistory>)
            itemBinding.rvSection.adapter = adapter
            itemBinding.executePendingBindings()
        }
    }
}
