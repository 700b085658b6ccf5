/*
 * Describes a device type, subscription state and message; the subscription type, subscription
 * detail and hardware tag may be absent and default to null.
 */
package com.pelredor.myoliftqt.data.api.responses

data class Info(
    val deviceType: String,
    val subscriptionType: String? = null,
    val subscriptionPageStatus: Boolean,
    val message: String,
    val subscriptionDetail: SubscriptionDetail? = null,
    val hardwareTag: String? = null
)
