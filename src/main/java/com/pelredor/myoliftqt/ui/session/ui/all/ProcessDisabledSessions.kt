/*
 * Removes the sessions that a successful response reports as disabled, along with their details,
 * then schedules an offline session reload on the main dispatcher of the given scope.
 */
package com.pelredor.myoliftqt.ui.session.ui.all

import com.pelredor.myoliftqt.data.api.base.Result
import com.pelredor.myoliftqt.data.db.response.MySessionDBResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Offline sessions are reloaded on the caller's scope even when nothing was disabled.
suspend fun AllSessionViewModelOld.processDisabledSessions(
    scope: CoroutineScope,
    result: Result<MySessionDBResponse>
) {
    // The cast is unconditional, so callers must pass only a Result.Success.
    val disabledSessions = (result as Result.Success).data.disabledSessions

    if (disabledSessions != null) {
        dbRepository?.deleteSessions(disabledSessions)
        dbRepository?.deleteDetailsBySessionIds(disabledSessions)
    }
    scope.launch(Dispatchers.Main) {
        runFetchSessionOffline()
    }
}
