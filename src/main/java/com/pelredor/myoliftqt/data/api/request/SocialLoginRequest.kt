/*
 * Extends EmailRequest with a social id, names and a sign-up source; device type is preset to
 * Android.
 */
package com.pelredor.myoliftqt.data.api.request

class SocialLoginRequest : EmailRequest() {
    var socialId = ""
    var deviceType = "Android"
    var firstName = ""
    var lastName = ""
    var signUpSource = ""
}
