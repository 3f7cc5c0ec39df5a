package com.evtara.media.sdk.model.configuration.navigation.page

import com.evtara.media.sdk.model.configuration.EmptyContent
import com.evtara.media.sdk.model.configuration.RefreshPolicy
import com.evtara.media.sdk.model.configuration.advertisement.AdInfo
import com.evtara.media.sdk.model.configuration.advertisement.AdPlacement
import com.evtara.media.sdk.model.configuration.analytics.AnalyticsInfo
import com.evtara.media.sdk.model.configuration.icon.Icon
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A page of native widgets, each configured by its type and settings.
 */
@Serializable
@SerialName(WidgetsPage.TYPE_NAME)
data class WidgetsPage(
    val widgets: List<Widget> = emptyList(),
    val leagueDatacrunchId: String? = null,
    val playerId: Int? = null,
    val teamCompetitorId: Int? = null,
    override val title: String,
    override val tabType: TabType = TabType.TITLE,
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
) : Page() {

    @Transient
    override val type: String = TYPE_NAME

    companion object {
        const val TYPE_NAME = "Widgets"
    }
}
