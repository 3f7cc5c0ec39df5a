package com.evtara.media.sdk.usecase.iap.impl

import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.iap.BuyIAPProductUseCase
import com.evtara.media.sdk.usecase.iap.BuyIAPProductUseCaseError
import com.evtara.media.sdk.usecase.iap.FetchIAPProductDetailsUseCase
import com.evtara.media.sdk.usecase.iap.VerifyIAPReceiptUseCase
import com.evtara.media.sdk.usecase.iap.VerifyIAPReceiptUseCaseError
import com.evtara.media.um.model.InAppPurchaseProduct
import com.evtara.media.um.model.InAppPurchaseTransaction
import com.evtara.media.um.model.Token
import com.evtara.media.um.repository.InAppPurchaseRepository
import com.evtara.media.um.repository.TokenRepository
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.switchMapDataState
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class BuyIAPProductUseCaseImpl(
    private val inAppPurchaseRepository: InAppPurchaseRepository,
    private val fetchProductDetailsUseCase: FetchIAPProductDetailsUseCase,
    private val verifyReceiptUseCase: VerifyIAPReceiptUseCase,
    private val tokenRepository: TokenRepository,
    private val configurationUseCase: ConfigurationUseCase,
) : BuyIAPProductUseCase {
    /**
     * Failures from fetching details become NATIVE_PURCHASE_FAILED; pending and data states from
     * the fetch flow through to purchaseProducts.
     */
    override fun buyProduct(productSku: String): Publisher<DataState<InAppPurchaseTransaction, Throwable>> {
        return fetchProductDetailsUseCase
            .fetchProductsDetails(listOf(productSku))
            .switchMapDataState(
                ::purchaseProducts,
                ::wrapPurchaseFailure,
            )
    }

    private fun purchaseProducts(
        productsDetails: List<InAppPurchaseProduct>
    ): Publisher<DataState<InAppPurchaseTransaction, Throwable>> {
        // An empty details list means the SKU was not found, reported as a native purchase failure
        // rather than a separate error type.
        return if (productsDetails.isEmpty()) {
            just(
                DataState.error(
                    BuyIAPProductUseCaseError(
                        BuyIAPProductUseCaseError.ErrorType.NATIVE_PURCHASE_FAILED,
                        Throwable("Product not found")
                    )
                )
            )
        } else {
            // Only a Token.Value carries an account id; any other token state is treated as not
            // logged in.
            val umAccountId = (tokenRepository.currentToken as? Token.Value)
                ?.accountId

            if (umAccountId == null) {
                just(
                    DataState.error(
                        BuyIAPProductUseCaseError(BuyIAPProductUseCaseError.ErrorType.NOT_LOGGED_IN, Throwable("Not logged in"))
                    )
                )
            } else {
                purchaseProduct(productsDetails, umAccountId)
            }
        }
    }

    private fun wrapPurchaseFailure(it: Throwable): Throwable {
        return BuyIAPProductUseCaseError(
            BuyIAPProductUseCaseError.ErrorType.NATIVE_PURCHASE_FAILED,
            it
        )
    }


    private fun purchaseProduct(
        productsDetails: List<InAppPurchaseProduct>,
        umAccountId: String
    ): Publisher<DataState<InAppPurchaseTransaction, Throwable>> {
        // Only one SKU is requested in buyProduct, so the first entry is the product being bought;
        // extra entries are ignored.
        val product = productsDetails.first()
        return inAppPurchaseRepository.buyProduct(product.nativeProduct, umAccountId, configurationUseCase.subscriptionPlanTiers)
            .switchMapDataState({ inAppPurchaseTransaction ->
                handleTransaction(product, inAppPurchaseTransaction)
            }, { mapPurchaseError(it) })
    }

    private fun handleTransaction(
        product: InAppPurchaseProduct,
        inAppPurchaseTransaction: InAppPurchaseTransaction
    ): Publisher<DataState<InAppPurchaseTransaction, Throwable>> {
        // Crossgrades and deferred transactions skip receipt verification and only refresh the
        // token, so the new entitlement is picked up from the refreshed token.
        return if (inAppPurchaseTransaction.isCrossgrade) {
            refreshTokenAndGrant(inAppPurchaseTransaction)
        } else if (inAppPurchaseTransaction.isDeferred) {
            // A deferred transaction whose productId differs from the requested SKU is not granted
            // here.
            if (inAppPurchaseTransaction.productId != product.sku) {
                // a deferred transaction for another product stays pending
                just(DataState.pending())
            } else {
                refreshTokenAndGrant(inAppPurchaseTransaction)
            }
        } else {
            verifyReceipt(inAppPurchaseTransaction)
        }
    }


    private fun refreshTokenAndGrant(inAppPurchaseTransaction: InAppPurchaseTransaction): Publisher<DataState<InAppPurchaseTransaction, Throwable>> {
        return tokenRepository.refreshToken()
            .map { mapRefreshedToken(inAppPurchaseTransaction, it) }
    }

    /**
     * A failed refresh is reported as RECEIPT_VERIFIED_TOKEN_FAILED, the same type mapReceiptState
     * turns into success, so callers of verifyReceipt see a consistent type.
     */
    private fun mapRefreshedToken(
        transaction: InAppPurchaseTransaction,
        refreshTokenState: DataState<*, *>,
    ): DataState<InAppPurchaseTransaction, Throwable> {
        return when (refreshTokenState) {
            is DataState.Pending -> DataState.pending()
            is DataState.Data -> DataState.data(transaction)
            is DataState.Error -> DataState.error(
                VerifyIAPReceiptUseCaseError(
                    VerifyIAPReceiptUseCaseError.ErrorType.RECEIPT_VERIFIED_TOKEN_FAILED,
                    (refreshTokenState.error as Throwable).message
                )
            )
        }
    }

    /**
     * Every verification result is passed through mapVerifyReceiptState, so the caller receives
     * BuyIAPProductUseCaseError rather than the raw verify error.
     */
    override fun verifyReceipt(inAppPurchaseTransaction: InAppPurchaseTransaction): Publisher<DataState<InAppPurchaseTransaction, Throwable>> {
        return verifyReceiptUseCase.verifyReceipt(inAppPurchaseTransaction)
            .map {
                return@map mapVerifyReceiptState(it, inAppPurchaseTransaction)
            }
    }

    private fun mapPurchaseError(it: Throwable) = BuyIAPProductUseCaseError(
        errorType = it.toErrorType(),
        originalError = it,
    )


    /**
     * Only a user cancellation gets its own type so the UI can stay silent on it; every other
     * store error is a generic native failure.
     */
    private fun Throwable.toErrorType(): BuyIAPProductUseCaseError.ErrorType {
        return when (this) {
            is InAppPurchaseRepository.UserCancelledError -> BuyIAPProductUseCaseError.ErrorType.NATIVE_PURCHASE_USER_CANCELLED
            else -> BuyIAPProductUseCaseError.ErrorType.NATIVE_PURCHASE_FAILED
        }
    }

    private fun mapVerifyReceiptState(
        verifyReceiptData: DataState<*, *>,
        inAppPurchaseTransaction: InAppPurchaseTransaction
    ): DataState<InAppPurchaseTransaction, Throwable> {
        // Pending and Data are forwarded unchanged; the cast relies on the verify use case
        // emitting the transaction as its data type.
        return if (verifyReceiptData is DataState.Pending || verifyReceiptData is DataState.Data) {
            verifyReceiptData as DataState<InAppPurchaseTransaction, Throwable>
        } else {
            val error = (verifyReceiptData as DataState.Error).error as Throwable

            // Errors that are not VerifyIAPReceiptUseCaseError give a null type and fall to the
            // else branch as BACKEND_RECEIPT_PUSH_FAILED.
            when ((error as? VerifyIAPReceiptUseCaseError)?.errorType) {
                VerifyIAPReceiptUseCaseError.ErrorType.SUBSCRIPTION_ALREADY_OWNED ->
                    DataState.error(
                        BuyIAPProductUseCaseError(
                            BuyIAPProductUseCaseError.ErrorType.NATIVE_PURCHASE_FAILED,
                            error,
                            inAppPurchaseTransaction
                        )
                    )

                // The receipt was accepted but only the token refresh failed, so the purchase
                // itself is reported as successful.
                VerifyIAPReceiptUseCaseError.ErrorType.RECEIPT_VERIFIED_TOKEN_FAILED -> DataState.data(
                    inAppPurchaseTransaction
                )

                else ->
                    DataState.error(
                        BuyIAPProductUseCaseError(
                            BuyIAPProductUseCaseError.ErrorType.BACKEND_RECEIPT_PUSH_FAILED,
                            error,
                            inAppPurchaseTransaction
                        )
                    )
            }
        }
    }
}
