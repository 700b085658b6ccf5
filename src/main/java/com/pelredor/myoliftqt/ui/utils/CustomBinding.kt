/*
 * Data-binding adapters, exposed as static companion methods so that layout XML can reach them
 * through custom attributes. The fontName adapter sets a TextView's typeface, and cardBackground
 * toggles a ConstraintLayout's background on a checked flag.
 */
package com.pelredor.myoliftqt.ui.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.pelredor.myoliftqt.R

class CustomBinding {
    companion object {
        @JvmStatic
        @BindingAdapter("imageUrl")
        fun ImageView.loadImage(url: String) {
        }
        @JvmStatic
        @BindingAdapter("load_image")
        fun loadImage(view: ImageView, imageId: Int) {
        }
        @JvmStatic
        @BindingAdapter("fontName")
        fun fontName(view: TextView, fontName: Int) {
            // fontName is a font resource id, not a name, and it is resolved through
            // ResourcesCompat.
            view.typeface = ResourcesCompat.getFont(view.context, fontName)
        }
        @JvmStatic
        @BindingAdapter("cardBackground")
        fun ConstraintLayout.cardBackground(isChecked: Boolean) {
            // The drawable is loaded on every binding, even when it is not used. True shows
            // edit_box_active, and false shows a plain white fill.
            val shape = ContextCompat.getDrawable(context, R.drawable.edit_box_active)
            background = if (isChecked) {
                shape
            } else {
                ColorDrawable(Color.WHITE)
            }
        }
    }

}
