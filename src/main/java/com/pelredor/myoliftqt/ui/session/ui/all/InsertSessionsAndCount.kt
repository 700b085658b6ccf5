/*
 * Stores the sessions with their details, then refreshes currentRecordCount from the repository's
 * total session count.
 */
package com.pelredor.myoliftqt.ui.session.ui.all

import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.data.db.tbl.SessionDetail

suspend fun AllSessionViewModelOld.insertSessionsAndCount(
    list: List<Session>,
    sessionDetails: List<SessionDetail>
) {
    dbRepository?.insertSessions(list, sessionDetails)
    // Falls back to 0 when the repository or its count is null.
    currentRecordCount = dbRepository?.getAllSessionCount()?.toInt() ?: 0
}
