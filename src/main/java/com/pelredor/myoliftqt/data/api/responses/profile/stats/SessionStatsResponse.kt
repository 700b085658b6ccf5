/*
 * Pairs the stats Data payload with a numeric status value.
 */
package com.pelredor.myoliftqt.data.api.responses.profile.stats

class SessionStatsResponse(
    val data: Data,
    val status: Long
)
