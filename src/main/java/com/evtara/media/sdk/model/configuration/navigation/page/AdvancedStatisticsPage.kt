package com.evtara.media.sdk.model.configuration.navigation.page

import com.evtara.media.sdk.model.configuration.EmptyContent
import com.evtara.media.sdk.model.configuration.RefreshPolicy
import com.evtara.media.sdk.model.configuration.advertisement.AdInfo
import com.evtara.media.sdk.model.configuration.advertisement.AdPlacement
import com.evtara.media.sdk.model.configuration.analytics.AnalyticsInfo
import com.evtara.media.sdk.model.configuration.icon.Icon
import com.evtara.media.sdk.model.configuration.navigation.statistics.AdvancedStatisticsTableConfiguration
import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Decoded polymorphically as a Page; the JSON key is "advancedStatistics", not the property name.
 * The date fields need a contextual Instant serializer registered in the module.
 */
@Serializable
@SerialName(AdvancedStatisticsPage.TYPE_NAME)
data class AdvancedStatisticsPage(
    @SerialName("advancedStatistics")
    val advancedStatisticsTableConfiguration: AdvancedStatisticsTableConfiguration,
    val leagueDatacrunchId: String? = null,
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
    override protected val statusVisibility: List<String> = listOf()
) : Page() {

    companion object {
        const val TYPE_NAME = "AdvancedStatistics"
    }

    @Transient
    override val type: String = TYPE_NAME
}
