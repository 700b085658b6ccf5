/*
 * Shows a list of nullable ProfileData rows through data binding and gives alternating rows
 * different backgrounds. Callers fill it with addProfileList. The layout id passed in serves as
 * the view type, so onCreateViewHolder inflates that layout. Each holder forwards taps on its
 * value view to the onClick lambda, reading the adapter's list at the moment of the tap.
 */
package com.pelredor.myoliftqt.ui.user.editProfile

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.myoliftqt.data.api.responses.profile.ProfileData
import com.pelredor.myoliftqt.databinding.ItemProfileBinding
import com.pelredor.myoliftqt.ui.utils.AppUtility

class ProfileItemRVAdapter(
    private val layoutId: Int,
    private val onClick: (position: Int, profileData: ProfileData?, action: Int) -> Unit
) :
    RecyclerView.Adapter<ProfileItemRVAdapter.ProfileItemViewHolder>() {

    private val TAG: String = ProfileItemRVAdapter::class.java.name

    /**
     * Backing list; null entries are kept and bound as a null profileData.
     */
    private val arrayList = ArrayList<ProfileData?>()


    private fun getObjForPosition(position: Int) = arrayList[position]

    private fun getLayoutForPosition(position: Int) = layoutId

    /**
     * Replaces all rows; a null argument leaves the list empty.
     */
    fun addProfileList(profileDataList: List<ProfileData?>?) {
        AppUtility.debugLog(TAG, " profile list size ${profileDataList?.size}")
        arrayList.clear()
        profileDataList?.let { arrayList.addAll(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileItemViewHolder {
        return ProfileItemViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                viewType, parent, false
            ), onClick
        )

    }

    override fun getItemCount() = arrayList.size

    override fun onBindViewHolder(
        holder: ProfileItemViewHolder,
        position: Int
    ) {
        holder.bind(getObjForPosition(position))
        // Odd positions get the fixed tint and even ones stay transparent, so positions 1 and 3
        // are tinted. Both branches set a colour so a recycled view never keeps the previous row's
        // background.
        if (position % 2 != 0) {
            holder.itemView.setBackgroundColor(Color.parseColor("#52E8DFEE"));
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Returning the layout id as the view type lets onCreateViewHolder pass it straight to
     * DataBindingUtil.inflate.
     */
    override fun getItemViewType(position: Int) = getLayoutForPosition(position)

    inner class ProfileItemViewHolder(private val itemProfileBinding: ItemProfileBinding, val onClick: (position: Int, profileData: ProfileData?, action: Int) -> Unit) :
        RecyclerView.ViewHolder(
            itemProfileBinding.root
        ) {

        init {
            itemProfileBinding.tvProfileValue.setOnClickListener {
                val position = adapterPosition
                // NO_POSITION means the holder is not tied to a current row, so the tap is dropped
                // instead of indexing the list with -1.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // The action code sent from this listener is always 0.
                onClick(
                    position,
                    arrayList[position],
                    0
                )
            }
        }

        fun bind(profileData: ProfileData?) {
            itemProfileBinding.profileData = profileData
            itemProfileBinding.executePendingBindings()
        }
    }
}
