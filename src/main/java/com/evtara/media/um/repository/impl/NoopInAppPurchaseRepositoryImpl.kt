package com.evtara.media.um.repository.impl

import com.evtara.media.um.model.InAppPurchaseProduct
import com.evtara.media.um.model.InAppPurchaseTransaction
import com.evtara.media.um.model.InAppRestoreTransaction
import com.evtara.media.um.repository.InAppPurchaseRepository
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.Publishers
import org.reactivestreams.Publisher

/**
 * No-op implementation of [InAppPurchaseRepository]; every request returns a "Not implemented" error.
 */
internal class NoopInAppPurchaseRepositoryImpl : InAppPurchaseRepository {

    /**
     * Stored but never invoked here, so a callback set on this implementation never fires.
     */
    override var pendingTransactionCallback: ((InAppPurchaseTransaction) -> Unit)? = null

    /**
     * Returns an error state immediately without reading any argument, so callers must handle the
     * error path.
     */
    override fun buyProduct(
        nativeProduct: Any,
        umAccountId: String,
        subscriptionPlanTiers: Map<String, Int>
    ): Publisher<DataState<InAppPurchaseTransaction, Throwable>> =
        Publishers.just(DataState.Error(Throwable("Not implemented")))

    /**
     * Does nothing; transactions passed in are not finished or acknowledged.
     */
    override fun completeTransaction(nativeTransaction: Any) {
        // Noop
    }

    /**
     * The request type is ignored; cache and refresh requests both get the same error.
     */
    override fun fetchProductsDetails(
        productsIds: List<String>,
        dataSourceRequestType: DataSourceRequest.Type
    ): Publisher<DataState<List<InAppPurchaseProduct>, Throwable>> =
        Publishers.just(DataState.Error(Throwable("Not implemented")))

    /**
     * Always fails, so a restore never yields transactions.
     */
    override fun restorePurchases(): Publisher<DataState<InAppRestoreTransaction, Throwable>> =
        Publishers.just(DataState.Error(Throwable("Not implemented")))
}
