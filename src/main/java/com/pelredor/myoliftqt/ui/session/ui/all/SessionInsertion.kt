package com.pelredor.myoliftqt.ui.session.ui.all

import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.data.db.tbl.SessionDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Stores the sessions, then continues on the main thread within the calling scope
internal suspend fun CoroutineScope.insertSessions(
    viewModel: AllSessionViewModelOld,
    newDbSessions: List<Session>,
    detailList: List<SessionDetail>
) {
    // When dbRepository is null nothing is stored, but the notification below is still posted.
    viewModel.dbRepository?.insertSessions(newDbSessions, detailList)
    // launch returns at once, so the notification runs on the main thread after this function has
    // already returned.
    launch(Dispatchers.Main) {
        viewModel.runFetchSessionOfflineRetry()
    }
}
