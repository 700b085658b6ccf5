/*
 * Glide RequestListener that puts the loaded drawable into the given ImageView itself. Both
 * callbacks return true, which tells Glide the event is handled, so Glide does not pass the result
 * or the failure on to the target.
 */
package com.pelredor.myoliftqt.ui.session

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class NotificationImageListener(val imageView: ImageView) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        // Returning true on failure leaves the view as it is.
        return true
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        // A null resource leaves the view unchanged.
        if(resource != null)
            imageView.setImageDrawable(resource)
        return true
    }
}
