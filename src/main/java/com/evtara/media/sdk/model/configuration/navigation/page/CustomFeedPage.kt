package com.evtara.media.sdk.model.configuration.navigation.page

import com.evtara.media.sdk.model.configuration.EmptyContent
import com.evtara.media.sdk.model.configuration.RefreshPolicy
import com.evtara.media.sdk.model.configuration.advertisement.AdInfo
import com.evtara.media.sdk.model.configuration.advertisement.AdPlacement
import com.evtara.media.sdk.model.configuration.analytics.AnalyticsInfo
import com.evtara.media.sdk.model.configuration.icon.Icon
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedPagingType
import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * An implementation of [Page] for a page that displays a custom feed.
 *
 * This [Page] variation has the following properties:
 * - [url]
 * - [pagingType]
 *
 * @property url The URL of the custom feed to be displayed
 * @property pagingType Defines the type of pagination used in the feed,
 * see [NewsFeedPagingType]
 *
 */
@Serializable
@SerialName("CustomFeed")
data class CustomFeedPage(
    val url: String? = null,
    val pagingType: String? = null,
    override val title: String,
    override val tabType: TabType = TabType.TITLE,
    override val tabColor: String? = null,
    override val icon: Icon? = null,
    override val sectionAdInfo: AdInfo.Section? = null,
    override val adInfo: AdInfo.Ad? = null,
    override val adPlacements: List<AdPlacement> = listOf(),
    override val analyticsInfo: AnalyticsInfo? = null,
    @Contextual override val visibleDate: Instant? = null,
    @Contextual override val hiddenDate: Instant? = null,
    override val refreshPolicy: RefreshPolicy? = null,
    override val emptyContent: EmptyContent? = null,
    override val statusVisibility: List<String> = listOf()
) : Page() {

    companion object {
        const val TYPE_NAME = "CustomFeed"
    }

    @Transient
    override val type: String = TYPE_NAME

    // Refresh between 60 seconds and 30 minutes by default
    @Transient
    override val defaultRefreshPolicy = RefreshPolicy.TimedExpiration(
        60L,
        1800L)

    /**
     * Computed on every access from the raw pagingType string, which may be null; the string is
     * kept as-is so the stored value is never changed by this lookup.
     */
    val pagingTypeEnum: NewsFeedPagingType
        get() = getPagingTypeEnum(pagingType)
}
