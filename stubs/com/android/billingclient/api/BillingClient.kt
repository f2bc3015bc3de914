// Stand-in for Google Play Billing (com.android.billingclient), which no registry here serves and
// which is a billing service: only the members that BillingHelper calls. It answers unpaid: nothing is
// on sale and nothing is bought until a test's own call (putOnSale, completePurchase) says so. No
// payment can be made here, so launchBillingFlow answers USER_CANCELED. Listeners are called on the
// main thread, as the real client's are.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_UNAVAILABLE = 4
        const val ITEM_NOT_OWNED = 8
    }

    object SkuType {
        const val SUBS = "subs"
    }

    object ProductType {
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private lateinit var listener: PurchasesUpdatedListener

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun enablePendingPurchases() = this

        fun build() = BillingClient(listener)
    }

    var isReady = false
        private set

    fun startConnection(stateListener: BillingClientStateListener) = onMain {
        isReady = true
        stateListener.onBillingSetupFinished(ok())
    }

    fun endConnection() {
        isReady = false
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, responseListener: SkuDetailsResponseListener) = onMain {
        val found = onSale.filter { it.id in params.skusList && it.type == params.type }
        responseListener.onSkuDetailsResponse(ok(), found.map { SkuDetails(it.id) }.toMutableList())
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, responseListener: ProductDetailsResponseListener) = onMain {
        val found = onSale.filter { sale -> params.productList.any { it.productId == sale.id && it.productType == sale.type } }
        responseListener.onProductDetailsResponse(ok(), found.map { it.details() }.toMutableList())
    }

    fun queryPurchasesAsync(productType: String, responseListener: PurchasesResponseListener) =
        queryPurchasesAsync(QueryPurchasesParams(productType), responseListener)

    fun queryPurchasesAsync(params: QueryPurchasesParams, responseListener: PurchasesResponseListener) = onMain {
        responseListener.onQueryPurchasesResponse(ok(), purchases.filter { it.productType == params.productType }.toMutableList())
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, responseListener: AcknowledgePurchaseResponseListener) = onMain {
        val purchase = purchases.find { it.purchaseToken == params.purchaseToken }
        purchase?.isAcknowledged = true
        responseListener.onAcknowledgePurchaseResponse(
            BillingResult(if (purchase != null) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED)
        )
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val sku = params.skuDetails.sku
        if (onSale.none { it.id == sku }) return BillingResult(BillingResponseCode.ITEM_UNAVAILABLE)
        launchedFlows += sku
        lastLauncher = this
        onMain { listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null) }
        return ok()
    }

    private class Sale(val id: String, val type: String, val formattedPrice: String) {
        fun details() = ProductDetails(listOf(
            ProductDetails.SubscriptionOfferDetails(ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase(formattedPrice))))
        ))
    }

    companion object {
        private val onSale = mutableListOf<Sale>()
        private val purchases = mutableListOf<Purchase>()
        private var lastLauncher: BillingClient? = null

        /** The products whose billing flow was launched, oldest first. */
        val launchedFlows = mutableListOf<String>()

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /** For tests: puts a product on sale at a formatted price, such as "4.99 €". */
        fun putOnSale(productId: String, productType: String, formattedPrice: String) {
            onSale += Sale(productId, productType, formattedPrice)
        }

        /**
         * For tests: completes the purchase of a product, PURCHASED and not yet acknowledged, and hands
         * it to the listener of the client that launched the last billing flow, if any.
         */
        fun completePurchase(productId: String, productType: String) {
            val purchase = Purchase(listOf(productId), productType, "token-${purchases.size + 1}")
            purchases += purchase
            lastLauncher?.let { client ->
                onMain { client.listener.onPurchasesUpdated(ok(), mutableListOf(purchase)) }
            }
        }

        /** For tests: back to nothing on sale, no purchases and no launches. */
        fun reset() {
            onSale.clear()
            purchases.clear()
            launchedFlows.clear()
            lastLauncher = null
        }

        private fun ok() = BillingResult(BillingResponseCode.OK)

        private fun onMain(action: () -> Unit) {
            Handler(Looper.getMainLooper()).post(action)
        }
    }
}
