/*
 * Same steps as the first action: it ignores the Boolean, closes the dialog, then calls
 * onFinishClick with the finish button.
 */
package com.pelredor.myoliftqt.ui.session.ui.detail

import android.content.DialogInterface

internal class TreatmentFinishedSecondAction(
    private val dialog: DialogInterface,
    private val fragment: SessionDetail2Fragment
) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        dialog.dismiss()
        fragment.clickHandlers.onFinishClick(fragment.binding.btnFinish)
    }

}
