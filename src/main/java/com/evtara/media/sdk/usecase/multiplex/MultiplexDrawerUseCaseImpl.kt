package com.evtara.media.sdk.usecase.multiplex

import com.evtara.media.sdk.usecase.ConfigurationUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

@Single
class MultiplexDrawerUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase
) : MultiplexDrawerUseCase {
    override fun maximumSimultaneousStreams(): Flow<Int> {
        // Converts the configuration publisher to a Flow, so every configuration emission yields
        // the current limit, not just the first.
        return configurationUseCase.configuration.asFlow().map {
            it.multiplex.maximumSimultaneousStreams
        }
    }
}
