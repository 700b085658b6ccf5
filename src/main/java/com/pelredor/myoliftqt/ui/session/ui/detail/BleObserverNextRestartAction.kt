/*
 * Dialog listener that moves to the next step on POSITIVE and restarts the step on NEGATIVE; other
 * events are ignored. With at most 1 s of treatmentTime left it acts at once. Otherwise it stores
 * NEXT_STEP or RESTART_STEP in performNextStep, and the elapsed-time check applies it later.
 */
package com.pelredor.myoliftqt.ui.session.ui.detail

import com.pelredor.myoliftqt.ui.aesthetician.base.DialogAction
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseFragment
import com.pelredor.myoliftqt.ui.aesthetician.base.OnDialogActionListener

internal class BleObserverNextRestartAction(private val fragment: SessionDetail2Fragment) :
    OnDialogActionListener {
    override fun onAction(event: Any, data: Any?) {
        if (event == DialogAction.POSITIVE) {
            // With treatmentTime 900, a currentTreatmentTime of 899 leaves 1 s and moves on now,
            // while 890 leaves 10 s and defers the choice.
            if (((fragment.viewModel.treatmentTime - fragment.viewModel.currentTreatmentTime)) <= 1) {
                fragment.viewModel.moveNext()
            } else {
                (fragment.viewModel as SessionDetail2ViewModel).performNextStep.postValue(
                    RunningStatus.NEXT_STEP
                )
            }
        } else if (event == DialogAction.NEGATIVE) {
            if (((fragment.viewModel.treatmentTime - fragment.viewModel.currentTreatmentTime)) <= 1) {
                fragment.clickHandlers.onRestartStep(fragment.binding.btnFinish)
            } else {
                (fragment.viewModel as SessionDetail2ViewModel).performNextStep.postValue(
                    RunningStatus.RESTART_STEP
                )
            }
        }
    }
}
