package com.pelredor.myoliftqt.ui.settings.device_info

/**
 * Empty no-op callback for stop operations.
 */
val OnStopNoOpCallback: (Boolean) -> Unit = {}
