// Stand-in for Google Play Billing (com.android.billingclient:billing): billing answers unpaid.
package com.android.billingclient.api

class QueryProductDetailsParams private constructor(internal val productIds: List<String>) {
    class Product private constructor(internal val productId: String) {
        class Builder {
            private var productId = ""
            fun setProductId(productId: String) = apply { this.productId = productId }
            fun setProductType(productType: String) = this
            /**
             * This builds without a product type. The library throws when the id or the type is
             * unset.
             */
            fun build() = Product(productId)
        }
        companion object { @JvmStatic fun newBuilder() = Builder() }
    }
    class Builder {
        private var productIds = emptyList<String>()
        fun setProductList(productList: List<Product>) = apply { productIds = productList.map { it.productId } }
        /**
         * An empty list or mixed product types are accepted here. The library's build() throws
         * IllegalArgumentException for either.
         */
        fun build() = QueryProductDetailsParams(productIds)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class QueryPurchasesParams private constructor() {
    class Builder {
        fun setProductType(productType: String) = this
        fun build() = QueryPurchasesParams()
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class AcknowledgePurchaseParams private constructor() {
    class Builder {
        fun setPurchaseToken(purchaseToken: String) = this
        fun build() = AcknowledgePurchaseParams()
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class BillingFlowParams private constructor() {
    class ProductDetailsParams private constructor() {
        class Builder {
            fun setProductDetails(productDetails: ProductDetails) = this
            fun setOfferToken(offerToken: String) = this
            fun build() = ProductDetailsParams()
        }
        companion object { @JvmStatic fun newBuilder() = Builder() }
    }
    class SubscriptionUpdateParams private constructor() {
        class Builder {
            fun setOldPurchaseToken(purchaseToken: String) = this
            fun setSubscriptionReplacementMode(mode: Int) = this
            fun build() = SubscriptionUpdateParams()
        }
        companion object { @JvmStatic fun newBuilder() = Builder() }
    }
    class Builder {
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = this
        fun setObfuscatedAccountId(accountId: String?) = this
        fun setSubscriptionUpdateParams(params: SubscriptionUpdateParams) = this
        fun build() = BillingFlowParams()
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

// billing-ktx: only the products of the billing.productDetails file are offered (see ProductDetails), nothing
// is owned; a client that isn't connected answers SERVICE_DISCONNECTED, except the purchases query, which always
// answers OK with nothing bought.
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams) = answer().let { result ->
    ProductDetailsResult(result, if (result.responseCode == BillingClient.BillingResponseCode.OK) ProductDetails.listed(params.productIds) else emptyList())
}

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams) =
    PurchasesResult(BillingResult(BillingClient.BillingResponseCode.OK, ""), emptyList())

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult = answer()
