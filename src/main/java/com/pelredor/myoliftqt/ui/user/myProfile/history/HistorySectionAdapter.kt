/*
 * A flat adapter that binds each SessionHistory in a list to one row through data binding,
 * inflating the layout id it was built with. HistoryAdapter creates one of these for each date
 * heading and fills it through addHistoryList before attaching it.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.history

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.myoliftqt.data.api.responses.profile.history.SessionHistory
import com.pelredor.myoliftqt.databinding.ItemSectionHistoryBinding

class HistorySectionAdapter(
    private val layoutId: Int
) :
    RecyclerView.Adapter<HistorySectionAdapter.HistoryViewHolder>() {

    private val TAG: String = HistorySectionAdapter::class.java.name

    /**
     * Rows keep the order they were given in; the list is filled only by addHistoryList.
     */
    val sectionArrayList = ArrayList<SessionHistory>()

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

    override fun getItemCount() = sectionArrayList.size


    private fun getObjForPosition(position: Int) = sectionArrayList[position]

    private fun getLayoutForPosition(position: Int) = layoutId

    /**
     * Clears, then copies, so calling twice with the same list still gives one copy of each item;
     * null leaves the list empty.
     */
    fun addHistoryList(sectionList: ArrayList<SessionHistory>?) {
        sectionArrayList.clear()
        sectionList?.let { sectionArrayList.addAll(sectionList) }
    }

    /**
     * The layout id doubles as the view type, and onCreateViewHolder inflates it.
     */
    override fun getItemViewType(position: Int) = getLayoutForPosition(position)

    inner class HistoryViewHolder(itemSectionBinding: ItemSectionHistoryBinding) :
        RecyclerView.ViewHolder(
            itemSectionBinding.root
        ) {

        private val itemBinding = itemSectionBinding

        fun bind(obj: SessionHistory) {
            // executePendingBindings applies the new item at once rather than on the next frame,
            // so the row is correct before it is drawn.
            itemBinding.history = obj
            itemBinding.executePendingBindings()
        }
    }
}
