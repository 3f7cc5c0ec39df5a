package com.evtara.media.sdk.repository

import com.evtara.media.sdk.graphql.schedule.fragment.ChannelFields
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Results arrive as a Flow of DataState, filtered to the named channels within one group.
 */
interface ScheduleChannelsRepository {
    fun getChannels(channelNames: List<String>, channelGroup: String): Flow<DataState<List<ChannelFields>, Throwable>>
}
