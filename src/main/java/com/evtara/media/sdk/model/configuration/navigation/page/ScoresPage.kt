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
 * Only title has no default, so a configuration entry for this page must supply it; every other
 * field may be absent.
 */
@Serializable
@SerialName(ScoresPage.TYPE_NAME)
data class ScoresPage(
    val url: String? = null,
    val datacrunchId: String? = null,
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
    protected override val statusVisibility: List<String> = emptyList()
) : Page() {
    /**
     * Transient, so type is never read from the configuration; it always equals TYPE_NAME, the
     * same value used as this page's serial name.
     */
    @Transient
    override val type: String = TYPE_NAME

    /**
     * Fixed per class and marked transient, so configuration cannot set it; the unit of 30L is
     * whatever RefreshPolicy.IntervalTimer expects.
     */
    @Transient
    override val defaultRefreshPolicy: RefreshPolicy.IntervalTimer = RefreshPolicy.IntervalTimer(30L)

    companion object {
        // Serves as both the serial name and the type value; changing it changes which
        // configuration entries decode as ScoresPage.
        const val TYPE_NAME = "Scores"
    }
}
