package com.pelredor.myoliftqt.ui.session.ui.all

/**
 * Removes every session; does nothing when there is no repository.
 */
suspend fun AllSessionViewModelOld.clearAllSessions() {
    dbRepository?.deleteAllSessions()
}
