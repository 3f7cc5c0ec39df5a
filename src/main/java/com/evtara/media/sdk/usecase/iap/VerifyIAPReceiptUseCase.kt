package com.evtara.media.sdk.usecase.iap

import com.evtara.media.um.model.InAppPurchaseTransaction
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface VerifyIAPReceiptUseCase {
    /**
     * Emits the transaction again once its receipt has been verified.
     */
    fun verifyReceipt(
        transaction: InAppPurchaseTransaction
    ): Publisher<DataState<InAppPurchaseTransaction, Throwable>>
}
