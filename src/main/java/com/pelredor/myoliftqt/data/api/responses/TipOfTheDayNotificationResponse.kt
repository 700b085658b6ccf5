/*
 * Models a JSON response whose "data" object carries account, session-count, subscription, Zoom
 * and in-app notification fields. Gson fills these fields by reflection. Every field has an
 * initializer, so Gson can use the implicit no-argument constructor, and a missing key leaves the
 * default of false, 0, null or an empty string. Nested objects are typed as SubscriptionDetail,
 * FocusArea, ZoomLimit and InAppNotificationData, each filled recursively. Callers only read
 * values through accessor functions.
 */
package com.pelredor.myoliftqt.data.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.pelredor.myoliftqt.data.api.responses.profile.FocusArea

class TipOfTheDayNotificationResponse {

    /**
     * Everything sits under the "data" key, so getData returns null when that key is missing or
     * null, and callers must check before reading any field.
     */
    @SerializedName("data")
    @Expose
    private var data: Data? = null
    fun getData(): Data? {
        return data
    }

    class Data {

        /**
         * Although declared as a val, this field is still written by Gson through reflection. The
         * empty-string default survives only when the key is absent; an explicit JSON null
         * replaces it.
         */
        @SerializedName("shopifyEmail")
        val shopifyEmail: String? = ""

        /**
         * The backing properties are private, so Kotlin generates no getter for them. That lets
         * hand-written functions such as isShopifyEmailVerified share the property's name without
         * a JVM signature clash.
         */
        @SerializedName("isShopifyEmailVerified")
        private var isShopifyEmailVerified: Boolean = false
        fun isShopifyEmailVerified(): Boolean {
            return isShopifyEmailVerified
        }

        @SerializedName("userUuid")
        private var userUuid: String? = null
        fun getUserUuid(): String? {
            return userUuid
        }

        @SerializedName("idToken")
        private var idToken: String? = null
        fun getIdToken(): String? {
            return idToken
        }

        @SerializedName("userPhoto")
        private var userPhoto: String? = null
        fun getUserPhoto(): String? {
            return userPhoto
        }

        @SerializedName("userFocusArea")
        private var userFocusArea: FocusArea? = null
        fun getUserFocusArea(): FocusArea? {
            return userFocusArea
        }

        @SerializedName("isCompletedSessionRating")
        private var isCompletedSessionRating: Boolean = false
        fun isCompletedSessionRating(): Boolean {
            return isCompletedSessionRating
        }

        @SerializedName("subscriptionType")
        val subscriptionType: String? = ""

        @SerializedName("subscriptionDetail")
        private var subscriptionDetail: SubscriptionDetail? = null
        fun getSubscriptionDetail(): SubscriptionDetail? {
            return subscriptionDetail
        }

        private var subscriptionPlanName: String? = null
        fun getSubscriptionPlanName(): String? {
            return subscriptionPlanName
        }

        @SerializedName("completedSession")
        private var completedSession: Int = 0
        fun getCompletedSession(): Int {
            return completedSession
        }

        /**
         * Its type is inferred as Int from the 0 initializer. A missing key or a JSON null leaves
         * it at 0, because Gson skips null values for primitive fields.
         */
        @SerializedName("countCompletedSessionRating")
        private var countCompletedSessionRating = 0
        fun getCountCompletedSessionRating(): Int {
            return countCompletedSessionRating
        }

        @SerializedName("sessionCount")
        private var sessionCount: Int = 0
        fun getSessionCount(): Int {
            return sessionCount
        }

        @SerializedName("zoomLimit")
        private var zoomLimit: ZoomLimit? = null
        fun getZoomLimit(): ZoomLimit? {
            return zoomLimit
        }

        @SerializedName("hardwareTag")
        val hardwareTag: String? = ""

        @SerializedName("firstTimeNotification")
        private var firstTimeNotification: InAppNotificationData? = null
        fun getFirstTimeNotification(): InAppNotificationData? {
            return firstTimeNotification
        }

        @SerializedName("tipOfTheDayNotification")
        private var tipOfTheDayNotification: InAppNotificationData? = null
        fun getTipOfTheDayNotification(): InAppNotificationData? {
            return tipOfTheDayNotification
        }

        @SerializedName("rewardPoint")
        private var rewardPoint: Int = 0
        fun getRewardPoint(): Int {
            return rewardPoint
        }

        @SerializedName("isSessionUpdated")
        private var isSessionUpdated: Boolean = false
        fun isSessionUpdated() = isSessionUpdated
    }

    /**
     * Describes a Zoom meeting: a message, a join link and a window whose start and end stay
     * unparsed strings.
     */
    class ZoomLimit {
        @SerializedName("message")
        private var message: String? = null
        fun getMessage(): String? {
            return message
        }

        @SerializedName("joinUrl")
        private var joinUrl: String? = null
        fun getJoinUrl(): String? {
            return joinUrl
        }

        @SerializedName("startAt")
        private var startAt: String? = null
        fun getStartAt(): String? {
            return startAt
        }

        @SerializedName("endAt")
        private var endAt: String? = null
        fun getEndAt(): String? {
            return endAt
        }

        /**
         * This field is nullable even though it is initialized to false. A missing key keeps
         * false, but an explicit JSON null sets it to null, so callers must handle all three
         * values.
         */
        @SerializedName("status")
        private val status: Boolean? = false
        fun getStatus(): Boolean? {
            return status
        }
    }
}
