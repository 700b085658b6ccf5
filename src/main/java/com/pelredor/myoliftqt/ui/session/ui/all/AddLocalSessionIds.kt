package com.pelredor.myoliftqt.ui.session.ui.all

/**
 * If dbRepository is null, the list reaches the adapter unchanged.
 */
fun AllSessionViewModel.addLocalSessionIds(localList: ArrayList<Long>) {
    // Get local Session Ids from DB and add it to the list
    dbRepository?.getLocalSessionIds()?.let { localList.addAll(it) }

    // Send local session ids to adapter after getting it from DB
    sessionRVAdapter.setLocalSessionIds(localList)
}
