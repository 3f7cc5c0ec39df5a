package com.evtara.media.sdk.usecase.account

import com.dralanor.trikot.datasources.DataState

/**
 * Expires the signed-in DTC user's linked BDU, then refreshes the token.
 */
interface UMExpireBduUseCase {
    suspend fun expireBdu(): DataState<Unit, Throwable>
}
