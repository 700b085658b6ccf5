/*
 * Suspend wrapper that hands the session and click event to the view model's manageSessionClick.
 */
package com.pelredor.myoliftqt.ui.session.ui.all

import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.ui.session.ui.adapter.EventClick

suspend fun AllSessionViewModelOld.manageSessionClickAction(
    session: Session,
    event: EventClick
) {
    manageSessionClick(session, event)
}
