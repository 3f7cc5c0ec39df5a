package com.evtara.media.sdk.model.configuration.navigation.page

import com.evtara.media.sdk.model.configuration.EmptyContent
import com.evtara.media.sdk.model.configuration.RefreshPolicy
import com.evtara.media.sdk.model.configuration.advertisement.AdInfo
import com.evtara.media.sdk.model.configuration.advertisement.AdPlacement
import com.evtara.media.sdk.model.configuration.analytics.AnalyticsInfo
import com.evtara.media.sdk.model.configuration.icon.Icon
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.WatchHubWidget
import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Polymorphic Page subtype: kotlinx.serialization picks this class when the type discriminator
 * equals TYPE_NAME. Every property has a default, so any field missing from the payload falls back
 * to it instead of failing decoding.
 */
@Serializable
@SerialName(WatchHubPage.TYPE_NAME)
public data class WatchHubPage(
    val widgets: List<WatchHubWidget> = listOf(),
    val collectionMaxSize: Int? = null,
    override val title: String = "",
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
    override protected val statusVisibility: List<String> = emptyList(),
) : Page() {
    /**
     * Transient keeps this out of the encoded form, so it is never read from input and always
     * equals TYPE_NAME.
     */
    @Transient
    override val type: String = TYPE_NAME

    /**
     * Used when refreshPolicy is absent; the values 60 and 1800 are passed as given.
     */
    @Transient
    override val defaultRefreshPolicy: RefreshPolicy.TimedExpiration = RefreshPolicy.TimedExpiration(60, 1800)

    public companion object {
        // Must match the SerialName above, since both read this constant.
        public const val TYPE_NAME: String = "WatchHub"
    }
}
