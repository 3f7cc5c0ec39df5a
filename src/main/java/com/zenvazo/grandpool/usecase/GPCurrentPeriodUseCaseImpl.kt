package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.date.DateProvider
import com.zenvazo.grandpool.model.getNearestPeriod
import com.zenvazo.grandpool.repository.GPPoolerRepository
import com.dralanor.trikot.datasources.extensions.value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Single

@Single
class GPCurrentPeriodUseCaseImpl(
    private val poolRepository: GPPoolerRepository,
    val dateProvider: DateProvider,
) : GPCurrentPeriodUseCase {
    override fun currentPeriod(): Flow<Int> {
        // Each pool emission maps to a number; a pool without a value or without a nearest period
        // gives 0, including while loading.
        return poolRepository.fetchPool().map {
            it.value()?.let { pool ->
                val period = pool.getNearestPeriod(dateProvider)
                period?.number
            } ?: 0
        }
    }
}
