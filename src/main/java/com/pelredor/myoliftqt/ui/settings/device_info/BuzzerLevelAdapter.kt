/*
 * Shows BuzzerLevelItem rows as a title with a checkbox and keeps each item's isChecked in step
 * with taps. A tap toggles the row's box and writes the state back into the list. In single-select
 * mode it then clears the other items, and finally it reports the tapped item to the listener.
 * That listener is lateinit, so setOnItemListener must be called before the first tap. refreshList
 * swaps in a new list and redraws every row.
 */
package com.pelredor.myoliftqt.ui.settings.device_info

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.myoliftqt.R

class BuzzerLevelAdapter(
    private val mContext: Context,
    private var buzzerLevelListItems: List<BuzzerLevelItem>,
    private val multiSelectOption: Boolean
) : RecyclerView.Adapter<BuzzerLevelViewHolder>() {

    interface OnItemClickListener {
        fun onItemChangeSelect(item: BuzzerLevelItem)
    }

    private lateinit var listener: OnItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuzzerLevelViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        //Inflate the layout, initialize the View Holder
        val v =
            mInflater.inflate(R.layout.layout_profile_list_row, parent, false)
        return BuzzerLevelViewHolder(v)
    }

    override fun onBindViewHolder(holder: BuzzerLevelViewHolder, position: Int) {
        //Use the provided View Holder on the onCreateViewHolder method to populate the current row on the RecyclerView
        holder.profileCheckBox.isChecked = buzzerLevelListItems[position].isChecked
        holder.skillTitleTV.text = buzzerLevelListItems[position].itemTitle
        holder.skillsRelativeLayout.setOnClickListener {
            holder.profileCheckBox.isChecked = !holder.profileCheckBox.isChecked
            buzzerLevelListItems[position].isChecked = holder.profileCheckBox.isChecked
            // For example, in single-select with items 0 to 2, switching item 1 on sets items 0
            // and 2 to false and leaves item 1 true. Switching a box off clears nothing else.
            if (!multiSelectOption && holder.profileCheckBox.isChecked) {
                var index = 0
                for (item in buzzerLevelListItems) {
                    if (index != position) {
                        item.isChecked = false
                    }
                    index++
                }
            }
            // The listener receives the tapped item after its own state and its neighbours' states
            // have been updated.
            listener.onItemChangeSelect(buzzerLevelListItems[position])
        }
    }

    override fun getItemCount(): Int {
        return buzzerLevelListItems.size
    }

    fun setOnItemListener(lis: OnItemClickListener) {
        listener = lis
    }

    fun refreshList(list: List<BuzzerLevelItem>) {
        buzzerLevelListItems = list
        this.notifyDataSetChanged()
    }
}
