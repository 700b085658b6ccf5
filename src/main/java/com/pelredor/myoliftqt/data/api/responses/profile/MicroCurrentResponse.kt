/*
 * Reports completed and remaining session counts, a percentage, treatment name and optional
 * applicator.
 */
package com.pelredor.myoliftqt.data.api.responses.profile

data class MicroCurrentResponse(
    val completedSession: Int,
    val leftSession: Int,
    val percentage: Int,
    val treatmentName: String,
    val applicator: String? = null
)
