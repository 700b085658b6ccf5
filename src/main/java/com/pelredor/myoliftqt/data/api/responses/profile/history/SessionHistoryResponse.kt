/*
 * Wraps session history records grouped under string keys, with a numeric status value.
 */
package com.pelredor.myoliftqt.data.api.responses.profile.history

import java.util.LinkedHashMap

data class SessionHistoryResponse(
    val data: Data,
    val status: Long
) {
    /**
     * The LinkedHashMap yields its groups in insertion order when iterated.
     */
    data class Data(
        val sessionHistory: LinkedHashMap<String, List<SessionHistory>>
    )
}
