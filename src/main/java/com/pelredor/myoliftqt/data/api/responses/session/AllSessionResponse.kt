/*
 * Wraps the session payload together with the integer status code of the response.
 */
package com.pelredor.myoliftqt.data.api.responses.session

data class AllSessionResponse(
    val data: AllSessionData,
    val status: Int
)
