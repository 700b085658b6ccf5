/*
 * Callbacks for saving and starting a session. The free-mode callback also receives the session's
 * segment details.
 */
package com.pelredor.myoliftqt.ui.aesthetician.base

import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.data.db.tbl.SessionDetail

interface OnSessionSaveListener {
    fun onSessionSave(session: Session)
    fun onAppFreeModeClick(session: Session, segmentList: ArrayList<SessionDetail>)
    fun onSessionStart(session: Session)
}
