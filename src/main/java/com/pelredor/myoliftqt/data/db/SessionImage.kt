/*
 * Two-column result for SessionDao.getSessionsIds; Room fills fields by column name.
 */
package com.pelredor.myoliftqt.data.db

data class SessionImage (
    val sessionId: Long,
    val imageUrl: String
)
