/*
 * Base holding the push token; EmailRequest and LoginRequest extend it.
 */
package com.pelredor.myoliftqt.data.api.request

open class NotificationRequest {
    var notificationPushToken: String = ""
}
