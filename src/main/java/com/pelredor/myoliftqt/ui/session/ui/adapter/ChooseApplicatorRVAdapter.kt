/*
 * RecyclerView adapter that shows every CustomSession.Applicator1 constant with one
 * caller-supplied data-binding layout and reports taps to onClick with the tapped constant and its
 * position. getItemViewType returns that layout id, and onCreateViewHolder inflates whatever id it
 * receives, so the view type is also the layout resource. Each holder sets its click listener
 * once, when it is created, and looks up the item at tap time.
 */
package com.pelredor.myoliftqt.ui.session.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.myoliftqt.databinding.ItemCustomSessionBinding
import com.pelredor.myoliftqt.ui.utils.AppUtility

class ChooseApplicatorRVAdapter(
    private val layoutId: Int,
    private val onClick: (CustomSession.Applicator1, Int) -> Unit
) : RecyclerView.Adapter<ChooseApplicatorRVAdapter.ViewHolder>() {

    private val TAG: String = ChooseApplicatorRVAdapter::class.java.name

    /**
     * Fixed at construction in enum order, and nothing here changes it, so position equals
     * ordinal: 0 is PROBE, 1 is GLOVE, 2 is MASK.
     */
    private val arrayList = CustomSession.Applicator1.values()

    // get layoutID at positon
    private fun getLayoutForPosition(position: Int): Int {
        // Every position gets the same layout, so all rows share one view type and any holder can
        // be reused for any row.
        val layout = layoutId
        return layout
    }

    // get obj at position
    private fun getObjForPosition(position: Int): CustomSession.Applicator1 {
        val layout = arrayList[position]
        return layout
    }

    // override method to create the view holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        AppUtility.debugLog(TAG, " onCreateViewHolder called")
        val binding: ItemCustomSessionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return ViewHolder(binding, onClick)
    }

    // override method to bind the view holder
    override fun onBindViewHolder(holder: ChooseApplicatorRVAdapter.ViewHolder, position: Int) {
        AppUtility.debugLog(TAG, " onBindViewHolder called")
        holder.bind(getObjForPosition(position))
    }


    // override method to get list size
    override fun getItemCount(): Int {
        return arrayList.size
    }

    // get view type according to positon
    override fun getItemViewType(position: Int): Int {
        return getLayoutForPosition(position)
    }


    inner class ViewHolder(
        private val itemCustomSessionBinding: ItemCustomSessionBinding,
        val onClick: (CustomSession.Applicator1, Int) -> Unit
    ) : RecyclerView.ViewHolder(itemCustomSessionBinding.root) {


        fun bind(obj: CustomSession.Applicator1) {
            // Running pending bindings at once makes a recycled row show its new applicator before
            // it is drawn, not a frame later.
            itemCustomSessionBinding.applicator = obj
            itemCustomSessionBinding.executePendingBindings()
        }

        init {
            itemCustomSessionBinding.root.setOnClickListener {
                AppUtility.debugLog(TAG, " on clicked adapter ${adapterPosition}")
                // Position is read at tap time, not at bind time, so it follows the holder as rows
                // are recycled; the constant comes from the same array that binding uses.
                onClick(arrayList[adapterPosition], adapterPosition)
            }
        }

    }

}
