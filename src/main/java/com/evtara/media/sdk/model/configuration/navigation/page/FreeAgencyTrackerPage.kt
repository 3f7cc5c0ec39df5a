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
 * Polymorphic discriminator is TYPE_NAME, so a page whose type value is "FreeAgencyTracker"
 * decodes into this class; renaming the constant breaks existing configurations.
 */
@Serializable
@SerialName(FreeAgencyTrackerPage.TYPE_NAME)
data class FreeAgencyTrackerPage(
    val stats: List<TrackerPage.StatsConfiguration> = emptyList(),
    override val filters : List<TrackerPage.Filter> = emptyList(),
    override val leagueDatacrunchId : String? = null,
    override val patternToDeepLink : Map<String, String> = emptyMap(),
    override val title : String,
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
    override val statusVisibility: List<String> = emptyList()
): TrackerPage() {
    /**
     * Transient and fixed to TYPE_NAME so the discriminator is never read from or written as a
     * field, and always matches the serial name.
     */
    @Transient
    override val type: String = TYPE_NAME
    // First matching filter from the configuration, or a default one when none is given
    @Transient
    val teamFilter: Filter.Team = filters.firstNotNullOfOrNull { it as? Filter.Team } ?: Filter.Team()
    /**
     * Same rule as teamFilter: a later Position entry in filters is ignored, and an absent one
     * yields a default Position.
     */
    @Transient
    val positionFilter: Filter.Position = filters.firstNotNullOfOrNull { it as? Filter.Position } ?: Filter.Position()
    @Transient
    val signingFilter: Filter.Signing = filters.firstNotNullOfOrNull { it as? Filter.Signing } ?: Filter.Signing()
    @Transient
    val contractFilter: Filter.Contract = filters.firstNotNullOfOrNull { it as? Filter.Contract } ?: Filter.Contract()
    /**
     * TYPE_NAME is const so it can be used inside the SerialName annotation.
     */
    companion object {
        const val TYPE_NAME = "FreeAgencyTracker"
    }
}
