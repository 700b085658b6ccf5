/*
 * Shows a list of strings in a RecyclerView, one row per string, each row inflated from the single
 * layout id passed to the constructor and filled through the pickervalue variable of
 * ItemPickerBinding. addPickerList replaces the whole list but does not notify the RecyclerView
 * itself, so a refresh must follow it before new rows appear.
 */
package com.pelredor.myoliftqt.ui.assesment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.myoliftqt.databinding.ItemPickerBinding
import com.pelredor.myoliftqt.ui.utils.AppUtility

class MonthRVAdapter(private val layoutId: Int) :
RecyclerView.Adapter<MonthRVAdapter.GenericViewHolder>() {

    val TAG : String = MonthRVAdapter::class.java.name

    private val arrayList: MutableList<String> = mutableListOf()

    init {
        AppUtility.debugLog(TAG, " Called")
    }

    /**
     * Every position maps to the same layout id, so all rows share one view type.
     */
    private fun getLayoutForPosition(position: Int): Int {
        return layoutId
    }

    private fun getObjForPosition(position: Int): String {
        return arrayList[position]
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenericViewHolder {
        // viewType is the layout id returned by getItemViewType, so it serves directly as the
        // layout resource to inflate.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), viewType, parent, false
        )
        // The cast throws ClassCastException if layoutId inflates a layout whose binding is not
        // ItemPickerBinding.
        return GenericViewHolder(binding as ItemPickerBinding)
    }


    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        val obj = getObjForPosition(position)
        holder.bind(obj)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun getItemViewType(position: Int): Int {
        return getLayoutForPosition(position)
    }

    fun addPickerList(pickerList: List<String>?) {
        AppUtility.debugLog(TAG, " addStringList  called $pickerList")
        // A null list leaves the adapter empty rather than keeping the old items.
        arrayList.clear()
        if (pickerList != null)
            arrayList.addAll(pickerList)
    }

    inner class GenericViewHolder(val binding: ItemPickerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(obj: String) {
            binding.pickervalue = obj
            // Applies pickervalue at once, so a recycled row does not briefly show its previous
            // string.
            binding.executePendingBindings()
        }
    }


}
