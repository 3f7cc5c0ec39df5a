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
 * Decoded polymorphically as a Page under the "Highlights" name; only url and title are required,
 * and every other field falls back to its default when absent.
 */
@Serializable
@SerialName("Highlights")
data class HighlightsPage(
    val url: String,
    val leagueDatacrunchId: String? = null,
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
    override protected val statusVisibility: List<String> = emptyList(),
    val highlightType: String? = null,
) : Page() {
    /**
     * type is excluded from serialization and fixed to match the "Highlights" serial name, so a
     * decoded page always reports the same type as the discriminator that selected this class.
     */
    @Transient
    override val type: String = "Highlights"
}
