/*
 * Response envelope pairing session data with a numeric status code.
 */
package com.pelredor.myoliftqt.data.api.responses.session

data class MySessionResponse(
    val data: MySessionData,
    val status : Long
)
