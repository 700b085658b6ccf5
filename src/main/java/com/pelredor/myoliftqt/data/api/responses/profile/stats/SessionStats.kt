/*
 * Session totals; totalSpentTime is nullable, so readers must handle a missing value.
 */
package com.pelredor.myoliftqt.data.api.responses.profile.stats

data class SessionStats(
    val noOfSessions: Long,
    val totalSpentTime: String?
)
