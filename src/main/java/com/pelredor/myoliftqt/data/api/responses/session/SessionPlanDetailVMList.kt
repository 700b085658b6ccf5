/*
 * A session plan's applicator, low and high intensity, step count and step entries.
 */
package com.pelredor.myoliftqt.data.api.responses.session

data class SessionPlanDetailVMList(
    val id: Long,
    val applicator: String,
    val lowIntensity: Long,
    val highIntensity: Long,
    val numberOfSteps: Long,
    val sessionPlanDetailListVMList: List<SessionPlanDetailListVMList>
)
