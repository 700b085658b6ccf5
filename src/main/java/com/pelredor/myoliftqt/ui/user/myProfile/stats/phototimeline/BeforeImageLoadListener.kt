/*
 * Glide listener for the before-treatment image: whichever way the load ends, it hides the
 * fragment's pbLoading2 spinner and shows the image view that the fragment hid before starting the
 * load.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.stats.phototimeline

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BeforeImageLoadListener internal constructor(private val fragment: SharePhotoTimeFragment, private val imageView: ImageView) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        fragment.mBinding.pbLoading2.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        // Returning false lets Glide go on to its own failure handling, so the error drawable set
        // on the request is still shown.
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        fragment.mBinding.pbLoading2.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        imageView.setImageDrawable(resource)
        // Returning true tells Glide the resource is handled, so the drawable set on the line
        // above is the one shown.
        return true
    }
}
