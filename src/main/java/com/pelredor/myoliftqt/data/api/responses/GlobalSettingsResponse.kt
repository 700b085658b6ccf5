/*
 * Pairs a status code with the Settings payload.
 */
package com.pelredor.myoliftqt.data.api.responses

data class GlobalSettingsResponse(
    val data: Settings,
    val status: Long
)
