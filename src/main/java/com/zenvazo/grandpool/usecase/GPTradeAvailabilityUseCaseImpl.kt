package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.date.DateProvider
import com.zenvazo.grandpool.model.Pool
import com.zenvazo.grandpool.model.Pooler
import com.zenvazo.grandpool.model.getCurrentPeriod
import com.zenvazo.grandpool.repository.GPPoolerRepository
import com.zenvazo.grandpool.usecase.viewdata.GPTradeAvailability
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.combineData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Single

@Single
internal class GPTradeAvailabilityUseCaseImpl(
    private val tokenPoolerUseCase: GPTokenPoolerUseCase,
    private val poolerRepository: GPPoolerRepository,
    private val dateProvider: DateProvider
) : GPTradeAvailabilityUseCase {

    override fun getTradeAvailabilityStatus(refreshCache: Boolean): Flow<DataState<GPTradeAvailability, Throwable>> {
        // combineData emits a value only when both sources hold data; a pending or failed source
        // yields that state instead of a mapped result.
        return combineData(
            tokenPoolerUseCase.getTokenPooler(refreshCache),
            poolerRepository.fetchPool(refreshCache),
        ) { pooler: Pooler, pool: Pool ->
            val currentPeriod = pool.getCurrentPeriod(dateProvider)
            // Without a current period there is nothing to trade against, so canTrade is ignored
            // and NotSet is returned.
            if (currentPeriod != null) {
                // Available and Unavailable both carry the period so callers can show its dates
                // either way.
                if (pooler.canTrade) {
                    GPTradeAvailability.Available(currentPeriod)
                } else {
                    GPTradeAvailability.Unavailable(currentPeriod)
                }
            } else {
                GPTradeAvailability.NotSet
            }
        }.flowOn(GPDispatchers.Default)
    }
}
