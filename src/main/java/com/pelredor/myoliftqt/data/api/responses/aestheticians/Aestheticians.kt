/*
 * Holds one aesthetician entry from a response, with like counts that can be changed.
 */
package com.pelredor.myoliftqt.data.api.responses.aestheticians

data class Aestheticians(
    val id: Long,
    val name: String,
    val experience: Long,
    val phone: String,
    val email: String,
    val website: String?=null,
    val expertise: String?="",
    val mediaUrls: String?=null,
    val distanceInMeter: Double,
    var totalLikes:Long,
    var selfLike:Boolean
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it. It
     * starts as false.
     */
    var isExpand: Boolean=false
}
