/*
 * Holds one subscription record read from JSON: common fields plus iOS- and Android-specific
 * purchase fields that are null when absent. Dates and daysLeft stay raw strings and are not
 * parsed here.
 */
package com.pelredor.myoliftqt.data.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubscriptionDetail(
    val id: Long,
    @SerializedName("iosOriginalTransactionId")
    @Expose
    val iosOriginalTransactionID: String? = null,
    @SerializedName("iosProductId")
    @Expose
    val iosProductID: String? = null,
    val androidPackageName: String? = null,
    @SerializedName("androidSubscriptionId")
    @Expose
    val androidSubscriptionID: String? = null,
    val androidPurchasedToken: String? = null,
    @SerializedName("androidOrderId")
    @Expose
    val androidOrderID: String? = null,
    val androidPriceAmount: String? = null,
    val androidCountryCode: String? = null,
    val androidPaymentState: String? = null,
    val androidCancelReason: String? = null,
    val androidPurchaseType: String? = null,
    val androidPromotionType: String? = null,
    val quantity: Long,
    val description: String,
    val subscriptionStartDate: String,
    val subscriptionEndDate: String,
    val subscriptionType: String,
    val activeStatus: Boolean,
    val daysLeft: String
)
