/*
 * Shows the profile's statistics by binding StatsViewModel to the stats layout through
 * BaseFragment, and asks for the stats each time the view is created. The before and after image
 * URLs are observed and loaded with Glide into their own image views, and each load hides its own
 * progress bar. The share handler passes both current URLs to SharePhotoTimeFragment. A timeline
 * flag from the view model opens PhotoTimeLineDialogFragment with the timeline list serialized as
 * JSON, and the fragment then resets the flag. The overrides at the end supply the layout resource
 * and the view model class.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.stats

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.databinding.StatsFragmentBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseFragment
import com.pelredor.myoliftqt.ui.user.myProfile.stats.phototimeline.PhotoTimeLineDialogFragment
import com.pelredor.myoliftqt.ui.user.myProfile.stats.phototimeline.SharePhotoTimeFragment

/**
 * The stats tab of the profile: session count and time, the progress graphs, the before and after
 * photos with sharing, and the photo timeline.
 */
class StatsFragment : BaseFragment<StatsViewModel, StatsFragmentBinding, StatsClickHandlers>() {

    /**
     * The handler reads the view model's values at tap time, so a share before the images have
     * arrived passes null strings.
     */
    override fun getClickHandlers(): StatsClickHandlers {
        return object : StatsClickHandlers {
            // The only handler in the layout is the share button.
            override fun onClick(view: View) {
                val fragment = SharePhotoTimeFragment()
                fragment.arguments = Bundle().apply {
                    // The receiving fragment must read these same keys.
                    putString("before_image", viewModel.beforeImage.value)
                    putString("after_image", viewModel.afterImage.value)
                }
                fragment.show(parentFragmentManager, "SharePhotoTimeFragment")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The indicator needs the pager's adapter, which the binding sets.
        binding.executePendingBindings()
        binding.dotsIndicator.setViewPager2(binding.postAssessmentViewPager)
        // This runs on every view creation, so returning to the tab requests the stats again.
        viewModel.callStatsAPI()
        observe(viewModel.beforeImage) { loadImage(it, binding.ivBeforeTreatment, binding.pbLoading2) }
        observe(viewModel.afterImage) { loadImage(it, binding.ivAfterTreatment, binding.pbLoading3) }
        // The timeline link sets the flag; it is cleared once the dialog is opened.
        observe(viewModel.isShowPhotoTimeLineRV) {
            // Comparing with true treats a null flag the same as false.
            if (it == true) {
                val fragment = PhotoTimeLineDialogFragment()
                fragment.arguments = Bundle().apply {
                    // orEmpty makes Gson write "[]" when the timeline has not loaded, so the
                    // dialog always receives a JSON array.
                    putString("photo_list", Gson().toJson(viewModel.statsPhotoTimelineList.value.orEmpty()))
                }
                fragment.show(parentFragmentManager, "PhotoTimeLineDialogFragment")
                // Without the reset, the flag would stay true, and the next time the flag was
                // observed the dialog would open a second time.
                viewModel.hideTimeLineRV()
            }
        }
    }

    /**
     * The progress indicator stays until the photo has loaded.
     */
    private fun loadImage(url: String?, imageView: ImageView, progress: View) {
        // With no URL, Glide is not called at all, so the image view keeps whatever it showed
        // before and only the spinner is hidden.
        if (url.isNullOrEmpty()) {
            progress.visibility = View.GONE
            return
        }
        Glide.with(this).load(url).listener(object : RequestListener<Drawable> {
            // Returning false lets Glide continue its normal handling: it sets the drawable on
            // success and applies any error placeholder on failure.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                progress.visibility = View.GONE
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                progress.visibility = View.GONE
                return false
            }
        }).into(imageView)
    }

    override fun layout(): Int {
        return R.layout.stats_fragment
    }

    override fun viewModelClass(): Class<StatsViewModel> {
        return StatsViewModel::class.java
    }
}
