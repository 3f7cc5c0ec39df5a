package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.configuration.GPConfiguration
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface GPConfigurationUseCase {
    /**
     * Triggers a fetch and reports its loading, data or error states.
     */
    fun fetchConfiguration(): Flow<DataState<GPConfiguration, Throwable>>
    fun getConfiguration(): Flow<GPConfiguration>
    /**
     * Synchronous snapshot; null when no configuration is loaded yet.
     */
    fun getCurrentConfiguration(): GPConfiguration?
}
