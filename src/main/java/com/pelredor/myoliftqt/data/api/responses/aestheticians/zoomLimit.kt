/*
 * Holds a message, a joinUrl, start and end strings, and a status flag.
 */
package com.pelredor.myoliftqt.data.api.responses.aestheticians

data class zoomLimit(
    val message: String,
    val joinUrl: String,
    val startAt: String,
    val endAt: String,
    val status: Boolean
)
