/*
 * Session payload: optional custom and free-mode sessions, the session list, update info and a
 * total record count.
 */
package com.pelredor.myoliftqt.data.api.responses.session

import com.pelredor.myoliftqt.data.api.request.CustomSessionRequest

data class AllSessionData(
    val customSession: CustomSessionRequest?,
    val appFreeModeSession: CustomSessionRequest?,
    val session:List<MySession>,
    val update: Updates,
    val totalRecord:Int
)
