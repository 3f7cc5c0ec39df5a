package com.evtara.media.sdk.usecase

/**
 * Only the error path is exposed; callers pass the failure that stopped a subscription refresh.
 */
interface SubscriptionInfoRefreshUseCase {
    fun handleError(error: Throwable)
}
