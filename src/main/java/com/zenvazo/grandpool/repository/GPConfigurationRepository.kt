package com.zenvazo.grandpool.repository

import com.zenvazo.grandpool.configuration.GPConfiguration
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow
import kotlinx.coroutines.flow.Flow

interface GPConfigurationRepository {
    fun fetchConfiguration(): Flow<DataState<GPConfiguration, Throwable>>

    /**
     * Emits only successfully loaded configurations; currentConfiguration is null until one
     * arrives.
     */
    val configuration: VMDFlow<GPConfiguration>
    val currentConfiguration: GPConfiguration?

    suspend fun invalidateCache()
}
