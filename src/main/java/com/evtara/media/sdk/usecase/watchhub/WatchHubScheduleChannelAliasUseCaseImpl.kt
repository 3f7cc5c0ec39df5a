package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.graphql.schedule.fragment.ChannelFields
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV2Page
import org.koin.core.annotation.Single

@Single
class WatchHubScheduleChannelAliasUseCaseImpl : WatchHubScheduleChannelAliasUseCase {

    private fun aliasChannel(
        channel: ChannelFields,
        channelConfigurations: List<LiveScheduleV2Page.ChannelConfiguration>
    ): ChannelFields {
        // When no configuration matches the channel name, the original name is kept. The first
        // matching configuration wins if several share a name.
        return AliasedChannelFields(
            channel.channelGroup,
            channelConfigurations
                .firstOrNull { it.getChannelsChannelNameApiValue == channel.channelName }
                ?.getEventsChannelNameApiValue
                ?: channel.channelName,
            channel.channelStream,
            channel.channelEntitlement
        )
    }

    /**
     * Lets the renamed channel pass wherever ChannelFields is expected, since only the name
     * changes and the other fields are carried over.
     */
    private data class AliasedChannelFields(
        override val channelGroup: String?,
        override val channelName: String,
        override val channelStream: String?,
        override val channelEntitlement: List<String?>?
    ) : ChannelFields

    override fun applyChannelAlias(
        channelList: List<ChannelFields>,
        channelConfigurations: List<LiveScheduleV2Page.ChannelConfiguration>
    ): List<ChannelFields> {
        // Aliasing runs only when at least one configuration declares an alias; otherwise the
        // input list is returned as is, without copying.
        return if (channelConfigurations.any { it.apiChannelAlias != null }) {
            channelList.map { channel ->
                aliasChannel(channel, channelConfigurations)
            }
        } else {
            channelList
        }
    }
}
