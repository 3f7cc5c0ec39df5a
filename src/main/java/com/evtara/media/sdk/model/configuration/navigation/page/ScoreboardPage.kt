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
 * Model for a Scoreboard page.
 */
@SerialName(ScoreboardPage.TYPE_NAME)
@Serializable
public data class ScoreboardPage(
    val url: String? = null,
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
    protected override val statusVisibility: List<String> = emptyList(),
) : Page() {
    /**
     * Excluded from serialization, so every page gets a 30 interval regardless of input; it
     * applies only when the decoded refreshPolicy is null. The unit of 30 is not shown here.
     */
    @Transient
    override val defaultRefreshPolicy: RefreshPolicy.IntervalTimer =
        RefreshPolicy.IntervalTimer(30L)

    /**
     * @suppress
     */
    @Transient
    override val type: String =
        TYPE_NAME

    public companion object {
        public const val TYPE_NAME: String =
            "Scoreboard"
    }
}
