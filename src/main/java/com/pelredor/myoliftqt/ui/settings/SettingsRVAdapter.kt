/*
 * Shows setting titles from a string array as rows and reports each click as the row's position
 * and title. Row 1's icon depends on the subscription type set through addSettingList or the
 * public field. Every row inflates the single layout given to the constructor, passed through the
 * view type.
 */
package com.pelredor.myoliftqt.ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.databinding.ItemSettingsBinding

class SettingsRVAdapter(private val layoutId: Int, private val onClicked: (pos: Int, buttonType: String) -> Unit) :
    RecyclerView.Adapter<SettingsRVAdapter.SettingsViewHolder>() {
    private val TAG = SettingsRVAdapter::class.java.name
    /**
     * Seven null entries until addSettingList replaces the array. Null entries bind as empty
     * titles and ignore clicks.
     */
    private var settingItemList = arrayOfNulls<String>(7)
    var subscriptionType: String? = null

    private fun getLayoutForPosition(position: Int): Int {
        return layoutId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        val binding: ItemSettingsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return SettingsViewHolder(binding, onClicked)
    }

    private fun getObjForPosition(position: Int): String {
        return settingItemList[position] ?: ""
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val item = getObjForPosition(position)
        var icon = 0
        // The icon is chosen only for position 1. With "NON_SUBSCRIBE" it gets ic_lock_session,
        // with "TRIAL" or "COMPENSATION_DAYS" it gets ic_unlock_purple, and with any other value
        // or position it stays 0.
        if (subscriptionType != null && position == 1) {
            when (subscriptionType) {
                "NON_SUBSCRIBE" -> {
                    icon = R.drawable.ic_lock_session
                }
                "COMPENSATION_DAYS",
                "TRIAL" -> {
                    icon = R.drawable.ic_unlock_purple
                }
            }
            holder.bind(item, icon)
        } else {
            holder.bind(item, icon)
        }
    }

    override fun getItemCount(): Int {
        return settingItemList.size
    }

    /**
     * The returned layout id doubles as the view type, and onCreateViewHolder inflates it directly
     * as the layout resource.
     */
    override fun getItemViewType(position: Int): Int {
        return getLayoutForPosition(position)
    }

    /**
     * Stores the caller's array reference and type without notifying; the caller must trigger the
     * redraw itself.
     */
    fun addSettingList(list: Array<String?>, subscriptionType: String?) {
        settingItemList = list
        this.subscriptionType = subscriptionType
    }

    private val settingIconList: Array<Int> = arrayOf(
        R.drawable.ic_settings_01,
        R.drawable.ic_settings_08,
        R.drawable.ic_settings_03,
        R.drawable.ic_settings_06,
        R.drawable.ic_settings_04,
        R.drawable.ic_settings_01,
        R.drawable.ic_settings_02,
        R.drawable.ic_settings_05
    )

    inner class SettingsViewHolder(
        private val itemSettingsBinding: ItemSettingsBinding,
        val onClicked: (Int, String) -> Unit
    ) :
        RecyclerView.ViewHolder(itemSettingsBinding.root) {

        init {
            itemSettingsBinding.root.setOnClickListener {
                // The position is read at click time, so it matches the row's current place in the
                // list.
                settingItemList[absoluteAdapterPosition]?.let { obj ->
                    onClicked(absoluteAdapterPosition, obj)
                }
            }
        }

        fun bind(obj: String, icon: Int) {
            itemSettingsBinding.title = obj
            itemSettingsBinding.icon = icon
        }
    }

}
