/*
 * Carries Session and SessionDetail lists together; data-class equality and copy() ignore the
 * three body fields.
 */
package com.pelredor.myoliftqt.data.db.response

import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.data.db.tbl.SessionDetail

data class MySessionDBResponse(
    val sessionList: List<Session>,
    val detailSessionList: List<SessionDetail>
) {
    var disabledSessions: List<Long>? = null
    var recordCount: Int = 0
    var updatedSession: Boolean = false

}
