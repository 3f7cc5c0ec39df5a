package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.graphql.schedule.fragment.ChannelFields
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV2Page

/**
 * Returns a channel list adjusted by the given page configurations, taking both lists as inputs
 * and returning a new list.
 */
internal interface WatchHubScheduleChannelAliasUseCase {
    fun applyChannelAlias(
        channelList: List<ChannelFields>,
        channelConfigurations: List<LiveScheduleV2Page.ChannelConfiguration>
    ): List<ChannelFields>
}
