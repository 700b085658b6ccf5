/*
 * One session entry with its ids, optional text, image and flags, duration and a required plan
 * detail list.
 */
package com.pelredor.myoliftqt.data.api.responses.session

class MySession(
    val id: Long,
    val sessionId: Long,
    val sessionName: String?,
    val description: String?,
    val imageUrl: String?,
    val duration: Long,
    val autoFlag: Boolean?,
    val startDate: String?,
    val status: String?,
    val disableStatus: Boolean?,
    val sessionPlanDetailVMList: SessionPlanDetailVMList
)
