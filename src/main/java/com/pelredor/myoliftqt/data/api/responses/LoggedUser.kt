/*
 * Models a login reply: a status code and a nested Data holding user details, an ID token and a
 * message.
 */
package com.pelredor.myoliftqt.data.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoggedUser {
    @SerializedName("status")
    @Expose
    private var status: Int? = null


    @SerializedName("data")
    @Expose
    var data: Data? = null

    /**
     * Declared inner, so each instance is tied to its LoggedUser, and the data field above means
     * this type, not the package-level Data.
     */
    inner class Data {
        @SerializedName("userDetails")
        @Expose
        var userDetails: UserDetails? = null
            private set

        @SerializedName("idToken")
        @Expose
        var idToken: String? = null
            private set

        @SerializedName("message")
        @Expose
        var message: String? = null

    }
}
