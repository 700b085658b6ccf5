package com.pelredor.myoliftqt.ui.settings.device_info

/**
 * Callback for buzzer save operation completion.
 *
 * It does not perform any action.
 */
val BuzzerSaveDoneCallback: (Boolean) -> Unit = {
}
