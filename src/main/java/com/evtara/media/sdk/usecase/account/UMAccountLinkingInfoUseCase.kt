package com.evtara.media.sdk.usecase.account

import com.dralanor.trikot.datasources.DataState

import kotlinx.coroutines.flow.Flow

interface UMAccountLinkingInfoUseCase {
    /**
     * Errors arrive inside DataState as Throwable, so callers check the error subtypes here.
     */
    val accountType: Flow<DataState<AccountType, Throwable>>
}
