/*
 * Payload bundling the session list, an optional custom session request and progress-bar data.
 */
package com.pelredor.myoliftqt.data.api.responses.session

import com.pelredor.myoliftqt.data.api.request.CustomSessionRequest

data class MySessionData(
    val sessionPlanOfflineVMList: List<MySession>,
    val customSession: CustomSessionRequest?,
    val sessionProgressBar: Data
)
