/*
 * Fills a RecyclerView with photo timeline entries, each showing a formatted upload date and an
 * image loaded from a URL. The caller replaces the backing list through addStatsPhotoTimelineList.
 * getItemViewType returns the layout id given to the constructor, and RecyclerView passes that id
 * back to onCreateViewHolder, which inflates it through data binding. Each ViewHolder receives the
 * onClick callback. On bind, it shows a progress bar while Glide loads the image and hides the bar
 * once the load ends.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.stats

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pelredor.myoliftqt.data.api.responses.profile.stats.StatsPhotoTimeline
import com.pelredor.myoliftqt.databinding.ItemPhotoTimeLineBinding
import com.pelredor.myoliftqt.ui.utils.DOBUtils

class PhotoTimeLineRVAdapter(
    private val layoutId: Int,

    private val onClick: (StatsPhotoTimeline, pos: Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    private val TAG = PhotoTimeLineRVAdapter::class.java.name

    private val arrayList: ArrayList<StatsPhotoTimeline> = ArrayList()

    /**
     * Every position maps to the same layout id, so the adapter only ever has one view type.
     */
    private fun getLayoutForPosition(position: Int): Int {
        return layoutId
    }

    private fun getObjForPosition(position: Int): StatsPhotoTimeline {
        return arrayList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // viewType is the layout resource id from getItemViewType, and that layout must generate
        // ItemPhotoTimeLineBinding for this assignment to hold.
        val binding: ItemPhotoTimeLineBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            viewType, parent, false
        )

        return ViewHolder(
            binding, onClick
        )

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val bos = getObjForPosition(position)
            holder.bind(bos)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }


    /**
     * The layout id doubles as the view type, which is how onCreateViewHolder knows which resource
     * to inflate.
     */
    override fun getItemViewType(position: Int): Int {
        return getLayoutForPosition(position)
    }

    /**
     * Clearing first makes each call replace the contents rather than append; null input leaves
     * the adapter empty.
     */
    fun addStatsPhotoTimelineList(orderList: List<StatsPhotoTimeline>?) {
        arrayList.clear()
        if (orderList != null) {
            arrayList.addAll(orderList)
        }
    }


    fun addMoreStatsPhotoTimelineListItems(list: MutableList<StatsPhotoTimeline>?) {
    }


    inner class ViewHolder(
        val itemStatsPhotoTimelineBinding: ItemPhotoTimeLineBinding,
        val onClick: (StatsPhotoTimeline, pos: Int) -> Unit
    ) : RecyclerView.ViewHolder(itemStatsPhotoTimelineBinding.root) {


        fun bind(obj: StatsPhotoTimeline) {
            // Reparses uploadDate from year-month-day into day, short month name, year for
            // display.
            val date = DOBUtils.convertDateFormat1(obj.uploadDate, "yyyy-MM-dd", "dd MMM yyyy")
            itemStatsPhotoTimelineBinding.tvDate.text = date
            // The bar is shown on every bind because a recycled holder may still have it hidden
            // from an earlier load.
            itemStatsPhotoTimelineBinding.pbLoading.visibility = View.VISIBLE

            val imageURL = obj.imageURL

            // Hide the progress bar once loading ends, whether it failed or succeeded
            Glide.with(itemStatsPhotoTimelineBinding.ivAssessment)
                .load(imageURL)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?,
                        target: Target<Drawable>?, isFirstResource: Boolean
                    ): Boolean {
                        itemStatsPhotoTimelineBinding.pbLoading.visibility = View.GONE
                        // Returning false lets Glide carry on with its own handling of the
                        // failure.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?, model: Any?,
                        target: Target<Drawable>?, dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        itemStatsPhotoTimelineBinding.pbLoading.visibility = View.GONE
                        // Returning false lets Glide still set the drawable into the target view.
                        return false
                    }

                })
                .fitCenter()
                .timeout(60000)
                .into(itemStatsPhotoTimelineBinding.ivAssessment)

            // Applies pending binding changes right away rather than on the next frame, so the row
            // shows the new data immediately.
            itemStatsPhotoTimelineBinding.executePendingBindings()
        }


    }
}
