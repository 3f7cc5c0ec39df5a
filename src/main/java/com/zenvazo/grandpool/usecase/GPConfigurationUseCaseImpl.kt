package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.configuration.GPConfiguration
import com.zenvazo.grandpool.repository.GPConfigurationRepository
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

/**
 * Thin Koin singleton; every call is passed straight to the configuration repository.
 */
@Single
class GPConfigurationUseCaseImpl(
    private val configurationRepository: GPConfigurationRepository
) : GPConfigurationUseCase {

    override fun fetchConfiguration(): Flow<DataState<GPConfiguration, Throwable>> {
        return configurationRepository.fetchConfiguration()
    }

    override fun getConfiguration(): Flow<GPConfiguration> {
        return configurationRepository.configuration
    }

    override fun getCurrentConfiguration(): GPConfiguration? {
        // May be null before the first successful fetch, which ad and sponsor lookups treat as
        // "nothing configured".
        return configurationRepository.currentConfiguration
    }

}
