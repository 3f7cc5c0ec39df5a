package com.evtara.media.um.repository

import com.evtara.media.um.model.InAppPurchaseProduct
import com.evtara.media.um.model.InAppPurchaseTransaction
import com.evtara.media.um.model.InAppRestoreTransaction
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface InAppPurchaseRepository {
    /**
     * Lets callers tell a user-cancelled purchase apart from a real failure.
     */
    class UserCancelledError : Throwable()

    /**
     * Nullable, so transactions arriving outside a buy call are only delivered when a callback is
     * set.
     */
    var pendingTransactionCallback: ((InAppPurchaseTransaction) -> Unit)?

    fun fetchProductsDetails(
        productsIds: List<String>,
        dataSourceRequestType: DataSourceRequest.Type = DataSourceRequest.Type.REFRESH_CACHE
    ): Publisher<DataState<List<InAppPurchaseProduct>, Throwable>>

    /**
     * The native product and transaction are typed Any, so each platform passes its own billing
     * object.
     */
    fun buyProduct(
        nativeProduct: Any,
        umAccountId: String,
        subscriptionPlanTiers: Map<String, Int>
    ): Publisher<DataState<InAppPurchaseTransaction, Throwable>>

    fun restorePurchases():  Publisher<DataState<InAppRestoreTransaction, Throwable>>
    fun completeTransaction(nativeTransaction: Any)
}
