/*
 * Pairs an expert's id with a like-or-dislike flag; both are required.
 */
package com.pelredor.myoliftqt.data.api.request

data class LikeAnExpert(
    val expertId: Long,
    val trueLikeOrFalseDislike: Boolean
)
