/*
 * Adds an email to the inherited push token; open so SocialLoginRequest can extend it.
 */
package com.pelredor.myoliftqt.data.api.request

open class EmailRequest : NotificationRequest() {
    var email: String = ""
}
