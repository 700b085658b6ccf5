/*
 * Models a user record that Gson fills from JSON, with each field bound to its key through
 * @SerializedName. Every property has a default and the class has a no-argument constructor, so
 * any key missing from the JSON keeps its default of empty string, false or null. Fields typed
 * Any? hold whatever Gson builds for that value, such as a String, a Double or a map. The one
 * derived value, videoName, takes a video id out of informationVideo each time it is read.
 */
package com.pelredor.myoliftqt.data.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserDetails {

    @Expose
    @SerializedName("authorities")
    val authorities: List<String>? = null

    @Expose
    @SerializedName("firstName")
    val firstName: String = ""

    @Expose
    @SerializedName("lastName")
    val lastName: String = ""

    /**
     * Nullable, unlike skipVersion and assessmentComplete, so a missing key reads as null rather
     * than false.
     */
    @Expose
    @SerializedName("activated")
    val activated: Boolean? = null

    @Expose
    @SerializedName("subscriptionType")
    val subscriptionType: String = ""

    @Expose
    @SerializedName("hardwareTag")
    val hardwareTag: String = ""

    @Expose
    @SerializedName("phoneNumber")
    val phoneNumber: Any? = null

    @Expose
    @SerializedName("langKey")
    val langKey: String? = null

    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String? = null

    @Expose
    @SerializedName("reasonDeactivate")
    val reasonDeactivate: Any? = null

    @Expose
    @SerializedName("userType")
    val userType: Any? = null

    @Expose
    @SerializedName("deviceType")
    val deviceType: String? = null

    @Expose
    @SerializedName("deviceActivation")
    val deviceActivation: Any? = null

    @Expose
    @SerializedName("id")
    val id: Int? = null

    @Expose
    @SerializedName("phoneCode")
    val phoneCode: Any? = null

    @Expose
    @SerializedName("createdDate")
    val createdDate: String? = null

    @Expose
    @SerializedName("lastLogin")
    val lastLogin: Any? = null

    @Expose
    @SerializedName("skipVersion")
    val skipVersion: Boolean = false

    @Expose
    @SerializedName("login")
    val login: String? = null

    @Expose
    @SerializedName("ageGroup")
    val ageGroup: Any? = null

    @Expose
    @SerializedName("socialId")
    val socialId: String? = null

    @Expose
    @SerializedName("userUuid")
    val userUuid: String? = null

    @Expose
    @SerializedName("signUpSource")
    val signUpSource: String? = null

    @Expose
    @SerializedName("appOpenCount")
    val appOpenCount: Int? = null

    @Expose
    @SerializedName("blockStatus")
    val blockStatus: Boolean? = null

    @Expose
    @SerializedName("assessmentComplete")
    val assessmentComplete: Boolean = false

    @Expose
    @SerializedName("gender")
    val gender: Any? = null

    @Expose
    @SerializedName("dateOfBirth")
    val dateOfBirth: Any? = null

    @Expose
    @SerializedName("informationVideo")
    val informationVideo: String? = null

    @Expose
    @SerializedName("subscriptionStatus")
    val subscriptionStatus: String = ""

    /**
     * Has no backing field, so Gson never reads or writes it, and it is worked out again on every
     * access.
     */
    val videoName : String get() {
        // The null check smart-casts informationVideo to String for the calls below.
        if (this.informationVideo != null && this.informationVideo.contains("?v=")) {
            // Takes everything after the first "=", so "x?v=abc" gives "abc". Any later parameters
            // after an "&" are dropped.
            return this.informationVideo.subSequence(this.informationVideo.indexOf("=") + 1, this.informationVideo.length).toString().substringBefore("&")
        } else {
            // A null field, or a link with no "?v=" such as "host/abc", gives an empty string.
            return ""
        }
    }

}
