package com.pelredor.myoliftqt.ui.session.ui.all

/**
 * This leaves currentRecordCount unchanged, and does nothing when dbRepository is null.
 */
suspend fun AllSessionViewModel.clearAllSessions() {
    dbRepository?.deleteAllSessions()
}
