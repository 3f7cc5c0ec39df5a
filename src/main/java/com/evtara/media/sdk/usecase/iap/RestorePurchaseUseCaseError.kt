package com.evtara.media.sdk.usecase.iap

/**
 * The original error is optional, since some types need no underlying cause.
 */
class RestorePurchaseUseCaseError(
    val errorType: ErrorType,
    val originalError: Throwable? = null
) : Throwable() {
    enum class ErrorType {
        RESTORE_PURCHASE_FAILED,
        NO_RECEIPT,
        SIGNED_OUT,
        VERIFY_RECEIPT_FAILED
    }
}
