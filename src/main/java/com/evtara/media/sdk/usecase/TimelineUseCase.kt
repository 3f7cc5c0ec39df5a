package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.response.EventTimelineResponse
import com.evtara.media.sdk.viewmodel.timeline.TimelineNavigationData
import com.evtara.media.sdk.viewmodel.timeline.data.TimelineData
import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewData
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface TimelineUseCase {

    /**
     * The fetched response is then passed as filteredResponse to getEventTimeline and
     * getNotablePlays.
     */
    fun fetchFilteredEventTimelineResponse(
        timelineNavigationData: TimelineNavigationData
    ): Publisher<DataState<EventTimelineResponse, Throwable>>

    /**
     * A null result is allowed, so callers must handle having no timeline to show.
     */
    fun getEventTimeline(
        filteredResponse: EventTimelineResponse,
        timelineNavigationData: TimelineNavigationData
    ): TimelineData?

    fun getNotablePlays(
        filteredResponse: EventTimelineResponse,
        logoType: LogoType
    ): List<NotablePlayViewData>
}
