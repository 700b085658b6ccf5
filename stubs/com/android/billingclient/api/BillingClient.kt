// Stand-in for Google Play Billing (not served here): the store answers unpaid; connecting and product details work, a purchase flow never completes a purchase.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import java.util.UUID

/**
 * Every answer comes from local state alone: startConnection only sets ready, and after that each
 * call reports OK, while the real client talks to the Play Store service, can fail, and may call
 * onBillingServiceDisconnected, which nothing here ever calls.
 */
class BillingResult(val responseCode: Int, val debugMessage: String = "")

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    private val main = Handler(Looper.getMainLooper())
    private var ready = false

    fun startConnection(stateListener: BillingClientStateListener) {
        ready = true
        main.post { stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    /** Details for each product asked for, named by its id; the stand-in knows no prices. */
    fun queryProductDetailsAsync(params: QueryProductDetailsParams, responseListener: ProductDetailsResponseListener) {
        val details = if (ready) params.productList.map { ProductDetails(it.productId, it.productType) } else emptyList()
        main.post { responseListener.onProductDetailsResponse(result(), details) }
    }

    /** Shows no store: the purchase ends as cancelled by the user, unless a test has set paidForTests. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!ready) return result()
        val products = params.productDetailsParamsList.map { it.productDetails.productId }
        main.post {
            if (paidForTests) listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK),
                mutableListOf(Purchase(UUID.randomUUID().toString(), products, false)))
            else listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "No store on this device"), null)
        }
        // OK is returned although no purchase screen is shown, and the outcome reaches the app
        // only through the purchases listener.
        return BillingResult(BillingResponseCode.OK)
    }

    /**
     * The token is echoed back with OK once connected, whether or not anything was bought, while
     * the real consumePurchase asks the store and can fail for a token it does not know.
     */
    internal fun consume(params: ConsumeParams) = ConsumeResult(result(), params.purchaseToken)

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, responseListener: AcknowledgePurchaseResponseListener) {
        main.post { responseListener.onAcknowledgePurchaseResponse(result()) }
    }

    private fun result() =
        BillingResult(if (ready) BillingResponseCode.OK else BillingResponseCode.SERVICE_DISCONNECTED)

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun build() = BillingClient(checkNotNull(listener) { "Please provide a valid listener for purchases updates." })
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    companion object {
        /** Only test code may set this: purchase flows then complete as paid. */
        @VisibleForTesting
        @JvmStatic
        var paidForTests = false

        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult = consume(params)
