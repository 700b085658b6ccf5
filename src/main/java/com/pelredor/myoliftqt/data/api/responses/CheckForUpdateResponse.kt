/*
 * Holds an update-check reply: a status code plus optional Data saying whether an update exists
 * and whether it is forced.
 */
package com.pelredor.myoliftqt.data.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckForUpdateResponse {
    @SerializedName("data")
    @Expose
    var data: Data? = null
        private set

    @SerializedName("status")
    @Expose
    var status = 0
        private set

    /**
     * Nested here, so the data field above uses this type, not the package-level Data.
     */
    data class Data(
        val id: Long,
        val appVersion: String,
        val deviceType: String,
        val createdDate: String,
        val forceUpdate: Boolean,
        val update: Boolean
    )
}
