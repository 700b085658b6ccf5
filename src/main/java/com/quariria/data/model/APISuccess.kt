/*
 * Gson response model holding a status code and optional data: photo strings, like state, like
 * count, message and a subscription page flag. Gson sets the fields reflectively, so the vals and
 * private setters are still filled from the JSON.
 */
package com.quariria.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class APISuccess {
    @Expose
    @SerializedName("data")
    val data: APISuccess.Data? = null
    /**
     * Stays 0 when the JSON has no status key.
     */
    @Expose
    @SerializedName("status")
    val status  = 0

    class Data {
        @Expose
        @SerializedName("beforePhoto")
        val beforePhoto: String? = ""

        @Expose
        @SerializedName("userPhoto")
        val userPhoto: String? = ""

        @Expose
        @SerializedName("isLike")
        var isLike = false
            private set

        @Expose
        @SerializedName("likeCount")
        var likeCount: Long = 0
            private set

        @Expose
        @SerializedName("message")
        var message: String? = null
            private set

        @Expose
        @SerializedName("subscriptionPageStatus")
        var subscriptionPageStatus = false
            private set


    }

}
