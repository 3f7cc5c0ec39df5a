package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.usecase.viewdata.GPTradeAvailability
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Trade availability for the current pooler, derived from the pooler's trade right and the pool's
 * current period.
 */
internal interface GPTradeAvailabilityUseCase {
    /**
     * @param refreshCache Forwarded to the pooler and pool sources to refresh their cached data
     * @return DataState<GPTradeAvailability, Throwable> The trade availability status
     */
    fun getTradeAvailabilityStatus(refreshCache: Boolean = false): Flow<DataState<GPTradeAvailability, Throwable>>
}
