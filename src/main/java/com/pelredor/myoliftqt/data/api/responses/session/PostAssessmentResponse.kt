/*
 * Gson-mapped result returned after an assessment post, wrapping one nested Data object under the
 * JSON key data. Data carries reward points, assessment and rating state, subscription fields, a
 * hardware tag, a message and three optional in-app notifications. Fields with initializers keep
 * those values when their key is missing, because the class has a no-argument constructor that
 * Gson can call.
 */
package com.pelredor.myoliftqt.data.api.responses.session

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.pelredor.myoliftqt.data.api.responses.InAppNotificationData
import com.pelredor.myoliftqt.data.api.responses.SubscriptionDetail

class PostAssessmentResponse {
   @Expose
   @SerializedName("data")
   var data: Data? = null

   class Data {
      @SerializedName("userPhoto")
      val userPhoto: String? = null

      @SerializedName("rewardPoint")
      var rewardPoint = 0

      @SerializedName("isAssessmentComplete")
      var isAssessmentComplete: Boolean? = null

      @SerializedName("subscriptionType")
      var subscriptionType: String? = null

      @SerializedName("subscriptionDetail")
      var subscriptionDetail: SubscriptionDetail? = null

      @SerializedName("hardwareTag")
      var hardwareTag: String? = null

      @SerializedName("countSessionClickPhoto")
      var countSessionClickPhoto = 0

      @SerializedName("isCompletedSessionRating")
      var isCompletedSessionRating = false

      @SerializedName("countCompletedSessionRating")
      var countCompletedSessionRating = 0

      @SerializedName("message")
      var message = ""


      @SerializedName("completedTreatmentNotification")
      var completedTreatmentNotification: InAppNotificationData? = null

      @SerializedName("quoteOfTheDayNotification")
      var quoteOfTheDayNotification: InAppNotificationData? = null

      @SerializedName("skinFactNotification")
      var skinFactNotification: InAppNotificationData? = null

      /**
       * Has no SerializedName, so Gson matches the JSON key subscriptionPlanName by the field
       * name.
       */
      val subscriptionPlanName : String?= null
   }
}
