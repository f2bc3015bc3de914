/*
 * Wraps a Play Billing client to find out whether the user holds monthly_premium or yearly_premium
 * and to start the purchase flow for a subscription. Calls made before the connection is ready are
 * queued by runWhenBillingReady and run once startBillingConnection sees a ready client or a
 * successful setup, so startBillingConnection must be called before any query or purchase happens.
 * Purchase results arrive through onPurchasesUpdated and the query methods, which acknowledge
 * matching unacknowledged purchases and report premium state through onPurchaseUpdated or a
 * per-call callback.
 */
package com.landeren.neymar

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams

/**
 * onPurchaseUpdated receives the premium state as true or false. onPurchaseCompleted is optional
 * and fires only on paths that see a matching purchase already acknowledged or acknowledged with
 * OK.
 */
class BillingHelper(
    private val context: Context,
    private val onPurchaseUpdated: (Boolean) -> Unit,
    private val onPurchaseCompleted: (() -> Unit)? = null

    ) : PurchasesUpdatedListener {

    private lateinit var billingClient: BillingClient
    /**
     * Queued actions are drained only when this becomes true. A disconnect sets it back to false,
     * so later calls queue again.
     */
    private var isBillingReady = false

    /**
     * Actions waiting for a connection. They run in insertion order and are then cleared so none
     * runs twice; if setup never returns OK they stay here.
     */
    private val billingReadyCallbacks = mutableListOf<() -> Unit>()

    init {
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
    }

    fun startBillingConnection() {
        // A client that is already connected reports no new setup result, so the queue is drained
        // here instead. Unlike the setup path, this path does not also trigger
        // checkSubscriptionStatus.
        if (billingClient.isReady) {
            // If already connected, call callbacks immediately
            isBillingReady = true
            billingReadyCallbacks.forEach { it() }
            billingReadyCallbacks.clear()
            return
        }

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only an OK setup marks the helper ready; any other code leaves the queued
                // actions waiting. The checkSubscriptionStatus call below runs at once, since the
                // flag is already true.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    isBillingReady = true
                    billingReadyCallbacks.forEach { it() }
                    billingReadyCallbacks.clear()
                    // Other code that needs billing ready
                    checkSubscriptionStatus()
                }
            }

            override fun onBillingServiceDisconnected() {
                isBillingReady = false
            }
        })
    }

    /**
     * Opens the purchase sheet for the first entry matching the given id; if nothing matches,
     * nothing is shown and no callback fires. The outcome arrives later through
     * onPurchasesUpdated.
     */
    fun launchSubscription(activity: Activity, sku: String) {
        runWhenBillingReady {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(listOf(sku))
                .setType(BillingClient.SkuType.SUBS)

            billingClient.querySkuDetailsAsync(params.build()) { result, skuDetailsList ->
                val skuDetails = skuDetailsList?.firstOrNull()
                if (skuDetails != null) {
                    val billingParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build()
                    billingClient.launchBillingFlow(activity, billingParams)
                }
            }
        }
    }

    fun checkSubscriptionStatus() {
        runWhenBillingReady {
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, purchases ->
                var hasActiveSub = false
                // A purchase counts only when it is PURCHASED and lists either premium id. For
                // example, a pending monthly_premium plus a purchased yearly_premium gives true,
                // while only the pending one gives false.
                for (purchase in purchases) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                        (purchase.skus.contains("monthly_premium") || purchase.skus.contains("yearly_premium"))) {
                        if (!purchase.isAcknowledged) {
                            val ackParams = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                            billingClient.acknowledgePurchase(ackParams) {}
                        }
                        hasActiveSub = true
                    }
                }
                onPurchaseUpdated(hasActiveSub)
            }
        }
    }

    /**
     * onPurchaseUpdated(true) may fire once per matching purchase, and for an unacknowledged one
     * only after its acknowledgement returns OK. A null list, or one with no matching purchase,
     * yields a single onPurchaseUpdated(false).
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        var foundValidPurchase = false

        purchases?.forEach { purchase ->
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                (purchase.skus.contains("monthly_premium") || purchase.skus.contains("yearly_premium")))
            {
                foundValidPurchase = true

                if (!purchase.isAcknowledged) {
                    val ackParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                    // onPurchaseCompleted is posted to the UI thread only when the context is an
                    // Activity; with any other context it is skipped on this path.
                    billingClient.acknowledgePurchase(ackParams) { ackResult ->
                        if (ackResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            onPurchaseUpdated(true)
                            (context as? Activity)?.runOnUiThread { onPurchaseCompleted?.invoke() }
                        } else {
                            Log.e("BillingHelper", "Acknowledge failed: ${ackResult.debugMessage}")
                        }
                    }
                } else {
                    // An already-acknowledged purchase reports at once, calling
                    // onPurchaseCompleted directly on the thread that delivered this update.
                    onPurchaseUpdated(true)
                    onPurchaseCompleted?.invoke()
                }
            }
        }

        if (!foundValidPurchase) {
            onPurchaseUpdated(false)
        }
    }

    /**
     * Passes the first returned details to callback, or null when the code is not OK or the list
     * is empty. Nothing happens until a connection succeeds.
     */
    fun queryProductDetails(skuId: String, callback: (ProductDetails?) -> Unit) {
        runWhenBillingReady {
            val queryParams = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(skuId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                ).build()

            billingClient.queryProductDetailsAsync(queryParams) { billingResult, productDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                    callback(productDetailsList[0])
                } else {
                    callback(null)
                }
            }
        }
    }

    fun getFormattedPrice(
        skuId: String,
        callback: (String?) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The catch covers only what throws while the query is queued or started. The callback
        // later gets the formatted price of the first pricing phase of the first offer, or null
        // when any link in that chain is missing.
        try {
            queryProductDetails(skuId) { productDetails ->
                val offer = productDetails?.subscriptionOfferDetails?.firstOrNull()
                val price = offer?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                callback(price)
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    fun checkIfUserIsPremium(callback: (Boolean) -> Unit, onError: (Throwable) -> Unit) {
        try {
            runWhenBillingReady {
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                ) { result, purchasesList ->
                    var premiumActive = false

                    // A non-OK response reports false without reading the list.
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        for (purchase in purchasesList) {
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                                (purchase.products.contains("monthly_premium") || purchase.products.contains("yearly_premium"))) {
                                if (!purchase.isAcknowledged) {
                                    val ackParams = AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken)
                                        .build()

                                    billingClient.acknowledgePurchase(ackParams) { ackResult ->
                                        if (ackResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                            onPurchaseCompleted?.invoke()
                                        } else {
                                            Log.e("BillingHelper", "Acknowledge failed: ${ackResult.debugMessage}")
                                        }
                                    }
                                }
                                // premiumActive is set regardless of the acknowledgement outcome,
                                // and callback runs without waiting for acknowledgements to
                                // finish.
                                premiumActive = true
                            }
                        }
                        callback(premiumActive)
                    } else {
                        callback(false)
                    }
                }
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * Queued actions run on the thread that drains the queue: the caller of
     * startBillingConnection, or the setup callback.
     */
    private fun runWhenBillingReady(action: () -> Unit) {
        if (isBillingReady) {
            action()
        } else {
            billingReadyCallbacks.add(action)
        }
    }

    fun endConnection() {
        billingClient.endConnection()
        isBillingReady = false
    }
}
