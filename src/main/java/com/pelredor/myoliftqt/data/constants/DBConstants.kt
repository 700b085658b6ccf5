/*
 * Holds the session table names; the DAO queries spell them literally.
 */
package com.pelredor.myoliftqt.data.constants

class DBConstants {

    companion object {
        const val TABLE_SESSION: String = "session"
        const val TABLE_SESSION_DETAIL: String = "session_detail"
    }
}
