/*
 * Pairs a total record count with a list of FirmwareVersion entries.
 */
package com.pelredor.myoliftqt.data.api.responses

data class Data(
    val totalRecord: Long,
    val blogsList: List<FirmwareVersion>
)
