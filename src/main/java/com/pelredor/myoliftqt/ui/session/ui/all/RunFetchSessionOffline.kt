/*
 * Suspend wrapper that reloads sessions through fetchSessionOffline.
 */
package com.pelredor.myoliftqt.ui.session.ui.all

suspend fun AllSessionViewModelOld.runFetchSessionOffline() {
    fetchSessionOffline()
}
