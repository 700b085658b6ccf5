/*
 * Envelope carrying a session plan's detail with a numeric status.
 */
package com.pelredor.myoliftqt.data.api.responses.session

data class SessionDetailResponse(
    val data: SessionPlanDetailVMList,
    val status : Long
)
