// Stand-in for Google Play Billing (com.android.billingclient): the results, products, purchases,
// parameters and listeners that BillingHelper uses with the stand-in BillingClient.
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String = "")

/**
 * Holds only the product id, while the Play Billing SkuDetails also carries price, title and
 * description.
 */
class SkuDetails(val sku: String)

class ProductDetails(val subscriptionOfferDetails: List<SubscriptionOfferDetails>?) {
    class SubscriptionOfferDetails(val pricingPhases: PricingPhases)
    class PricingPhases(val pricingPhaseList: List<PricingPhase>)
    class PricingPhase(val formattedPrice: String)
}

class Purchase(val products: List<String>, val productType: String, val purchaseToken: String) {
    /**
     * Always PURCHASED here, while the Play Billing Purchase can also report a pending purchase.
     */
    val purchaseState = PurchaseState.PURCHASED
    val skus: ArrayList<String> get() = ArrayList(products)
    /**
     * Settable within this module so the stub client can mark a purchase acknowledged in place;
     * the Play Billing Purchase only reads this flag from the purchase's data.
     */
    var isAcknowledged = false
        internal set

    object PurchaseState {
        const val PURCHASED = 1
    }
}

class SkuDetailsParams(val skusList: List<String>, val type: String) {
    class Builder {
        private var skusList = listOf<String>()
        private var type = ""
        fun setSkusList(skusList: List<String>) = apply { this.skusList = skusList }
        fun setType(type: String) = apply { this.type = type }
        fun build() = SkuDetailsParams(skusList, type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryProductDetailsParams(val productList: List<Product>) {
    class Product(val productId: String, val productType: String) {
        class Builder {
            private var productId = ""
            private var productType = ""
            fun setProductId(productId: String) = apply { this.productId = productId }
            fun setProductType(productType: String) = apply { this.productType = productType }
            fun build() = Product(productId, productType)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var productList = listOf<Product>()
        fun setProductList(productList: List<Product>) = apply { this.productList = productList }
        fun build() = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams(val productType: String) {
    class Builder {
        private var productType = ""
        fun setProductType(productType: String) = apply { this.productType = productType }
        fun build() = QueryPurchasesParams(productType)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams(val purchaseToken: String) {
    class Builder {
        private var purchaseToken = ""
        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }
        fun build() = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams(val skuDetails: SkuDetails) {
    class Builder {
        private lateinit var skuDetails: SkuDetails
        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }
        fun build() = BillingFlowParams(skuDetails)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(result: BillingResult, skuDetailsList: MutableList<SkuDetails>?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(result: BillingResult, productDetailsList: MutableList<ProductDetails>)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(result: BillingResult, purchases: MutableList<Purchase>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(result: BillingResult)
}
