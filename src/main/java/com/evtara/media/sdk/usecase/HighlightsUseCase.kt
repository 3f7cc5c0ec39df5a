package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface HighlightsUseCase {
    /**
     * The url is nullable. The default request type refreshes the cache.
     */
    fun getHighlights(
        url: String?,
        eventId: String,
        leagueDatacrunchId: String,
        sport: Sport,
        requestType: DataSourceRequest.Type = DataSourceRequest.Type.REFRESH_CACHE,
    ): Publisher<DataState<List<EventVideoInfo.Value>, Throwable>>

    /**
     * Emits whether the user must authenticate before playing this video.
     */
    fun userShouldAuthenticate(eventVideoInfo: EventVideoInfo.Value): Publisher<Boolean>
}
