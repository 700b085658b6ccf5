/*
 * Holds two photo references, after and before, as plain strings.
 */
package com.pelredor.myoliftqt.data.api.responses.profile.stats

data class StatsBeforeAfterPhoto(
    val afterPhoto: String,
    val beforePhoto: String
)
