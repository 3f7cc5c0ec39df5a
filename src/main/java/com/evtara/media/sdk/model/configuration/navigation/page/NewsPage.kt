package com.evtara.media.sdk.model.configuration.navigation.page

import kotlinx.datetime.Instant
import com.evtara.media.sdk.model.configuration.EmptyContent
import com.evtara.media.sdk.model.configuration.RefreshPolicy
import com.evtara.media.sdk.model.configuration.advertisement.AdInfo
import com.evtara.media.sdk.model.configuration.advertisement.AdPlacement
import com.evtara.media.sdk.model.configuration.analytics.AnalyticsInfo
import com.evtara.media.sdk.model.configuration.icon.Icon
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedPagingType
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * "News" is the discriminator that picks this class when a Page is decoded polymorphically. Fields
 * with defaults may be absent from the input, but a missing url, title or order makes decoding
 * fail.
 */
@Serializable
@SerialName("News")
data class NewsPage(
    val url: String,
    val pagingType: String? = null,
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
    override protected val statusVisibility: List<String> = listOf()
) : Page() {

    // Fixed for every news page and never written to the serialized form.
    @Transient
    override val type: String = "News"

    /** These pages never configure an empty state. */
    @Transient
    override val emptyContent: EmptyContent? = null
    /**
     * Transient, so input never sets it; it stays the same fixed policy for every news page.
     */
    @Transient
    override val defaultRefreshPolicy = RefreshPolicy.TimedExpiration(60, 1800)

    fun toPagingViewModel(): NewsFeedPagingType {
        // pagingType goes through unchanged, and is null when the field was absent.
        return getPagingTypeEnum(this.pagingType);
    }
}
