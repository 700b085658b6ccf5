/*
 * Holds one selectable list entry: its index, code, title and checked flag.
 */
package com.pelredor.myoliftqt.ui.settings.device_info

class ProfileListItem(
        var itemIndex: Int,
        var itemCode: String,
        var itemTitle: String,
        var isChecked: Boolean
        )
