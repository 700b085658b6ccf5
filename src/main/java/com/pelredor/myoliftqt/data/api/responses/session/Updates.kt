/*
 * Changed sessions as full objects and disabled sessions as Long values.
 */
package com.pelredor.myoliftqt.data.api.responses.session

data class Updates(
    val updatedSessions: List<MySession>,
    val disabledSessions: List<Long>,
)
