package com.evtara.media.sdk.service

import co.touchlab.kermit.Logger
import com.evtara.media.sdk.extensions.withClass
import com.evtara.media.sdk.usecase.iap.VerifyIAPReceiptUseCase
import com.evtara.media.um.model.InAppPurchaseTransaction
import com.evtara.media.um.repository.InAppPurchaseRepository
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.subscribe
import org.koin.core.annotation.Single

/**
 * Created eagerly so the instance exists before execute registers the pending-transaction
 * callback.
 */
@Single(createdAtStart = true)
class InAppPurchaseService(
    private val inAppPurchaseRepository: InAppPurchaseRepository,
    private val verifyIAPReceiptUseCase: VerifyIAPReceiptUseCase,
) : StartupService {
    private val logger = Logger.withClass(InAppPurchaseService::class)

    /**
     * Each transaction gets its own subscription whose CancellableManager is never cancelled.
     */
    private fun subscribeToReceiptVerification(transaction: InAppPurchaseTransaction) {
        verifyIAPReceiptUseCase.verifyReceipt(transaction)
            .filter { state -> !state.isPending() }
            .subscribe(CancellableManager()) { state ->
                when (state) {
                    is DataState.Data -> {
                        logger.i { "transactionId = ${transaction.transactionId} - Verify purchase success" }
                    }

                    is DataState.Error -> {
                        logger.e(state.error) { "transactionId = ${transaction.transactionId} - Verify purchase error" }
                    }

                    else -> Unit // do nothing
                }
            }
    }

    /**
     * Registering the callback again replaces, rather than adds to, the earlier one only if the
     * repository works that way; the service itself never unregisters it.
     */
    override fun execute() {
        inAppPurchaseRepository.pendingTransactionCallback = { transaction ->
            subscribeToReceiptVerification(transaction)
        }
    }
}
