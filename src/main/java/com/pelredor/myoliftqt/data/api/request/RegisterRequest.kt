/*
 * Sign-up fields; declares its own push token rather than extending NotificationRequest.
 */
package com.pelredor.myoliftqt.data.api.request

class RegisterRequest {
    var email: String = ""
    var password: String = ""
    var deviceType: String = ""
    var notificationPushToken = ""
}
