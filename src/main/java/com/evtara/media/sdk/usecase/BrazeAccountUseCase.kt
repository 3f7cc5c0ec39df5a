package com.evtara.media.sdk.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Exposed as a Flow so collectors see the id change when the account changes.
 */
interface BrazeAccountUseCase {
    fun getAccountId(): Flow<String>
}
