package com.evtara.media.sdk.usecase.iap

import com.evtara.media.um.model.InAppPurchaseTransaction

/**
 * Keeps the underlying error, plus the transaction when one was obtained before failing.
 */
class BuyIAPProductUseCaseError(
    val errorType: ErrorType,
    val originalError: Throwable,
    val inAppPurchaseTransaction: InAppPurchaseTransaction? = null
) : Throwable() {
    enum class ErrorType {
        NATIVE_PURCHASE_FAILED,
        /**
         * Separate from NATIVE_PURCHASE_FAILED so a user cancellation can be handled apart from a
         * real failure.
         */
        NATIVE_PURCHASE_USER_CANCELLED,
        BACKEND_RECEIPT_PUSH_FAILED,
        NOT_LOGGED_IN,
    }
}
