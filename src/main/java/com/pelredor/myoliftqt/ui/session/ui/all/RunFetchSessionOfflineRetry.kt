/*
 * Retry entry point that runs the same fetchSessionOffline call unchanged.
 */
package com.pelredor.myoliftqt.ui.session.ui.all

suspend fun AllSessionViewModelOld.runFetchSessionOfflineRetry() {
    fetchSessionOffline()
}
