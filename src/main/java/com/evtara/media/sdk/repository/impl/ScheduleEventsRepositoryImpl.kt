package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.extensions.mapApolloResponse
import com.evtara.media.sdk.graphql.schedule.GetEventsQuery
import com.evtara.media.sdk.graphql.schedule.ScheduleApi
import com.evtara.media.sdk.graphql.schedule.fragment.EventFields
import com.evtara.media.sdk.repository.ScheduleEventsRepository
import korlibs.time.DateTimeTz
import kotlin.ranges.ClosedRange
import org.koin.core.annotation.Single

@Single
class ScheduleEventsRepositoryImpl(
    private val scheduleApi: ScheduleApi,
) : ScheduleEventsRepository {

    /**
     * Null entries and entries lacking event fields are dropped; a null events list is passed
     * through as null, not empty.
     */
    private fun GetEventsQuery.Data.toEventFields(): List<EventFields>? {
        return getEvents?.mapNotNull { it?.eventFields }
    }

    override fun getEvents(
        channelNames: List<String>,
        channelGroup: String,
        timeRange: ClosedRange<DateTimeTz>,
    ) = scheduleApi.getEvents(channelNames, channelGroup, timeRange.start, timeRange.endInclusive).mapApolloResponse {
        it.toEventFields()
    }
}
