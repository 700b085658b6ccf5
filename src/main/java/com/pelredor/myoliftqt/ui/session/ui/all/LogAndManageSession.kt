/*
 * Lets a session click through only if the session has steps, then hands it to manageSessionClick
 * on the main thread. Custom sessions ask for their steps in DESC order and all others in ASC.
 * When the repository is null or the step list is empty, the click is dropped.
 */
package com.pelredor.myoliftqt.ui.session.ui.all

import androidx.lifecycle.viewModelScope
import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession
import com.pelredor.myoliftqt.ui.session.ui.adapter.EventClick
import com.pelredor.myoliftqt.ui.utils.AppUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun AllSessionViewModel.logAndManageSession(session: Session, event: EventClick){
    var orderType:String
    if (session.sessionType == CustomSession.SessionType.CUSTOM) {
        orderType = "DESC"
    }else{
        orderType = "ASC"
    }
    AppUtility.debugLog(TAG, " $orderType type ${session.sessionType}")

    val detailItemList= dbRepository?.getSessionSteps(session.sessionId,orderType)
    if(dbRepository?.getSessionSteps(session.sessionId,orderType) != null &&
        detailItemList != null && detailItemList.isNotEmpty()){
        viewModelScope.launch(Dispatchers.Main) {
            manageSessionClick(session, event)
        }
    }
}
