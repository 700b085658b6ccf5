/*
 * Inserts sessions with their details, then sets currentRecordCount from the repository's total
 * session count, or to zero when the repository is null.
 */
package com.pelredor.myoliftqt.ui.session.ui.all

import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.data.db.tbl.SessionDetail

suspend fun AllSessionViewModel.replaceSessions(sessions: List<Session>, details: List<SessionDetail>) {
    dbRepository?.insertSessions(sessions, details)
        // Update current record count after inserting new records
        currentRecordCount = dbRepository?.getAllSessionCount()?.toInt() ?: 0
}
