/*
 * Wraps the aestheticians Data payload together with a numeric status code.
 */
package com.pelredor.myoliftqt.data.api.responses.aestheticians

class AestheticiansResponse(
    val data: Data,
    val status: Long
)
