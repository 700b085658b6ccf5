/*
 * Matches only sessions whose type is PREDEFINE, for use with filter or partition on session
 * lists.
 */
package com.pelredor.myoliftqt.ui.session.ui.all

import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession

val predefineSessionPredicate: (Session) -> Boolean = { it.sessionType == CustomSession.SessionType.PREDEFINE }
