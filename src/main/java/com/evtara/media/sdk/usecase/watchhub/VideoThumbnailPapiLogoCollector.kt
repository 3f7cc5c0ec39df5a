package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every emitted LogoType becomes a data state; this collector never produces loading or error
 * states.
 */
internal class VideoThumbnailPapiLogoCollector(
    private val downstream: FlowCollector<DataState<LogoType, Throwable>>,
) : FlowCollector<LogoType> {

    override suspend fun emit(value: LogoType) {
        downstream.emit(
            value.dataStateValue
        )
    }

}
