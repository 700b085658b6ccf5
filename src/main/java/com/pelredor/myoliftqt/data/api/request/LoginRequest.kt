/*
 * Login credentials and device type, plus the inherited push token.
 */
package com.pelredor.myoliftqt.data.api.request

class LoginRequest : NotificationRequest() {
    var username: String = ""
    var password: String = ""
    var deviceType: String = ""
    var rememberMe: Boolean = false
}
