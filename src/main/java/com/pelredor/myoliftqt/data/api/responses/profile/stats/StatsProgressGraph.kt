/*
 * Holds one question's title together with its progress graph mappings and review values.
 */
package com.pelredor.myoliftqt.data.api.responses.profile.stats

data class StatsProgressGraph(
    val questionTitle: String,
    val progressGraphMapperVMS: List<ProgressGraphMapper>,
    val progressGraphReview: List<Long>
)
