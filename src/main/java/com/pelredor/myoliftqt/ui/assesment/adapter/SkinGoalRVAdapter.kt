/*
 * Lists questionnaire Option objects in a RecyclerView, inflating each row from the constructor's
 * layout id as an ItemSkinGoalBinding. Binding a row sets the option on the layout and outlines
 * its card in black when option.isChecked is true, or leaves it transparent otherwise. A click on
 * a row's checkbox passes the option at the holder's current position, along with that position,
 * to onChecked. This adapter sets the outline only in onBindViewHolder, so a change in isChecked
 * shows only after that row is bound again.
 */
package com.pelredor.myoliftqt.ui.assesment.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.myoliftqt.data.api.responses.questionnaire.Option
import com.pelredor.myoliftqt.databinding.ItemSkinGoalBinding
import com.pelredor.myoliftqt.ui.utils.AppUtility

class SkinGoalRVAdapter(
    private val layoutId: Int,
    private val onChecked: (Option, Int) -> Unit
) :
    RecyclerView.Adapter<SkinGoalRVAdapter.GenericViewHolder>() {

    private val arrayList: MutableList<Option> = mutableListOf()

    init {
        AppUtility.debugLog("SkinGoalRVAdapter", " Called")
    }

    private fun getLayoutForPosition(position: Int): Int {
        return layoutId
    }

    private fun getObjForPosition(position: Int): Option {
        return arrayList[position]
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenericViewHolder {
        // viewType carries the layout id from getItemViewType, and the cast below fails if that
        // layout's binding is not ItemSkinGoalBinding.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), viewType, parent, false
        )
        return GenericViewHolder(binding as ItemSkinGoalBinding, onChecked)
    }


    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        val obj = getObjForPosition(position)
        holder.bind(obj)
        // Highlight the item if it's selected
        val strokeColor = if (obj.isChecked) Color.BLACK else Color.TRANSPARENT  // Set color based on selection state
        holder.binding.cardSkin.strokeColor = strokeColor  // Set the stroke color
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun getItemViewType(position: Int): Int {
        return getLayoutForPosition(position)
    }

    fun addOptionList(optionList: List<Option>?) {
        AppUtility.debugLog("SkinGoalRVAdapter", " addOptionList  called $optionList")
        arrayList.clear()
        // A null list clears the adapter.
        if (optionList != null)
            arrayList.addAll(optionList)
    }

    /**
     * Declared inner so the click listener can read the adapter's arrayList.
     */
    inner class GenericViewHolder(
        val binding: ItemSkinGoalBinding, val onChecked: (Option, Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        private var currentOption: Option? = null
        private val TAG: String = GenericViewHolder::class.java.name

        init {

            // This listener only logs; the selection reaches the caller through the click listener
            // below.
            binding.cbGoal.setOnCheckedChangeListener { buttonView, isChecked ->
                AppUtility.debugLog(TAG, " on checked$isChecked $adapterPosition")
            }

            binding.cbGoal.setOnClickListener { v: View ->
                AppUtility.debugLog(TAG, " on clicked adapter $adapterPosition")
                // adapterPosition is NO_POSITION (-1) when the holder has been removed or the data
                // changed and layout has not yet run; indexing arrayList with it would throw.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The position is read at click time, not bind time, so it still matches arrayList
                // after rows shift.
                onChecked.invoke(arrayList[adapterPosition], adapterPosition)
            }
        }

        fun bind(obj: Option) {
            currentOption = obj
            binding.option = obj
            // Applies the option to the views at once, before the stroke color is set in
            // onBindViewHolder.
            binding.executePendingBindings()
        }
    }


}
