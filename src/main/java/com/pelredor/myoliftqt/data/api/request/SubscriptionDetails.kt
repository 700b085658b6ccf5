/*
 * Pairs a subscription id and token with a fixed package name and device type; the description
 * defaults to Monthly and can change.
 */
package com.pelredor.myoliftqt.data.api.request

data class SubscriptionDetails(
    val androidSubscriptionId: String,
    val androidToken: String
) {
    val androidPackageName: String = "com.pelredor.myoliftqt"
    var description: String = "Monthly"
    val deviceType: String = "ANDROID"
}
