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

@Serializable
@SerialName(DraftTrackerPage.TYPE_NAME)
public data class DraftTrackerPage(
    val stats: List<TrackerPage.StatsConfiguration> = emptyList(),
    override val filters: List<TrackerPage.Filter> = emptyList(),
    override val leagueDatacrunchId: String? = null,
    override val patternToDeepLink: Map<String, String> = emptyMap(),
    override val title: String,
    override val tabType: Page.TabType = Page.TabType.TITLE,
    override val tabColor: String? = null,
    override val icon: Icon? = null,
    override val sectionAdInfo: AdInfo.Section? = null,
    override val adInfo: AdInfo.Ad? = null,
    override val adPlacements: List<AdPlacement> = emptyList(),
    override val analyticsInfo: AnalyticsInfo? = null,
    @Contextual override val visibleDate: Instant? = null,
    @Contextual override val hiddenDate: Instant? = null,
    override val refreshPolicy: RefreshPolicy? = null,
    override val emptyContent: EmptyContent? = null,
    override val statusVisibility: List<String> = emptyList(),
) : TrackerPage() {

    /**
     * Transient so it is neither read nor written; it always reports TYPE_NAME whatever the input
     * holds.
     */
    @Transient
    override val type: String = TYPE_NAME

    companion object {
        /**
         * Changing this string breaks decoding of existing configuration that uses the old
         * discriminator.
         */
        const val TYPE_NAME = "DraftTracker"
    }

    // Each filter falls back to a default instance when the configuration does not provide one.
    @Transient
    val seasonFilter: TrackerPage.Filter.Season =
        filters.filterIsInstance<TrackerPage.Filter.Season>().firstOrNull()
            ?: TrackerPage.Filter.Season()

    /**
     * If filters holds several Round entries, only the first is used and the rest are ignored.
     */
    @Transient
    val roundFilter: TrackerPage.Filter.Round =
        filters.filterIsInstance<TrackerPage.Filter.Round>().firstOrNull()
            ?: TrackerPage.Filter.Round()

    @Transient
    val teamFilter: TrackerPage.Filter.Team =
        filters.filterIsInstance<TrackerPage.Filter.Team>().firstOrNull()
            ?: TrackerPage.Filter.Team()

    /**
     * Computed once at construction from filters; copy() with new filters recomputes it.
     */
    @Transient
    val positionFilter: TrackerPage.Filter.Position =
        filters.filterIsInstance<TrackerPage.Filter.Position>().firstOrNull()
            ?: TrackerPage.Filter.Position()
}
