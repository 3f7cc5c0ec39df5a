package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.usecase.SubscriptionInfoRefreshUseCase
import com.evtara.media.um.repository.SubscriptionInfoRefreshReasonRepository
import org.koin.core.annotation.Single

@Single
internal class SubscriptionInfoRefreshUseCaseImpl(
    private val subscriptionInfoRefreshReasonRepository: SubscriptionInfoRefreshReasonRepository
) : SubscriptionInfoRefreshUseCase {
    /**
     * Errors are only forwarded to the refresh-reason repository; nothing is rethrown or returned
     * here.
     */
    override fun handleError(error: Throwable) {
        subscriptionInfoRefreshReasonRepository.onError(error)
    }
}
