package com.evtara.media.sdk.model.configuration.navigation.page

import com.evtara.media.sdk.model.configuration.EmptyContent
import com.evtara.media.sdk.model.configuration.RefreshPolicy
import com.evtara.media.sdk.model.configuration.advertisement.AdInfo
import com.evtara.media.sdk.model.configuration.advertisement.AdPlacement
import com.evtara.media.sdk.model.configuration.analytics.AnalyticsInfo
import com.evtara.media.sdk.model.configuration.icon.Icon
import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Live Schedule V2 page configuration
 *
 * A live schedule page with a configurable channel list and sports filters.
 */
@Serializable
@SerialName(LiveScheduleV2Page.TYPE_NAME)
data class LiveScheduleV2Page(
    /**
     * Number of days in the past to include in the schedule
     */
    override val daysInPast: Int,

    /**
     * Number of days in the future to include in the schedule
     */
    override val daysInFuture: Int,

    /**
     * List of channels to display in the schedule
     */
    val channels: List<ChannelConfiguration> = emptyList(),

    /**
     * Sports filters configuration
     */
    val sportsFilters: SportsFilters = SportsFilters(),

    // Base navigation item fields
    override val title: String,
    override val tabType: TabType = TabType.TITLE,
    override val tabColor: String? = null,
    override val icon: Icon? = null,
    override val sectionAdInfo: AdInfo.Section? = null,
    override val adInfo: AdInfo.Ad? = null,
    override val adPlacements: List<AdPlacement> = listOf(),
    override val analyticsInfo: AnalyticsInfo? = null,

    // Base content fields
    @Contextual
    override val visibleDate: Instant? = null,
    @Contextual
    override val hiddenDate: Instant? = null,
    override val refreshPolicy: RefreshPolicy? = null,
    override val emptyContent: EmptyContent? = null,

    // Status visibility
    override protected val statusVisibility: List<String> = emptyList()
) : LiveSchedulePage() {

    @Transient
    override val type: String = TYPE_NAME

    /**
     * Channel configuration for the schedule
     */
    @Serializable
    data class ChannelConfiguration(
        val apiName: String,
        val displayName: String,
        val logoUrl: String,
        val isChannelGroup: Boolean = false,
        val apiChannelAlias: String? = null,
        val capiCollectionId: String? = null
    ) {
        // API request values; when absent they are derived from the channel fields above
        val channelGroupApiValue: String = if (isChannelGroup) apiName else ""
        /**
         * Channel-list requests always use apiName, even when an alias is set.
         */
        val getChannelsChannelNameApiValue: String = apiName
        /**
         * Events requests use apiChannelAlias when one is set and fall back to apiName, so a
         * channel with apiName "ctv" and no alias requests events for "ctv".
         */
        val getEventsChannelNameApiValue: String = apiChannelAlias ?: apiName
    }

    /**
     * Sports filter configuration
     */
    @Serializable
    data class SportsFilters(
        val enabled: Boolean = false,
        val sports: List<SportFilter> = emptyList()
    )

    /**
     * Individual sport option
     */
    @Serializable
    data class SportFilter(
        val apiKey: String,
        val displayValue: String
    )

    companion object {
        const val TYPE_NAME = "LiveScheduleV2"
    }
}
