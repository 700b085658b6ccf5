package com.pelredor.myoliftqt.ui.aesthetician.base

interface OnDialogActionListener {
    /**
     * From displayAlertPopup, event is a BaseFragment.DialogAction.
     */
    fun onAction(event: Any?, data: Any?)
}
