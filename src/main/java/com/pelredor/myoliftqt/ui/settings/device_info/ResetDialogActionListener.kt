/*
 * Listens to the reset dialog and starts the view model's journey reset only on the positive
 * action. Every other event is ignored.
 */
package com.pelredor.myoliftqt.ui.settings.device_info

import com.pelredor.myoliftqt.ui.aesthetician.base.DialogAction
import com.pelredor.myoliftqt.ui.aesthetician.base.OnDialogActionListener

class ResetDialogActionListener(private val activity: DeviceInfoActivity) :
    OnDialogActionListener {

    override fun onAction(event: Any, data: Any?) {
        if (event == DialogAction.POSITIVE) {
            activity.viewModel.resetJourney()
        }
    }
}
