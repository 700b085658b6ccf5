/*
 * Shows a list of Expertise items in a RecyclerView through data binding, using one layout for
 * every row. addExpertiseList replaces a private ArrayList, and getItemCount and onBindViewHolder
 * read from that list. Each holder puts a click listener on the name view, which reports the
 * tapped item and its position through the onClick callback given to the constructor.
 */
package com.pelredor.myoliftqt.ui.aesthetician

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.myoliftqt.data.api.responses.aestheticians.Expertise
import com.pelredor.myoliftqt.databinding.ItemExpertiseBinding
import com.pelredor.myoliftqt.ui.utils.AppUtility

class ExpertiseRVAdapter(private val layoutId: Int,
                           private val onClick: (Expertise, position: Int) -> Unit
) :
    RecyclerView.Adapter<ExpertiseRVAdapter.GenericViewHolder>() {

    val TAG = ExpertiseRVAdapter::class.java.name
    init {
        AppUtility.debugLog(TAG," Called")
    }

    /**
     * The single layoutId is returned as the view type, so onCreateViewHolder gets it back as
     * viewType and inflates it as the layout resource.
     */
    private fun getLayoutForPosition(position: Int) = layoutId

    private fun getObjForPosition(position: Int) = arrayList.get(position)

    inner class GenericViewHolder(val binding: ItemExpertiseBinding,
                            val onClick: (Expertise, position: Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvExpertiseName.setOnClickListener {
                onClick(arrayList.get(adapterPosition), adapterPosition); }
        }

        fun bind(obj:Expertise) {
            binding.expertise =obj
            binding.executePendingBindings()
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder {
        // viewType is the layout resource id that getItemViewType returned, so that layout must
        // produce an ItemExpertiseBinding.
        return GenericViewHolder(DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),viewType, parent, false
        ),onClick)
    }

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        holder.bind(getObjForPosition(position))
    }
    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun getItemViewType(position: Int): Int {
        return getLayoutForPosition(position)
    }
    private val arrayList= ArrayList<Expertise>()
    fun addExpertiseList(pickerList: ArrayList<Expertise>?) {
        AppUtility.debugLog(TAG," addStringList  called $pickerList")
        // Clearing first means each call replaces the contents instead of appending to them, and a
        // null list leaves the adapter empty.
        arrayList.clear()
        if (pickerList!=null) {
            arrayList.addAll(pickerList)
        }

    }

}
