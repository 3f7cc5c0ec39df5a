package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.domain.LiveStreamsResponse
import com.evtara.media.sdk.repository.LiveStreamsRepository
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.LiveStreamsUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.switchMap
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class LiveStreamsUseCaseImpl(
    private val liveStreamsRepository: LiveStreamsRepository,
    private val configurationUseCase: ConfigurationUseCase,

    ) : LiveStreamsUseCase {
    /**
     * A missing live streams path is passed on as an empty string, so a request is still made.
     */
    private fun fetchLiveStreams(configuration: Configuration): Publisher<DataState<LiveStreamsResponse, Throwable>> =
        liveStreamsRepository.getLiveStreams(configuration.liveStreamsPath.orEmpty())

    /**
     * switchMap drops the fetch for the previous configuration whenever a new configuration emits.
     */
    override val liveStreams: Publisher<DataState<LiveStreamsResponse, Throwable>>
        get() = configurationUseCase.configuration.switchMap(::fetchLiveStreams)
}
