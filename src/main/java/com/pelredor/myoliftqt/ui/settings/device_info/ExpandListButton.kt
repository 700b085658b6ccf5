/*
 * Drives collapsible lists. Each ExpandListButton groups a title, an arrow image and a
 * RecyclerView. The show and hide helpers set its flag, turn the arrow and switch the list's
 * visibility. The title helpers rebuild the title text from the checked items. Callers choose show
 * or hide from the flag, since neither helper reads it.
 */
package com.pelredor.myoliftqt.ui.settings.device_info

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

/**
 * A collapsible list: its title, its arrow and the list it shows or hides.
 */
class ExpandListButton(val title: TextView, val imageView: ImageView, var selected: Boolean, val recyclerView: RecyclerView)

/**
 * The same flag as selected, under the name the helpers below use.
 */
var ExpandListButton.isSelected: Boolean
    get() = selected
    set(value) {
        selected = value
    }

fun selectHolderShow(selectedButton: ExpandListButton) {
    selectedButton.isSelected = true
    // A 180 degree turn about the X axis flips the arrow upside down; hiding turns it back to 0.
    selectedButton.imageView.animate().rotationX(180f).start()
    animationShow(selectedButton.recyclerView)
}

fun selectHolderHide(selectedButton: ExpandListButton){
    selectedButton.isSelected = false
    selectedButton.imageView.animate().rotationX(0f).start()
    animationHide(selectedButton.recyclerView)
}

fun setHolderTitle(selectedButton: ExpandListButton, itemList: ArrayList<ProfileListItem>) {
    var title = ""
    for (item in itemList) {
        if (item.isChecked) {
            if (title.isNotEmpty()) {
                // Checked titles are joined with ", ", so checking A and C out of A, B, C gives
                // "A, C". With no checked items the title is empty.
                title = "$title, ${item.itemTitle}"
            } else {
                title = item.itemTitle
            }
        }
    }
    selectedButton.title.text = title

}

/**
 * Uses the same comma joining as setHolderTitle, applied to buzzer level items.
 */
fun setBuzzerHolderTitle(selectedButton: ExpandListButton, itemList: ArrayList<BuzzerLevelItem>) {
    var title = ""
    for (item in itemList) {
        if (item.isChecked) {
            if (title.isNotEmpty()) {
                title = "$title, ${item.itemTitle}"
            } else {
                title = item.itemTitle
            }
        }
    }
    selectedButton.title.text = title

}

fun animationShow(view: View) {
    with(view) {
        animate().setDuration(1000L).start()
        visibility = View.VISIBLE
    }
}

fun animationHide(view: View) {
    with(view) {
        animate().setDuration(1000L).start()
        visibility = View.GONE
    }
}
