/*
 * Gson model holding a status that defaults to 0 and an idToken that stays null when the key is
 * absent.
 */
package com.pelredor.myoliftqt.data.api.responses.aestheticians

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class ZoomJwtTokenResponse {

    @Expose
    @SerializedName("status")
    val status = 0

    @Expose
    @SerializedName("idToken")
    val idToken: String?  = null
}
