package ca.talveno.mobile.android.bootstrap

import android.app.Activity
import android.content.Context

import co.touchlab.kermit.Logger

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsParams.Product
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.datasource.ExpiringExecutableDataSourceRequest
import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.mapToValue
import com.evtara.media.sdk.extensions.withClass
import com.evtara.media.um.model.InAppPurchasePeriodUnit
import com.evtara.media.um.model.InAppPurchaseProduct
import com.evtara.media.um.model.InAppPurchaseProductSubscriptionPeriod
import com.evtara.media.um.model.InAppPurchaseTransaction
import com.evtara.media.um.model.InAppRestoreTransaction
import com.evtara.media.um.repository.InAppPurchaseRepository
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState

import korlibs.time.TimeSpan
import korlibs.time.fromMinutes
import korlibs.time.millisecondsLong

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.publish
import kotlinx.coroutines.withTimeoutOrNull

import org.reactivestreams.Publisher

class InAppPurchaseRepositoryAndroid(appContext: Context, private val brand: Brand) :
    InAppPurchaseRepository,
    CoroutineScope {
    internal val logger = Logger.withClass(InAppPurchaseRepositoryAndroid::class)

    private data class PurchaseResult(val billingResult: BillingResult, val purchases: List<Purchase>?)

    private val purchaseResultFlow = MutableStateFlow<PurchaseResult?>(null)

    private val productDataSource = ExpiringExecutableHotDataSource<List<InAppPurchaseProduct>>()

    override var pendingTransactionCallback: ((transaction: InAppPurchaseTransaction) -> Unit)? = null

    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            if (!purchaseResultFlow.compareAndSet(null, PurchaseResult(billingResult, purchases))) {
                logger.e { "Received a purchase but the previous result was not consumed" }
            }
        }

    var activity: Activity? = null
        set(value) {
            if (value == null) {
                activityDeferred = CompletableDeferred()
            } else {
                // complete has no effect on a deferred that is already completed. A second
                // non-null Activity set before a null keeps the first one in the deferred.
                activityDeferred.complete(value)
            }
            field = value
        }

    /**
     * Starts true so the first wait tries to connect. A terminal setup result sets it false, and
     * waitForConnection then returns without the client being ready.
     */
    private var isBillingReady = true

    private val billingClientStateListener = object : BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
            logger.d { "Billing service disconnected" }
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            logger.d { "Billing service setup finished ${billingResult.debugMessage}" }
            when {
                // Terminal codes take priority. Other non-OK codes leave the flag unchanged, so
                // waiting keeps retrying.
                billingResult.responseCode.isTerminalState() -> isBillingReady = false
                billingResult.responseCode == BillingClient.BillingResponseCode.OK -> isBillingReady = true
            }
        }
    }

    private val billingClient = BillingClient.newBuilder(appContext)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build()

    /**
     * Logs failures from launched coroutines instead of letting them go uncaught.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        logger.e(throwable) { "Error during google billing call" }
    }

    override val coroutineContext: CoroutineContext = Dispatchers.IO + exceptionHandler

    private var activityDeferred = CompletableDeferred<Activity?>()

    /**
     * Waits until the billing client is ready, reconnecting while it is closed or disconnected.
     */
    private suspend fun waitForConnection() {
        var result: Boolean
        // Checks every 100 ms and calls startConnection only while CLOSED or DISCONNECTED, so it
        // does not restart a connection that is still CONNECTING. The loop stops early if setup
        // reported a terminal response code.
        do {
            result = billingClient.isReady
            if (!result) {
                if (billingClient.connectionState == BillingClient.ConnectionState.CLOSED ||
                    billingClient.connectionState == BillingClient.ConnectionState.DISCONNECTED
                ) {
                    startConnection()
                }
                delay(100)
            }
        } while (!result && isBillingReady)
    }

    private fun startConnection() {
        billingClient.startConnection(billingClientStateListener)
    }

    private fun queryProductDetailsPublisher(skus: List<String>): Publisher<List<InAppPurchaseProduct>> {
        return publish(coroutineContext) {
            waitForConnection()
            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        skus.map {
                            Product.newBuilder()
                                .setProductId(it)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()
                        },
                    )
                    .build()
            val productDetailsResult = billingClient.queryProductDetails(queryProductDetailsParams)
            if (productDetailsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // A null details list is sent as an empty list. A non-OK response ends the
                // publisher with a BillingException.
                send(productDetailsResult.productDetailsList?.flatMap { it.toProducts() } ?: listOf())
            } else {
                close(BillingException(productDetailsResult.billingResult))
            }
        }
    }

    // A move to a lower tier gets replacement mode 5, any other move gets 6.
    private fun getProrationMode(oldSku: String?, newSku: String?, subscriptionPlanTiers: Map<String, Int>): Int? {
        // With no current subscription the old level is 0, so any known new tier counts as a move
        // up. If an old SKU is missing from the tier map, the result is null and the purchase is
        // refused.
        val oldSkuLevel = (if (oldSku != null) subscriptionPlanTiers[oldSku] else 0) ?: return null
        // A null newSku is looked up as "", so it only matches if the map has an empty key. A new
        // SKU missing from the map returns null.
        val newSkuLevel = subscriptionPlanTiers[newSku ?: ""] ?: return null
        // Example: old tier 2 and new tier 1 give 5. Equal tiers, or old 1 and new 2, give 6.
        return if (newSkuLevel < oldSkuLevel) 5 else 6
    }

    private fun acknowledgeUnacknowledgedPurchases(purchasesList: List<Purchase>) = purchasesList.forEach { purchase ->
        if (purchase.purchaseState.isPurchased() && !purchase.isAcknowledged) {
            logTransaction(logger, purchase) { "Found un-acknowledged transaction" }
            pendingTransactionCallback?.invoke(purchase.toTransaction())
        }
    }

    private suspend fun handlePurchaseResult(
        scope: ProducerScope<DataState<InAppPurchaseTransaction, Throwable>>,
        productDetails: ProductDetails,
        purchaseResult: PurchaseResult,
        isCrossgrade: Boolean,
    ) = when {
        purchaseResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseResult.purchases != null -> {
            scope.emitPurchase(productDetails, purchaseResult.purchases, isCrossgrade)
        }

        purchaseResult.billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
            logger.d { "Purchase cancelled" }
            scope.send(DataState.error(InAppPurchaseRepository.UserCancelledError()))
        }

        else -> {
            scope.send(
                DataState.error(
                    BillingException(purchaseResult.billingResult).also { error ->
                        logger.e(error) { "Purchase error" }
                    },
                ),
            )
        }
    }

    private suspend fun ProducerScope<DataState<InAppPurchaseTransaction, Throwable>>.emitPurchase(
        productDetails: ProductDetails,
        purchases: List<Purchase>,
        isCrossgrade: Boolean,
    ) {
        (purchases.find { if (!isCrossgrade) it.products.contains(productDetails.productId) else true })
            ?.let { purchase ->
                when (purchase.purchaseState) {
                    Purchase.PurchaseState.UNSPECIFIED_STATE -> sendErrorMessage("Purchase state is unspecified")
                    else -> {
                        logTransaction(logger, purchase) { "Found purchase" }
                        send(DataState.data(purchase.toTransaction(isCrossgrade)))
                    }
                }
            }
            ?: sendErrorMessage("SKU not found in purchases")
    }

    private suspend fun ProducerScope<DataState<InAppRestoreTransaction, Throwable>>.emitRestoredPurchases(purchases: List<Purchase>?) {
        // Restores only the first purchase in PURCHASED state. When there is none, or the list is
        // null, NoData is sent.
        purchases?.find { it.purchaseState.isPurchased() }?.let { restoredPurchase ->
            logTransaction(logger, restoredPurchase) { "Restoring purchase" }
            send(DataState.data(restoredPurchase.toRestoreTransaction()))
        } ?: kotlin.run {
            logger.d { "No purchases to restore" }
            send(DataState.data(InAppRestoreTransaction.NoData))
        }
    }

    private fun logTransaction(logger: Logger, purchase: Purchase, message: () -> String) {
        logger.i { "transactionId = ${purchase.orderId} - ${message.invoke()}" }
    }

    private suspend fun <T> ProducerScope<DataState<T, Throwable>>.sendError(
        billingException: BillingException,
        message: String,
    ) {
        logger.e(billingException) { message }
        send(DataState.error(billingException))
    }

    private suspend fun <T> ProducerScope<DataState<T, Throwable>>.sendErrorMessage(message: String) {
        BillingException(message).also { error -> sendError(error, error.message ?: "") }
    }

    private fun ProductDetails.toProducts(): List<InAppPurchaseProduct> {
        // Produces one product for each pricing phase of each offer, so a single subscription can
        // show up as several entries. If there are no offer details, the list is empty.
        return subscriptionOfferDetails?.flatMap { offerDetails ->
            offerDetails.pricingPhases.pricingPhaseList.map { pricingPhase ->
                InAppPurchaseProduct(
                    nativeProduct = this,
                    sku = productId,
                    price = pricingPhase.priceAmountMicros / 1_000_000.0,
                    priceLocaleIdentifier = brand.locale.locale,
                    title = title,
                    description = description,
                    subscriptionGroupIdentifier = null,
                    subscriptionPeriod = pricingPhase.billingPeriod.parsePeriod()
                )
            }
        } ?: listOf()
    }

    private fun Purchase.toTransaction(isCrossgrade: Boolean = false): InAppPurchaseTransaction.Google {
        return InAppPurchaseTransaction.Google(
            nativeTransaction = this,
            sku = products.first(),
            orderId = orderId ?: "",
            packageName = packageName,
            token = purchaseToken,
            signature = signature,
            isPending = purchaseState.isPending(),
            isCrossgrade = isCrossgrade
        )
    }

    private fun Int.isPending(): Boolean = this == Purchase.PurchaseState.PENDING

    private fun Int.isPurchased(): Boolean = this == Purchase.PurchaseState.PURCHASED

    private fun Purchase.toRestoreTransaction(): InAppRestoreTransaction.Google = InAppRestoreTransaction.Google(
        nativeTransaction = this,
        sku = products.first(),
        orderId = orderId ?: "",
        packageName = packageName,
        token = purchaseToken,
        signature = signature,
        isPending = purchaseState.isPending(),
    )

    private fun String.parsePeriod(): InAppPurchaseProductSubscriptionPeriod? {
        return this.takeIf { it.startsWith("P") && it.length >= 3 }?.let { period ->
            val count = period.subSequence(1, period.length - 1).toString().toIntOrNull()
            period.last().let {
                when (it) {
                    'D' -> InAppPurchasePeriodUnit.DAY
                    'M' -> InAppPurchasePeriodUnit.MONTH
                    'W' -> InAppPurchasePeriodUnit.WEEK
                    'Y' -> InAppPurchasePeriodUnit.YEAR
                    else -> null
                }
            }?.let { unit ->
                count?.let {
                    InAppPurchaseProductSubscriptionPeriod(
                        it,
                        unit,
                    )
                }
            }
        } ?: run {
            // Reached only when the string is not "P" followed by at least two characters. An
            // unknown unit or a bad count returns null without reaching this log.
            logger.e { "Period format not supported: $this" }
            null
        }
    }

    override fun buyProduct(
        nativeProduct: Any,
        umAccountId: String,
        subscriptionPlanTiers: Map<String, Int>,
    ): Publisher<DataState<InAppPurchaseTransaction, Throwable>> {
        return publish(coroutineContext) {
            send(DataState.pending())
            waitForConnection()
            val productDetails = nativeProduct as ProductDetails
            val activePurchase = billingClient.queryPurchasesAsync(
                QueryPurchasesParams
                    .newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build(),
            ).let { result ->
                if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Takes the first subscription that is not the product being bought as the one
                    // to replace. If every subscription is for the same product, there is nothing
                    // to replace.
                    result.purchasesList.firstOrNull { !it.products.contains(productDetails.productId) }
                } else {
                    // When the query fails, an error is sent but the flow goes on with no active
                    // purchase, so the buy still proceeds as a fresh subscription.
                    sendError(BillingException(result.billingResult), "Can't find any purchases")
                    null
                }
            }
            val prorationMode = getProrationMode(
                activePurchase?.products?.firstOrNull(),
                productDetails.productId,
                subscriptionPlanTiers,
            )
            val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: "")
                .build()
            prorationMode?.let {
                // Waits up to 5000 ms for an Activity. On timeout the publisher ends without
                // sending anything more after pending.
                val activity = withTimeoutOrNull(5000) {
                    activityDeferred.await()
                } ?: return@publish
                val flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productDetailsParams))
                    .setObfuscatedAccountId(umAccountId)
                    .apply {
                        activePurchase?.purchaseToken?.let {
                            setSubscriptionUpdateParams(
                                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                    .setOldPurchaseToken(activePurchase.purchaseToken)
                                    .setSubscriptionReplacementMode(prorationMode)
                                    .build(),
                            )
                        }
                    }.build()
                billingClient.launchBillingFlow(activity, flowParams).let { response ->
                    if (response.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Waits for the first result that purchasesUpdatedListener stores, then
                        // clears the slot with compareAndSet so the next purchase can be stored.
                        // The slot holds one result at a time, so a second result that arrives
                        // before this clear is only logged and dropped.
                        purchaseResultFlow
                            .first { it != null }
                            .also { purchaseResultFlow.compareAndSet(it, null) }
                            ?.let { purchaseResult ->
                                val isCrossgrade = prorationMode == 6 && activePurchase?.purchaseToken != null

                                handlePurchaseResult(
                                    this,
                                    productDetails,
                                    purchaseResult,
                                    isCrossgrade,
                                )
                            }
                    } else {
                        sendError(BillingException(response), "Billing flow error")
                    }
                }
            } ?: run {
                sendErrorMessage("Can't determine proration mode")
            }
        }
    }

    fun checkPendingTransactions() {
        launch(coroutineContext) {
            waitForConnection()
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams
                    .newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build(),
            ).let { result ->
                if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    acknowledgeUnacknowledgedPurchases(result.purchasesList)
                }
            }
        }
    }

    override fun completeTransaction(nativeTransaction: Any) {
        (nativeTransaction as Purchase).let {
            // Acknowledges only a purchased, unacknowledged purchase. Pending or already
            // acknowledged purchases are ignored.
            if (it.purchaseState.isPurchased() && !it.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(it.purchaseToken)
                launch(Dispatchers.IO) {
                    waitForConnection()
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
                    logTransaction(logger, it) { "Purchase acknowledged" }
                }
            }
        }
    }

    override fun fetchProductsDetails(
        productsIds: List<String>,
        dataSourceRequestType: DataSourceRequest.Type,
    ): Publisher<DataState<List<InAppPurchaseProduct>, Throwable>> {
        return productDataSource.read(
            ExpiringExecutableDataSourceRequest(
                cacheableId = "productDetails-${productsIds.joinToString()}",
                expiredInMilliseconds = TimeSpan.fromMinutes(10).millisecondsLong,
                requestType = dataSourceRequestType,
            ) { queryProductDetailsPublisher(productsIds) },
        ).mapToValue()
    }

    override fun restorePurchases(): Publisher<DataState<InAppRestoreTransaction, Throwable>> {
        return publish(coroutineContext) {
            send(DataState.pending())
            waitForConnection()
            val purchaseResult = billingClient.queryPurchasesAsync(
                QueryPurchasesParams
                    .newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build(),

            )
            if (purchaseResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                emitRestoredPurchases(purchaseResult.purchasesList)
            } else {
                sendError(
                    BillingException(purchaseResult.billingResult),
                    "Restore purchase query purchase async error",
                )
            }
        }
    }

    companion object
}


@Suppress("MagicNumber")
private fun @BillingClient.BillingResponseCode Int.isTerminalState(): Boolean =
	when (this) {
		BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
		BillingClient.BillingResponseCode.DEVELOPER_ERROR,
		-> true

		else -> false
	}
