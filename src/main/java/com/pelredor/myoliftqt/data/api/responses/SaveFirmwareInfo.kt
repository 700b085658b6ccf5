/*
 * Pairs an Info payload with a Long status code.
 */
package com.pelredor.myoliftqt.data.api.responses

data class SaveFirmwareInfo(
    val data: Info,
    val status: Long
)
