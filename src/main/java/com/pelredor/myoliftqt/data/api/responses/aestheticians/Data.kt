/*
 * Groups the featured and regular aesthetician lists with a total count and zoomLimit.
 */
package com.pelredor.myoliftqt.data.api.responses.aestheticians

data class Data(
    val talkToAnFeaturedExpertList: List<Aestheticians>,
    val talkToAnExpertList: List<Aestheticians>,
    val totalEstheticians: Long,
    val zoomLimit: zoomLimit
)
