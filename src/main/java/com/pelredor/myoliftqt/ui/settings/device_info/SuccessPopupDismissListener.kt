/*
 * On the success popup's positive action, clears the activity's popup flag and then finishes the
 * activity. Other events change nothing.
 */
package com.pelredor.myoliftqt.ui.settings.device_info

import com.pelredor.myoliftqt.ui.aesthetician.base.DialogAction
import com.pelredor.myoliftqt.ui.aesthetician.base.OnDialogActionListener

class SuccessPopupDismissListener(private val activity: DeviceInfoActivity) :
    OnDialogActionListener {

    override fun onAction(event: Any, data: Any?) {
        if (event == DialogAction.POSITIVE) {
            with(activity) {
                displaySuccessPopup = false
                finish()
            }
        }
    }
}
