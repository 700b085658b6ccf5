/*
 * Dialog listener that finishes the treatment on POSITIVE and restarts the whole session on
 * NEGATIVE; other events are ignored. With at most 1 s of treatmentTime left it acts through the
 * click handlers at once. Otherwise it stores FINISH_TREATMENT or RESTART_TREATMENT, and
 * onTreatmentFinished applies it later.
 */
package com.pelredor.myoliftqt.ui.session.ui.detail

import com.pelredor.myoliftqt.ui.aesthetician.base.DialogAction
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseFragment
import com.pelredor.myoliftqt.ui.aesthetician.base.OnDialogActionListener

internal class BleObserverPositiveNegativeAction(private val fragment: SessionDetail2Fragment) :
    OnDialogActionListener {
    override fun onAction(event: Any, data: Any?) {
        if (event == DialogAction.POSITIVE) {
            // The view model is cast to SessionDetail2ViewModel only on the deferred branches, for
            // example when 10 s are still left.
            if (((fragment.viewModel.treatmentTime - fragment.viewModel.currentTreatmentTime) <= 1)) {
                fragment.clickHandlers.onFinishClick(fragment.binding.btnFinish)
            } else {
                (fragment.viewModel as SessionDetail2ViewModel).performNextStep.postValue(
                    RunningStatus.FINISH_TREATMENT
                )
            }
        } else if (event == DialogAction.NEGATIVE) {
            if (((fragment.viewModel.treatmentTime - fragment.viewModel.currentTreatmentTime) <= 1)) {
                fragment.clickHandlers.onRestartSession(fragment.binding.ivRestart)
            } else {
                (fragment.viewModel as SessionDetail2ViewModel).performNextStep.postValue(
                    RunningStatus.RESTART_TREATMENT
                )
            }
        }
    }
}
