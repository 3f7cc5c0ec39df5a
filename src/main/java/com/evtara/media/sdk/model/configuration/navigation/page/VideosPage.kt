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
 * "Videos" is the type name that picks this class when a Page is decoded. Fields with defaults may
 * be left out of the input, but url, title and order are required.
 */
@Serializable
@SerialName("Videos")
data class VideosPage(
    val url: String,
    override val title: String,
    val order: Int,
    override val tabType: Page.TabType = Page.TabType.TITLE,
    override val tabColor: String? = null,
    override val icon: Icon? = null,
    override val sectionAdInfo: AdInfo.Section? = null,
    override val adInfo: AdInfo.Ad? = null,
    override val adPlacements: List<AdPlacement> = listOf(),
    override val analyticsInfo: AnalyticsInfo? = null,
    @Contextual override val visibleDate: Instant? = null,
    @Contextual override val hiddenDate: Instant? = null,
    override val refreshPolicy: RefreshPolicy? = null,
    override val statusVisibility: List<String> = listOf(),
) : Page() {
    /**
     * Not read from or written to the serialized form.
     */
    @Transient
    override val type = "Videos"

    /** These pages never configure an empty state. */
    @Transient
    override val emptyContent: EmptyContent? = null

    /**
     * Every instance gets this same fixed expiration, whatever the input contains.
     */
    @Transient
    override val defaultRefreshPolicy = RefreshPolicy.TimedExpiration(60L, 1800L)
}
