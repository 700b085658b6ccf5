/*
 * RecyclerView adapter that lists the CustomSession.Waveform constants other than NONE with one
 * caller-supplied data-binding layout and reports taps to onClick with the chosen waveform and its
 * row position. The layout id is returned as the view type and inflated by onCreateViewHolder, so
 * every row uses it. Click listeners are attached once per holder and resolve the item from the
 * adapter position when tapped.
 */
package com.pelredor.myoliftqt.ui.session.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.myoliftqt.databinding.ItemCustomWaveformBinding
import com.pelredor.myoliftqt.ui.utils.AppUtility

class ChooseWaveformRVAdapter(
    private val layoutId: Int,
    private val onClick: (CustomSession.Waveform, Int) -> Unit
) : RecyclerView.Adapter<ChooseWaveformRVAdapter.ViewHolder>() {

    private val TAG: String = ChooseWaveformRVAdapter::class.java.name

    /**
     * NONE is excluded by its name, so positions differ from ordinals: the list is STRETCH, LIFT,
     * so position 0 is STRETCH, whose ordinal is 1.
     */
    private val arrayList = CustomSession.Waveform.values().filter { it.name != "NONE" }.toTypedArray()

    // get layoutID at positon
    private fun getLayoutForPosition(position: Int): Int {
        // With a single layout for all positions there is one view type, and holders are freely
        // recycled between rows.
        val layout = layoutId
        return layout
    }

    // get obj at position
    private fun getObjForPosition(position: Int): CustomSession.Waveform {
        val layout = arrayList[position]
        return layout
    }

    // override method to create the view holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        AppUtility.debugLog(TAG, " onCreateViewHolder called")
        val binding: ItemCustomWaveformBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return ViewHolder(binding, onClick)
    }

    // override method to bind the view holder
    override fun onBindViewHolder(holder: ChooseWaveformRVAdapter.ViewHolder, position: Int) {
        AppUtility.debugLog(TAG, " onBindViewHolder called")
        // The item comes from the filtered array, so a position never maps to NONE.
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
        private val itemCustomWaveformBinding: ItemCustomWaveformBinding,
        val onClick: (CustomSession.Waveform, Int) -> Unit
    ) : RecyclerView.ViewHolder(itemCustomWaveformBinding.root) {


        fun bind(obj: CustomSession.Waveform) {
            itemCustomWaveformBinding.waveform = obj
            // Pending bindings run immediately, so a reused row shows the new waveform before it
            // is drawn.
            itemCustomWaveformBinding.executePendingBindings()
        }

        init {
            itemCustomWaveformBinding.root.setOnClickListener {
                AppUtility.debugLog(TAG, " on clicked adapter ${adapterPosition}")
                // Callers receive the filtered position, not the ordinal: tapping LIFT gives
                // position 1, although its ordinal is 2.
                onClick(arrayList[adapterPosition], adapterPosition)
            }
        }

    }

}
