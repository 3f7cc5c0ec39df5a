package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lifts a plain LogoType flow into DataState so it can be combined with other DataState flows.
 */
internal class VideoThumbnailDapiLogoFlow(
    private val upstream: Flow<LogoType>,
) : Flow<DataState<LogoType, Throwable>> {
    override suspend fun collect(
        collector: FlowCollector<DataState<LogoType, Throwable>>,
    ) {
        upstream.collect(VideoThumbnailDapiLogoCollector(collector))
    }
}
