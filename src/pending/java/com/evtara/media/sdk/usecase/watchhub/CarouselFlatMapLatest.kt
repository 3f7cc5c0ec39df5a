package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.extensions.asDataStateFlow
import com.evtara.media.sdk.model.configuration.Configuration
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.combineData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class CarouselFlatMapLatest(
    private val collectionId: String?,
    private val impl: VideoThumbnailUseCaseImpl,
    private val cacheEnabled: Boolean,
    private val sourceId: String,
    private val themeProvider: ThemeProvider,
    private val forceRefresh: Boolean
) : suspend (FlowCollector<DataState<Any, Throwable>>, Configuration) -> Unit {
    override suspend fun invoke(collector: FlowCollector<DataState<Any, Throwable>>, configuration: Configuration) {
        // Channels without a scheduleUrl are skipped, and a missing tvSchedule or channel list
        // yields no schedule requests.
        val scheduleRequests = configuration.tvSchedule
            ?.channels
            ?.mapNotNull { channel ->
                channel.scheduleUrl?.let { url -> impl.repository.fetchSchedule(url, cacheEnabled) }
            } ?: emptyList()
        // With no channels or no schedule URLs this combines zero flows.
        val schedulesFlow = CarouselCombineData(flows = scheduleRequests.toTypedArray())
        // Without a collection id no request is made and one empty list is emitted as data.
        val pipeline = if (collectionId != null) {
            combineData(
                CarouselVideosMap(impl.repository.fetchCapiMediaCollection(sourceId, collectionId, cacheEnabled)),
                schedulesFlow,
                impl.tokenProvider.token().asDataStateFlow(),
                CarouselLogoTypeMap(themeProvider.defaultLogoType()),
                CarouselCombineLambda(
                    impl = impl,
                    configuration = configuration,
                    forceRefresh = forceRefresh,
                    sourceId = sourceId,
                    collectionId = collectionId
                )
            )
        } else {
            flowOf(DataState.data(emptyList<Any>()))
        }

        // The cast is unchecked; the combined flow's element type is erased at runtime.
        collector.emitAll(pipeline as Flow<DataState<Any, Throwable>>)
    }
}
