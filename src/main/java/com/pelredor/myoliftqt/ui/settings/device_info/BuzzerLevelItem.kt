package com.pelredor.myoliftqt.ui.settings.device_info

/**
 * Buzzer level object to hold buzzer level rows data.
 */
class BuzzerLevelItem(var itemIndex: Int, var itemTitle: String, var isChecked: Boolean)
