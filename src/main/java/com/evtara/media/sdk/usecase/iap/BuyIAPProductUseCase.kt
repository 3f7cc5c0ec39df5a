package com.evtara.media.sdk.usecase.iap

import com.evtara.media.um.model.InAppPurchaseTransaction
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface BuyIAPProductUseCase {
    /**
     * Emits the store transaction; failures arrive as DataState errors rather than thrown
     * exceptions.
     */
    fun buyProduct(productSku: String): Publisher<DataState<InAppPurchaseTransaction, Throwable>>
    /**
     * Takes the transaction produced by buyProduct so the receipt can be checked afterwards.
     */
    fun verifyReceipt(
        inAppPurchaseTransaction: InAppPurchaseTransaction
    ): Publisher<DataState<InAppPurchaseTransaction, Throwable>>
}
