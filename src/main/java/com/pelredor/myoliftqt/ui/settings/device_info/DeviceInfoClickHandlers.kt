/*
 * Declares the click callbacks a device-info screen binds, one per button, each given the clicked
 * view, on top of the base handlers.
 */
package com.pelredor.myoliftqt.ui.settings.device_info

import android.view.View

import com.pelredor.myoliftqt.ui.aesthetician.base.BaseClickHandlers

interface DeviceInfoClickHandlers : BaseClickHandlers {
    fun onCloseClick(view: View)

    fun onBeepToggleClick(view: View)

    fun onResetClick(view: View)

    fun onCheckFirmwareUpdatesClick(view: View)
}
