package com.pelredor.myoliftqt.data.api.responses

import com.google.gson.annotations.SerializedName

/**
 * One in-app notification (tip of the day, skin fact, quote): its text and an optional image.
 */
class InAppNotificationData {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null
}
