/*
 * Groups the stats payload: photo timeline, session totals, before and after photos, and progress
 * graph points.
 */
package com.pelredor.myoliftqt.data.api.responses.profile.stats

data class Data(
    val statsPhotoTimeline: List<StatsPhotoTimeline>,
    val sessionStats: SessionStats,
    val statsBeforeAfterPhoto: StatsBeforeAfterPhoto,
    val statsProgressGraph: List<StatsProgressGraph>
)
