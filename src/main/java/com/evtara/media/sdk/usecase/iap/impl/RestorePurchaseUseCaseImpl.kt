package com.evtara.media.sdk.usecase.iap.impl

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.isHttpErrorCode
import com.evtara.media.sdk.usecase.iap.RestorePurchaseUseCase
import com.evtara.media.sdk.usecase.iap.RestorePurchaseUseCaseError
import com.evtara.media.sdk.usecase.iap.VerifyIAPReceiptUseCase
import com.evtara.media.um.model.InAppPurchaseTransaction
import com.evtara.media.um.model.InAppRestoreTransaction
import com.evtara.media.um.model.Token
import com.evtara.media.um.repository.InAppPurchaseRepository
import com.evtara.media.um.repository.TokenRepository
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.switchMapDataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.switchMap
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class RestorePurchaseUseCaseImpl(
    private val tokenRepository: TokenRepository,
    private val inAppPurchaseRepository: InAppPurchaseRepository,
    private val verifyIAPReceiptUseCase: VerifyIAPReceiptUseCase,
    private val i18n: I18N
) : RestorePurchaseUseCase {

    override fun restorePurchase(): Publisher<DataState<Unit, Throwable>> {
        // Restore errors from the store are replaced by RESTORE_PURCHASE_FAILED before they reach
        // the caller, so the store's cause is lost.
        return inAppPurchaseRepository.restorePurchases().switchMapDataState(
            onData = { inAppRestorePurchase ->
                fetchTokenForTransaction(inAppRestorePurchase)
            },
            onError = ::toRestoreError
        )
    }

    private fun fetchTokenForTransaction(
        restorePurchaseTransaction: InAppRestoreTransaction
    ): Publisher<DataState<Unit, Throwable>> = when (restorePurchaseTransaction) {
        is InAppRestoreTransaction.Apple -> fetchApplePurchaseToken(restorePurchaseTransaction).switchMap { state ->
            handleAppleTokenState(restorePurchaseTransaction, state)
        }
        is InAppRestoreTransaction.Google -> fetchGooglePurchaseToken(restorePurchaseTransaction).switchMap { state ->
            handleGoogleTokenState(restorePurchaseTransaction, state)
        }
        else -> {
            // A restored transaction that is neither Apple nor Google cannot be exchanged for a
            // token, so it is reported as having no receipt.
            just(DataState.error(RestorePurchaseUseCaseError(RestorePurchaseUseCaseError.ErrorType.NO_RECEIPT)))
        }
    }

    private fun handleAppleTokenState(
        transaction: InAppRestoreTransaction,
        state: DataState<Token, Throwable>
    ): Publisher<DataState<Unit, Throwable>> {
        return state.mapRestoreState(transaction)
    }

    private fun handleGoogleTokenState(
        transaction: InAppRestoreTransaction,
        state: DataState<Token, Throwable>
    ): Publisher<DataState<Unit, Throwable>> {
        return state.mapRestoreState(transaction)
    }

    private fun fetchApplePurchaseToken(apple: InAppRestoreTransaction.Apple) =
        tokenRepository.fetchTokenForApplePurchase(apple.receiptDataBase64)

    private fun fetchGooglePurchaseToken(google: InAppRestoreTransaction.Google) =
        tokenRepository.fetchTokenForGooglePurchase(
            google.packageName,
            google.sku,
            google.token,
            google.signature
        )

    /**
     * Pending passes through unchanged. Data of any token value counts as a successful restore,
     * and the Token itself is dropped.
     */
    private fun DataState<Token, Throwable>.mapRestoreState(
        restorePurchaseTransaction: InAppRestoreTransaction
    ): Publisher<DataState<Unit, Throwable>> = when (this) {
        is DataState.Pending -> {
            just(DataState.pending())
        }
        is DataState.Error -> {
            // Unauthorized: fall back to verifying the receipt if the user is signed in
            if (error.isHttpErrorCode(401)) {
                // Only a 401 leads to receipt verification. Every other token error becomes
                // RESTORE_PURCHASE_FAILED, and the original cause is not kept.
                verifyIfSignedIn(restorePurchaseTransaction)
            } else {
                just(
                    DataState.error(
                        RestorePurchaseUseCaseError(RestorePurchaseUseCaseError.ErrorType.RESTORE_PURCHASE_FAILED)
                    )
                )
            }
        }
        is DataState.Data -> {
            just(DataState.data(Unit))
        }
    }

    private fun verifyIfSignedIn(
        restorePurchaseTransaction: InAppRestoreTransaction
    ): Publisher<DataState<Unit, Throwable>> {
        // The result follows the token stream, so a later sign-in or sign-out switches to a new
        // verification or SIGNED_OUT result instead of keeping the old one.
        return tokenRepository.token.switchMap { token ->
            onTokenLoaded(restorePurchaseTransaction, token)
        }
    }

    private fun onTokenLoaded(
        transaction: InAppRestoreTransaction,
        token: Token
    ): Publisher<DataState<Unit, Throwable>> {
        // Any token that is not Token.Value counts as signed out, and the receipt is then never
        // sent for verification.
        return if (token is Token.Value) {
            verifyTransactionReceipt(
                transaction
            )
        } else {
            just(DataState.error(RestorePurchaseUseCaseError(RestorePurchaseUseCaseError.ErrorType.SIGNED_OUT)))
        }
    }

    private fun toRestoreError(it: Throwable): Throwable {
        return RestorePurchaseUseCaseError(RestorePurchaseUseCaseError.ErrorType.RESTORE_PURCHASE_FAILED)
    }

    private fun verifyTransactionReceipt(
        restorePurchaseTransaction: InAppRestoreTransaction
    ): Publisher<DataState<Unit, Throwable>> {
        // The non-null assertion holds because this path is reached only from the Apple and Google
        // branches of fetchTokenForTransaction, and toPurchaseTransaction returns null only for
        // other transaction kinds.
        return verifyIAPReceiptUseCase.verifyReceipt(restorePurchaseTransaction.toPurchaseTransaction()!!).switchMapDataState(
            onData = ::onReceiptVerified,
            onError = { error -> toVerifyReceiptError(error) }
        )
    }

    private fun onReceiptVerified(it: InAppPurchaseTransaction): Publisher<DataState<Unit, Throwable>> {
        return just(DataState.data(Unit))
    }

    private fun toVerifyReceiptError(it: Throwable): Throwable {
        return RestorePurchaseUseCaseError(RestorePurchaseUseCaseError.ErrorType.VERIFY_RECEIPT_FAILED, it)
    }

    /**
     * Copies the restore fields into a purchase transaction for the verifier. For Google, orderId
     * and isPending are carried as well, though they are not used to fetch the token.
     */
    private fun InAppRestoreTransaction.toPurchaseTransaction(): InAppPurchaseTransaction? = when (this) {
        is InAppRestoreTransaction.Apple -> InAppPurchaseTransaction.Apple(nativeTransaction, receiptDataBase64)
        is InAppRestoreTransaction.Google -> InAppPurchaseTransaction.Google(
            nativeTransaction,
            sku,
            orderId,
            packageName,
            token,
            signature,
            isPending
        )
        else -> null
    }

    /**
     * Errors that are not RestorePurchaseUseCaseError, and most error types, fall back to a
     * localized title. Only VERIFY_RECEIPT_FAILED may return raw text.
     */
    override fun getErrorMessage(dataStateError: DataState.Error<Unit, Throwable>): String {
        val throwable = dataStateError.error
        return if (throwable is RestorePurchaseUseCaseError) {
            when (throwable.errorType) {
                RestorePurchaseUseCaseError.ErrorType.SIGNED_OUT -> {
                    i18n[KWordTranslation.IAP_RESTORE_PURCHASE_SIGNED_OUT_ERROR_TITLE]
                }
                RestorePurchaseUseCaseError.ErrorType.RESTORE_PURCHASE_FAILED -> {
                    i18n[KWordTranslation.IAP_RESTORE_PURCHASE_GENERIC_ERROR_TITLE]
                }
                RestorePurchaseUseCaseError.ErrorType.NO_RECEIPT -> {
                    i18n[KWordTranslation.IAP_RESTORE_PURCHASE_NO_RECEIPT_ERROR_TITLE]
                }
                RestorePurchaseUseCaseError.ErrorType.VERIFY_RECEIPT_FAILED -> {
                    // The verifier's own error message is shown when there is one. The generic
                    // title is used only when the wrapped cause is missing or has a null message.
                    throwable.originalError?.message ?: i18n[KWordTranslation.IAP_RESTORE_PURCHASE_GENERIC_ERROR_TITLE]
                }
            }
        } else {
            i18n[KWordTranslation.IAP_RESTORE_PURCHASE_GENERIC_ERROR_TITLE]
        }
    }
}
