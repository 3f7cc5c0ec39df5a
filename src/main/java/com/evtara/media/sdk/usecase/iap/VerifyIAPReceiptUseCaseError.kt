package com.evtara.media.sdk.usecase.iap

/**
 * The optional message is passed to Throwable and becomes the exception message.
 */
class VerifyIAPReceiptUseCaseError(
    val errorType: ErrorType,
    errorMessage: String? = null
) : Throwable(errorMessage) {
    enum class ErrorType {
        NOT_LOGGED_IN_DTC,
        VERIFY_RECEIPT_ERROR,
        RECEIPT_VERIFIED_TOKEN_FAILED,
        SUBSCRIPTION_ALREADY_OWNED
    }
}
