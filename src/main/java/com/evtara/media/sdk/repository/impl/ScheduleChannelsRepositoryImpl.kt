package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.extensions.mapApolloResponse
import com.evtara.media.sdk.graphql.schedule.GetChannelsQuery
import com.evtara.media.sdk.graphql.schedule.ScheduleApi
import com.evtara.media.sdk.graphql.schedule.fragment.ChannelFields
import com.evtara.media.sdk.repository.ScheduleChannelsRepository
import org.koin.core.annotation.Single

@Single
class ScheduleChannelsRepositoryImpl(
    private val scheduleApi: ScheduleApi,
) : ScheduleChannelsRepository {
    /**
     * Null entries in the response list and entries without channel fields are dropped; a missing
     * list stays null rather than becoming empty.
     */
    private fun GetChannelsQuery.Data.toChannelFields(): List<ChannelFields>? {
        return getChannels?.mapNotNull { it?.channelFields }
    }

    override fun getChannels(
        channelNames: List<String>,
        channelGroup: String
    ) = scheduleApi.getChannels(channelNames, channelGroup).mapApolloResponse {
        it.toChannelFields()
    }
}
