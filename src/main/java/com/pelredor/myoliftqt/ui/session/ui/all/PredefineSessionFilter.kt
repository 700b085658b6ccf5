/*
 * Keeps only PREDEFINE sessions, as a singleton usable wherever a (Session) -> Boolean predicate
 * is expected.
 */
package com.pelredor.myoliftqt.ui.session.ui.all

import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession

internal object PredefineSessionFilter : (Session) -> Boolean{
    override fun invoke(session: Session): Boolean {
        // Every other session type yields false.
        return session.sessionType == CustomSession.SessionType.PREDEFINE
    }
}
