/*
 * Feeds a RecyclerView from an in-memory list of Aestheticians. Every row uses one layout, and the
 * binding and holder class come from the EXPERT_TYPE given at construction. Callers load rows with
 * addList or addMoreListItems. The inner holders read that same list at click time and pass the
 * item, its position and an EXPERT_EVENT to the onClick callback. Normal rows show expertise chips
 * in a nested list and switch between two constraint layouts by the item's isExpand flag, which
 * collapseItem and expandItem set before asking for a rebind.
 */
package com.pelredor.myoliftqt.ui.aesthetician

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.responses.aestheticians.Aestheticians
import com.pelredor.myoliftqt.data.api.responses.aestheticians.Expertise
import com.pelredor.myoliftqt.databinding.ItemAestheticianBinding
import com.pelredor.myoliftqt.databinding.ItemFeaturedAestheticianBinding
import com.pelredor.myoliftqt.ui.utils.AppUtility

/**
 * layoutId is inflated for every row and must belong to the binding class that expertType selects:
 * ItemAestheticianBinding for NORMAL, ItemFeaturedAestheticianBinding for FEATURED.
 */
class AestheticianAdapter(
    private val layoutId: Int, private val expertType: EXPERT_TYPE,
    private val onClick: (aesthetician: Aestheticians, position: Int, eventType: EXPERT_EVENT) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing rows; the inner holders index into this list from their click listeners, so a click
     * resolves against its contents at click time.
     */
    private val arrayList: ArrayList<Aestheticians> = ArrayList()
    private val TAG = AestheticianAdapter::class.java.name
    /**
     * Ignores position: every row reports the same layout id, so RecyclerView keeps a single view
     * type.
     */
    private fun getLayoutForPosition(position: Int): Int {
        return layoutId
    }

    private fun getObjForPosition(position: Int): Aestheticians {
        return arrayList[position]
    }


    /**
     * viewType here is the layout id from getItemViewType and goes straight to inflate; the holder
     * class is chosen by expertType, not by viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        if (expertType == EXPERT_TYPE.NORMAL) {
            val itemBinding: ItemAestheticianBinding =
                DataBindingUtil.inflate(layoutInflater, viewType, parent, false)
            return NormalViewHolder(itemBinding, onClick)
        } else {
            val itemBinding: ItemFeaturedAestheticianBinding =
                DataBindingUtil.inflate(layoutInflater, viewType, parent, false)
            return ViewHolder(itemBinding, onClick)
        }
    }

    /**
     * Dispatches on the holder's runtime class, which matches the one onCreateViewHolder made for
     * this adapter's expertType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val obj = getObjForPosition(position)
        if (holder is ViewHolder) {
            holder.bind(obj);
        } else if (holder is NormalViewHolder) {
            holder.itemBinding.root
            holder.bind(obj);
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun getItemViewType(position: Int): Int {
        return getLayoutForPosition(position)
    }


    /**
     * Replaces the contents, and a null list leaves the adapter empty; no notify call is made
     * here, so the view shows the change only once the adapter is notified.
     */
    fun addList(aestheticianList: List<Aestheticians>?) {
        arrayList.clear()
        aestheticianList?.let {
            arrayList.addAll(aestheticianList)
        }
    }

    /**
     * Appends the next page of rows; null adds nothing, and as with addList no observers are
     * notified.
     */
    fun addMoreListItems(aestheticianList: List<Aestheticians>?) {
        AppUtility.debugLog(TAG, " aestheticianList list ${aestheticianList?.size} ")
        aestheticianList?.let { arrayList.addAll(aestheticianList) }

    }

    /**
     * Holder for NORMAL rows; each listener reports the row's current absoluteAdapterPosition with
     * its own EXPERT_EVENT, and a tap on the whole row sends NOTHING.
     */
    inner class NormalViewHolder(
        val itemBinding: ItemAestheticianBinding,
        val onClick: (aesthetician: Aestheticians, position: Int, eventType: EXPERT_EVENT) -> Unit
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Listeners are set once per holder and look the item up when clicked, so they still match
         * after the holder is rebound to another row.
         */
        init {
            itemBinding.root.setOnClickListener {
                AppUtility.debugLog(TAG, " on clicked adapter ${absoluteAdapterPosition}")
                onClick(
                    arrayList[absoluteAdapterPosition],
                    absoluteAdapterPosition,
                    EXPERT_EVENT.NOTHING
                )
            }

            itemBinding.tvLike.setOnClickListener {
                onClick(arrayList[absoluteAdapterPosition], absoluteAdapterPosition, EXPERT_EVENT.LIKE)
            }

            itemBinding.tvDislike.setOnClickListener {
                onClick(
                    arrayList[absoluteAdapterPosition],
                    absoluteAdapterPosition,
                    EXPERT_EVENT.DISLIKE
                )
            }

            // The call, email and web buttons only report the event; acting on it is left to the
            // onClick receiver.
            itemBinding.btnCall.setOnClickListener {
                onClick(arrayList[absoluteAdapterPosition], absoluteAdapterPosition, EXPERT_EVENT.CALL)
            }

            itemBinding.btnEmail.setOnClickListener {
                onClick(
                    arrayList[absoluteAdapterPosition],
                    absoluteAdapterPosition,
                    EXPERT_EVENT.EMAIL
                )
            }

            itemBinding.btnWeb.setOnClickListener {
                onClick(arrayList[absoluteAdapterPosition], absoluteAdapterPosition, EXPERT_EVENT.WEB)
            }


        }

        /**
         * Sets the binding data, rebuilds the expertise chips and rewrites the constraints for the
         * expanded or collapsed state; any exception is printed and the row stays as far as it
         * got.
         */
        fun bind(obj: Aestheticians) {
            try {
                itemBinding.aesthetician = obj

                val rvExpertise = itemBinding.rvExpertise
                val context = rvExpertise.context
                // A fresh chip adapter is made on each bind, and its click callback does nothing.
                val adapter = ExpertiseRVAdapter(R.layout.item_expertise) { expertise, position ->
                    // expertise chips are display-only
                }

                val list: ArrayList<Expertise> = ArrayList()
                val expertiseText = obj.expertise
                // Chips start with an experience label, then the expertise. Example: experience 5
                // and expertise "Botox,Fillers" give "5+ " plus the years string, then "Botox" and
                // "Fillers"; split does not trim, so "Botox, Fillers" yields " Fillers" with its
                // leading space.
                if (expertiseText != null && expertiseText.contains(",")) {
                    val expertise1 = Expertise("${obj.experience}+ ${context.getString(R.string.years)}")
                    expertise1.isSelected = true
                    list.add(expertise1)
                    for (expertise in expertiseText.split(",")) {
                        val expertise2 = Expertise(expertise)
                        expertise2.isSelected = true
                        list.add(expertise2)
                    }
                } else {
                    // No comma: one experience chip, plus the whole expertise text as a second
                    // chip unless it is null or empty, in which case only the experience chip is
                    // shown.
                    val expertise3 = Expertise("${obj.experience}+ years")
                    expertise3.isSelected = true
                    list.add(expertise3)
                    if (!expertiseText.isNullOrEmpty()) {
                        val element = Expertise(expertiseText)
                        element.isSelected = true
                        list.add(element)
                    }
                }

                adapter.addExpertiseList(list)
                rvExpertise.adapter = adapter
                // Both branches clone the root's current constraints, reconnect some views and
                // apply the set back. Each sets all four sides of tvLike, so a recycled holder
                // does not keep tvLike where the other state put it. The root must be a
                // ConstraintLayout, or the cast throws into the catch.
                if (obj.isExpand) {
                    val root = itemBinding.root as ConstraintLayout
                    val applyConstraintSet = ConstraintSet()
                    applyConstraintSet.clone(root)
                    // Expanded: tvLike moves below the expertise list, starts under the name, ends
                    // at tvDislike and is bottom-aligned with it.
                    applyConstraintSet.connect(
                        itemBinding.tvLike.id,
                        ConstraintSet.START,
                        itemBinding.tvAestheticianName.id,
                        ConstraintSet.START,
                    )
                    applyConstraintSet.connect(
                        itemBinding.tvLike.id,
                        ConstraintSet.TOP,
                        itemBinding.rvExpertise.id,
                        ConstraintSet.BOTTOM,
                    )
                    applyConstraintSet.connect(
                        itemBinding.tvLike.id,
                        ConstraintSet.BOTTOM,
                        itemBinding.tvDislike.id,
                        ConstraintSet.BOTTOM,
                    )
                    applyConstraintSet.connect(
                        itemBinding.tvLike.id,
                        ConstraintSet.END,
                        itemBinding.tvDislike.id,
                        ConstraintSet.START,
                    )

                    // The expertise list spans from the name's start to the parent's end, between
                    // the name and tvDislike.
                    applyConstraintSet.connect(
                        itemBinding.rvExpertise.id,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END
                    )
                    applyConstraintSet.connect(
                        itemBinding.rvExpertise.id,
                        ConstraintSet.START,
                        itemBinding.tvAestheticianName.id,
                        ConstraintSet.START,
                    )
                    applyConstraintSet.connect(
                        itemBinding.rvExpertise.id,
                        ConstraintSet.TOP,
                        itemBinding.tvAestheticianName.id,
                        ConstraintSet.BOTTOM,
                    )
                    applyConstraintSet.connect(
                        itemBinding.rvExpertise.id,
                        ConstraintSet.BOTTOM,
                        itemBinding.tvDislike.id,
                        ConstraintSet.TOP,
                    )
                    applyConstraintSet.applyTo(root)
                } else {
                    val root = itemBinding.root as ConstraintLayout
                    val applyConstraintSet = ConstraintSet()
                    applyConstraintSet.clone(root)
                    // Collapsed: tvLike sits on the row under the name, right of tvExperience and
                    // pinned to the parent end, bottom-aligned with tvExperience.
                    applyConstraintSet.connect(
                        itemBinding.tvLike.id,
                        ConstraintSet.START,
                        itemBinding.tvExperience.id,
                        ConstraintSet.END,
                    )
                    applyConstraintSet.connect(
                        itemBinding.tvLike.id,
                        ConstraintSet.TOP,
                        itemBinding.tvAestheticianName.id,
                        ConstraintSet.BOTTOM,
                    )
                    applyConstraintSet.connect(
                        itemBinding.tvLike.id,
                        ConstraintSet.BOTTOM,
                        itemBinding.tvExperience.id,
                        ConstraintSet.BOTTOM,
                    )
                    applyConstraintSet.connect(
                        itemBinding.tvLike.id,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END,
                    )

                    // tvExperience is chained between the image and tvLike, just under the name.
                    applyConstraintSet.connect(
                        itemBinding.tvExperience.id,
                        ConstraintSet.END,
                        itemBinding.tvLike.id,
                        ConstraintSet.START
                    )
                    applyConstraintSet.connect(
                        itemBinding.tvExperience.id,
                        ConstraintSet.START,
                        itemBinding.ivAesthetician.id,
                        ConstraintSet.END,
                    )
                    applyConstraintSet.connect(
                        itemBinding.tvExperience.id,
                        ConstraintSet.TOP,
                        itemBinding.tvAestheticianName.id,
                        ConstraintSet.BOTTOM,
                    )
                    applyConstraintSet.applyTo(root)
                }
                // Flushes binding changes now instead of on the next frame, so the recycled row is
                // measured with this item's data.
                itemBinding.executePendingBindings()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Clears the flag and rebinds the row at once; position must lie within the list, or indexing
     * throws.
     */
    fun collapseItem(position: Int) {
        AppUtility.debugLog(TAG, " collapse call" + position)
        val aesthetician = arrayList[position]
        aesthetician.isExpand = false
        notifyItemChanged(position)
    }

    /**
     * Sets the flag at once but posts the rebind to the main thread 500 ms later, so the row
     * redraws expanded only after that delay. The position captured here is the one rebound, even
     * if the list changes in the meantime.
     */
    fun expandItem(position: Int) {
        AppUtility.debugLog(TAG, " expand call" + position)
        val aesthetician = arrayList[position]
        aesthetician.isExpand = true
        Handler(Looper.getMainLooper()).postDelayed({
            notifyItemChanged(position)
        }, 500)

    }


    /**
     * Holder for FEATURED rows: it only binds the item and reports whole-row taps as NOTHING.
     */
    inner class ViewHolder(
        private val itemBinding: ItemFeaturedAestheticianBinding,
        val onClick: (aesthetician: Aestheticians, position: Int, eventType: EXPERT_EVENT) -> Unit
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        init {
            itemBinding.root.setOnClickListener { v ->
                AppUtility.debugLog(TAG, " on clicked adapter ${absoluteAdapterPosition}")
                onClick(
                    arrayList[absoluteAdapterPosition],
                    absoluteAdapterPosition,
                    EXPERT_EVENT.NOTHING
                )
            }
        }

        /**
         * Only the data-binding variable is set, and executePendingBindings applies it before the
         * row is laid out.
         */
        fun bind(obj: Aestheticians) {
            itemBinding.aesthetician = obj
            itemBinding.executePendingBindings()
        }
    }


}
