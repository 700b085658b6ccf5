/*
 * Forwards a session click to manageSessionClickAction on the main dispatcher, but only when the
 * repository reports at least one step for that session.
 */
package com.pelredor.myoliftqt.ui.session.ui.all

import androidx.lifecycle.viewModelScope
import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.ui.session.ui.adapter.EventClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun AllSessionViewModelOld.checkSessionStepsAndLaunch(
    sessionDetails: Session,
    event: EventClick
) {
    // A null repository or a null step list ends the check early, so the click is dropped.
    if (dbRepository?.getSessionSteps(sessionDetails.sessionId, "ASC") != null
        && !dbRepository!!.getSessionSteps(sessionDetails.sessionId, "ASC").isEmpty()
    ) {

        viewModelScope.launch(Dispatchers.Main) {
            manageSessionClickAction(sessionDetails, event)
        }
    }
}
