/*
 * Gson maps a response whose data holds an optional custom session, an optional free-mode session
 * and a message, all read-only outside the classes.
 */
package com.pelredor.myoliftqt.data.api.responses.session

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CustomSessionResponse {
    @SerializedName("data")
    @Expose
    var data: Data? = null
        private set

    /**
     * Data is a nested class, not an inner one, so it needs no enclosing instance.
     */
    class Data {
        @SerializedName("appFreeModeSession")
        @Expose
        var appFreeModeSession: CustomSession? = null
            private set

        @SerializedName("customSession")
        @Expose
        var customSession: CustomSession? = null
            private set

        @SerializedName("message")
        @Expose
        var message: String? = null
            private set
    }
}
