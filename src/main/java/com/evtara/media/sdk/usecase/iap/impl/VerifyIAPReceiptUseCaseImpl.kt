package com.evtara.media.sdk.usecase.iap.impl

import co.touchlab.kermit.Logger
import com.evtara.media.sdk.extensions.isHttpErrorCode
import com.evtara.media.sdk.extensions.withClass
import com.evtara.media.sdk.repository.VerifyIAPReceiptRepository
import com.evtara.media.sdk.usecase.SubscriptionInfoRefreshUseCase
import com.evtara.media.sdk.usecase.iap.VerifyIAPReceiptUseCase
import com.evtara.media.sdk.usecase.iap.VerifyIAPReceiptUseCaseError
import com.evtara.media.um.model.DtcSubscription
import com.evtara.media.um.model.InAppPurchaseTransaction
import com.evtara.media.um.repository.InAppPurchaseRepository
import com.evtara.media.um.repository.TokenRepository
import com.evtara.media.um.usecase.SubscriptionInfoUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.switchMapDataState
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class VerifyIAPReceiptUseCaseImpl(
    private val verifyIAPReceiptRepository: VerifyIAPReceiptRepository,
    private val tokenRepository: TokenRepository,
    private val inAppPurchaseRepository: InAppPurchaseRepository,
    private val subscriptionInfoUseCase: SubscriptionInfoUseCase,
    private val subscriptionInfoRefreshUseCase: SubscriptionInfoRefreshUseCase
) : VerifyIAPReceiptUseCase {

    companion object {
        /**
         * Used to skip pending subscription states so that first() waits for data or an error.
         */
        private fun isNotPending(state: DataState<*, *>) = !state.isPending()

        /**
         * Converts the token refresh state into a transaction state. The refresh payload is
         * discarded and the original transaction is emitted on success, while pending is passed
         * through unchanged.
         */
        private fun refreshToken(
            transaction: InAppPurchaseTransaction,
            state: DataState<*, Throwable>
        ): DataState<InAppPurchaseTransaction, Throwable> = when (state) {
            is DataState.Error -> DataState.error(
                VerifyIAPReceiptUseCaseError(
                    errorType = VerifyIAPReceiptUseCaseError.ErrorType.RECEIPT_VERIFIED_TOKEN_FAILED,
                    errorMessage = state.error.message
                )
            )

            is DataState.Data -> DataState.data(transaction)
            is DataState.Pending -> DataState.pending<InAppPurchaseTransaction, Throwable>()
        }
    }

    private val logger = Logger.withClass(VerifyIAPReceiptUseCaseImpl::class)

    private fun verifyReceiptWithRepository(transaction: InAppPurchaseTransaction): Publisher<DataState<Unit, Throwable>> {
        // The match is exhaustive over Apple and Google transactions. For Google, the transaction
        // id is sent as the subscription id.
        return when (transaction) {
            is InAppPurchaseTransaction.Apple -> verifyIAPReceiptRepository.verifyAppleReceipt(transaction.receiptDataBase64)
            is InAppPurchaseTransaction.Google -> verifyIAPReceiptRepository.verifyGoogleReceipt(
                packageName = transaction.packageName,
                subscriptionId = transaction.transactionId,
                token = transaction.token,
                signature = transaction.signature
            )
        }
    }

    /**
     * Only the first non-pending subscription state is used, so later subscription changes never
     * restart a verification already in progress. A subscription that is not a DtcSubscription
     * fails with NOT_LOGGED_IN_DTC without contacting the repository.
     */
    override fun verifyReceipt(transaction: InAppPurchaseTransaction): Publisher<DataState<InAppPurchaseTransaction, Throwable>> =
        subscriptionInfoUseCase.subscription.filter(::isNotPending).first().switchMapDataState { subscription ->
            when (subscription) {
                is DtcSubscription -> verifyReceiptWithRepository(transaction).switchMap { verifyReceiptState ->
                    when (verifyReceiptState) {
                        is DataState.Data -> {
                            logger.d { "Verify receipt success" }
                            // The store transaction is completed before the token refresh runs. A
                            // failed refresh therefore still leaves the purchase completed, and it
                            // is reported as RECEIPT_VERIFIED_TOKEN_FAILED rather than as a
                            // verification error.
                            inAppPurchaseRepository.completeTransaction(transaction.nativeTransaction)
                            return@switchMap refreshTokenForTransaction(transaction)
                        }

                        is DataState.Pending -> just(DataState.pending())
                        is DataState.Error -> {
                            logger.d(throwable = verifyReceiptState.error) { "Verify receipt failed" }
                            // The raw error goes to the refresh use case before it is wrapped.
                            // Only an HTTP 403 is mapped to SUBSCRIPTION_ALREADY_OWNED; every
                            // other failure becomes VERIFY_RECEIPT_ERROR.
                            subscriptionInfoRefreshUseCase.handleError(verifyReceiptState.error)
                            just(
                                DataState.error(
                                    VerifyIAPReceiptUseCaseError(
                                        errorType = if (verifyReceiptState.error.isHttpErrorCode(403))
                                            VerifyIAPReceiptUseCaseError.ErrorType.SUBSCRIPTION_ALREADY_OWNED
                                        else
                                            VerifyIAPReceiptUseCaseError.ErrorType.VERIFY_RECEIPT_ERROR,
                                        errorMessage = verifyReceiptState.error.message
                                    )
                                )
                            )
                        }
                    }
                }

                else -> just(
                    DataState.error(
                        VerifyIAPReceiptUseCaseError(
                            errorType = VerifyIAPReceiptUseCaseError.ErrorType.NOT_LOGGED_IN_DTC,
                            errorMessage = "Not logged in DTC"
                        )
                    )
                )
            }
        }

    /**
     * Each emission of the refresh stream is mapped, so the caller sees pending before the final
     * data or error.
     */
    private fun refreshTokenForTransaction(transaction: InAppPurchaseTransaction) =
        tokenRepository.refreshToken().map {
            refreshToken(transaction, it)
        }

}
