/*
 * Appends locally stored session ids to the caller's list, logs the list and passes it to the
 * adapter.
 */
package com.pelredor.myoliftqt.ui.session.ui.all

import com.pelredor.myoliftqt.ui.utils.AppUtility

suspend fun AllSessionViewModelOld.updateLocalSessionIds(localList: ArrayList<Long>) {
    // Entries already in localList are kept; nothing is added when the repository is null.
    dbRepository?.getLocalSessionIds()?.let { localList.addAll(it) }

    AppUtility.debugLog(TAG, " local list-> $localList")
    sessionRVAdapter.setLocalSessionIds(localList)
}
