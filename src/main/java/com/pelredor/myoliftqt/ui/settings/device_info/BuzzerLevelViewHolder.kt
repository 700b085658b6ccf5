/*
 * Keeps direct references to a row's checkbox, title text and clickable container. They are looked
 * up once when BuzzerLevelAdapter inflates layout_profile_list_row, so each bind can set state and
 * attach the tap listener without searching the views again.
 */
package com.pelredor.myoliftqt.ui.settings.device_info

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.myoliftqt.R

class BuzzerLevelViewHolder : RecyclerView.ViewHolder {

    var profileCheckBox: AppCompatCheckBox
    var skillTitleTV: TextView
    var skillsRelativeLayout: RelativeLayout

    constructor(itemView: View) : super(itemView) {
        profileCheckBox = itemView.findViewById<AppCompatCheckBox>(R.id.profile_list_check_box)
        skillTitleTV = itemView.findViewById<TextView>(R.id.profile_list_title)
        skillsRelativeLayout = itemView.findViewById<RelativeLayout>(R.id.profileListRelativeLayout)
    }
}
