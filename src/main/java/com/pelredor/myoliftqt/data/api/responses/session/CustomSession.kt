/*
 * A custom session's settings. Waveform, status and start time may be null; the other fields are
 * declared non-null.
 */
package com.pelredor.myoliftqt.data.api.responses.session

class CustomSession(
    val id: Long,
    val sessionName:  String,
    val duration: Long,
    val startDate: String,
    val applicator: String,
    val intensityRange: Long,
    val waveForm:  String?,
    val status:  String?,
    val startTime:  String?
)
