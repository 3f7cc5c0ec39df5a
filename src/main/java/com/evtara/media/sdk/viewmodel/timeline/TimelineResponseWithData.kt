package com.evtara.media.sdk.viewmodel.timeline

import com.evtara.media.sdk.model.datacrunch.response.EventTimelineResponse
import com.evtara.media.sdk.viewmodel.timeline.data.TimelineData

/**
 * Pairs a timeline response with the TimelineData derived from it, so both travel together
 * downstream.
 */
data class TimelineResponseWithData(
    val response: EventTimelineResponse,
    val timelineData: TimelineData
)
