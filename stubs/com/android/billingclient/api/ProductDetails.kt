// Stand-in for Google Play Billing (not served here): a product as the stand-in store describes it, named by its id.
package com.android.billingclient.api

class ProductDetails(val productId: String, val productType: String) {
    val name: String get() = productId

    /** One offer for a subscription, none for a one-time product. */
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>? =
        if (productType == BillingClient.ProductType.SUBS) listOf(SubscriptionOfferDetails("$productId:offer")) else null

    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails? =
        if (productType == BillingClient.ProductType.INAPP) OneTimePurchaseOfferDetails("") else null

    class SubscriptionOfferDetails(val offerToken: String) {
        val pricingPhases = PricingPhases(listOf(PricingPhase("")))
    }

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(val formattedPrice: String)

    class OneTimePurchaseOfferDetails(val formattedPrice: String)
}

class Purchase(val purchaseToken: String, val products: List<String>, val isAcknowledged: Boolean)
