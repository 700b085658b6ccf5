package com.pelredor.myoliftqt.ui.session.ui.all

import com.pelredor.myoliftqt.data.api.base.Result
import com.pelredor.myoliftqt.data.db.response.MySessionDBResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Deletes the sessions disabled on the server and their details, then reloads the local sessions on the main thread.
internal suspend fun CoroutineScope.removeDisabledSessions(model: AllSessionViewModel,result: Result<MySessionDBResponse>){
    // Caller must pass a Result.Success; any other Result makes this cast throw.
    val sessions = (result as Result.Success<MySessionDBResponse>).data.disabledSessions
    if (sessions != null){
        model.dbRepository?.deleteSessions(sessions)
        model.dbRepository?.deleteDetailsBySessionIds(sessions)
    }
    // The reload also runs when nothing was deleted, so the list refreshes either way.
    launch(Dispatchers.Main){
        model.fetchSessionOffline()
    }
}
