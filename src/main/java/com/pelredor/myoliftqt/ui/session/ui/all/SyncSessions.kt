/*
 * Applies a successful server response to the local database. Sessions listed as disabled lose
 * both their rows and their details, then the given sessions and details are inserted, and the
 * list is reloaded with fetchSessionOffline on the main thread.
 */
package com.pelredor.myoliftqt.ui.session.ui.all

import com.pelredor.myoliftqt.data.api.base.Result
import com.pelredor.myoliftqt.data.db.response.MySessionDBResponse
import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.data.db.tbl.SessionDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun AllSessionViewModel.syncSessions(scope: CoroutineScope, result: Result<MySessionDBResponse>, sessions: List<Session>, details: List<SessionDetail>) {
    // The cast throws unless result is Result.Success, so callers must check the result type
    // first.
    val mySessionDBResponse = (result as Result.Success).data
    val disabledSessions = mySessionDBResponse.disabledSessions
    if (disabledSessions != null) {
        dbRepository?.deleteSessions(disabledSessions)
        dbRepository?.deleteDetailsBySessionIds(disabledSessions)
    }
    dbRepository?.insertSessions(sessions, details)
    scope.launch(Dispatchers.Main) {
        fetchSessionOffline()
    }
}
