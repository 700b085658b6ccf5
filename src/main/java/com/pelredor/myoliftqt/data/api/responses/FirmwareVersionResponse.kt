/*
 * Pairs a status code with the Data record that holds the firmware list.
 */
package com.pelredor.myoliftqt.data.api.responses

data class FirmwareVersionResponse(
    val data: Data,
    val status: Long
)
