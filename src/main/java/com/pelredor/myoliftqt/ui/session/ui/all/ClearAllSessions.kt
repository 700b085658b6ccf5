/*
 * Both view model variants delete all stored sessions through the repository and do nothing when
 * it is null.
 */
package com.pelredor.myoliftqt.ui.session.ui.all

suspend fun AllSessionViewModel.clearAllSessions() {
    dbRepository?.deleteAllSessions()
}

suspend fun AllSessionViewModelOld.clearAllSessions() {
    dbRepository?.deleteAllSessions()
}
