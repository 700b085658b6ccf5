/*
 * Describes one firmware release: numeric and display version, file names, optional external URL,
 * DFU type and two flags.
 */
package com.pelredor.myoliftqt.data.api.responses

data class FirmwareVersion(
    val id: Long, val version: Long,
    val versionName: String,
    val zipName: String,
    val localFile: String,
    val externalURL: String? = null,
    val dfuFirmwareType: String,
    val status: Boolean,
    val dfuRequired: Boolean
)
