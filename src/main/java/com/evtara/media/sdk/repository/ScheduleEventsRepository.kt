package com.evtara.media.sdk.repository

import com.evtara.media.sdk.graphql.schedule.fragment.EventFields
import com.dralanor.trikot.datasources.DataState
import korlibs.time.DateTimeTz
import kotlinx.coroutines.flow.Flow

interface ScheduleEventsRepository {

    /**
     * Only events within the closed time range are requested, and both bounds are inclusive.
     */
    fun getEvents(
        channelNames: List<String>,
        channelGroup: String,
        timeRange: ClosedRange<DateTimeTz>
    ): Flow<DataState<List<EventFields>, Throwable>>
}
