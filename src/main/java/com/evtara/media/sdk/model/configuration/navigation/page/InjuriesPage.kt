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
 * Serialized as a polymorphic Page subtype whose discriminator value is TYPE_NAME, so JSON with
 * that type string decodes to this class; renaming the constant changes the accepted wire format.
 */
@SerialName(InjuriesPage.TYPE_NAME)
@Serializable
data class InjuriesPage(
    val dataType: InjuriesDataType = InjuriesDataType.TEAM,
    val url: String,
    val leagueDatacrunchId: String? = null,
    val teamCompetitorId: Int? = null,
    override val title: String,
    override val tabType: TabType = TabType.TITLE,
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
): Page() {

    companion object {
        const val TYPE_NAME = "Injuries"
    }

    /**
     * Excluded from serialization because the discriminator already carries the type; the value is
     * fixed per class rather than read from input.
     */
    @Transient
    override val type = TYPE_NAME
}
