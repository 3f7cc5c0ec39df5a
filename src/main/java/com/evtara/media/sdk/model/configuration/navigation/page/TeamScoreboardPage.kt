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
 * Serialized under the discriminator "Schedule", not a name matching the class. Renaming TYPE_NAME
 * changes which JSON objects decode to this page, and no other Page subtype may reuse the same
 * value.
 */
@SerialName(TeamScoreboardPage.TYPE_NAME)
@Serializable
public data class TeamScoreboardPage(
    public val url: String,
    public val competitorId: Int? = null,
    override val title: String,
    override val tabType: Page.TabType = Page.TabType.TITLE,
    override val tabColor: String? = null,
    override val icon: Icon? = null,
    override val sectionAdInfo: AdInfo.Section? = null,
    override val adInfo: AdInfo.Ad? = null,
    override val adPlacements: List<AdPlacement> = emptyList(),
    override val analyticsInfo: AnalyticsInfo? = null,
    @Contextual
    override val visibleDate: Instant? = null,
    @Contextual
    override val hiddenDate: Instant? = null,
    override val refreshPolicy: RefreshPolicy? = null,
    override val emptyContent: EmptyContent? = null,
    override val statusVisibility: List<String> = emptyList(),
) : Page() {
    // Fixed discriminator value; not written as a separate element.
    @Transient
    override val type: String = TYPE_NAME

    /**
     * TYPE_NAME is a compile-time constant, so both the SerialName annotation and the transient
     * type property read the same value and cannot drift apart.
     */
    public companion object {
        public const val TYPE_NAME: String = "Schedule"
    }
}
