/*
 * Pending step or treatment-end choice; NONE means no choice is pending.
 */
package com.pelredor.myoliftqt.ui.session.ui.detail

enum class RunningStatus {
    NEXT_STEP, RESTART_STEP, FINISH_TREATMENT, RESTART_TREATMENT, NONE
}
