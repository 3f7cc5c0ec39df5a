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
 * The "TradeTracker" serial name is the polymorphic discriminator and must stay equal to
 * TYPE_NAME, so the type property matches what decoding used.
 */
@Serializable
@SerialName("TradeTracker")
data class TradeTrackerPage(
    override val filters: List<Filter> = listOf(),
    override val leagueDatacrunchId: String? = null,
    override val patternToDeepLink: Map<String, String> = mapOf(),
    override val title: String,
    override val tabType: TabType = TabType.TITLE,
    override val tabColor: String? = null,
    override val icon: Icon? = null,
    override val sectionAdInfo: AdInfo.Section? = null,
    override val adInfo: AdInfo.Ad? = null,
    override val adPlacements: List<AdPlacement> = listOf(),
    override val analyticsInfo: AnalyticsInfo? = null,
    @Contextual
    override val visibleDate: Instant? = null,
    @Contextual
    override val hiddenDate: Instant? = null,
    override val refreshPolicy: RefreshPolicy? = null,
    override val emptyContent: EmptyContent? = null,
    override val statusVisibility: List<String> = listOf(),
) : TrackerPage() {
    /**
     * Derived rather than stored, so it cannot disagree with the serial name.
     */
    override val type: String
        get() = TYPE_NAME

    // Falls back to an empty filter when none is configured
    @Transient
    val teamFilter: Filter.Team =
        filters.filterIsInstance<Filter.Team>().firstOrNull() ?: Filter.Team()

    @Transient
    val tradingFilter: Filter.Trade =
        filters.filterIsInstance<Filter.Trade>().firstOrNull() ?: Filter.Trade()

    companion object {
        const val TYPE_NAME = "TradeTracker"
    }
}
