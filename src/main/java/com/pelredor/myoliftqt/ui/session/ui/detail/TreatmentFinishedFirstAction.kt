/*
 * Callback that ignores its Boolean, closes the given dialog, then finishes through onFinishClick
 * on the finish button.
 */
package com.pelredor.myoliftqt.ui.session.ui.detail

import android.content.DialogInterface

internal class TreatmentFinishedFirstAction(
    private val dialog: DialogInterface,
    private val fragment: SessionDetail2Fragment
) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        dialog.dismiss()
        fragment.clickHandlers.onFinishClick(fragment.binding.btnFinish)
    }
}
