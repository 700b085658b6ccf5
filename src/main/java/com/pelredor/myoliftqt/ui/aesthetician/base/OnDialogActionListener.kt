package com.pelredor.myoliftqt.ui.aesthetician.base

fun interface OnDialogActionListener {
    /**
     * From displayAlertPopup, event is a DialogAction.
     */
    fun onAction(event: Any, data: Any?)
}
