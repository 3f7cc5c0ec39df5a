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

@Serializable
@SerialName("PersonalizedFeed")
class PersonalizedFeedPage(
    val url: String? = null,
    val pagingType: String? = null,
    val promotionalOverride: Boolean,
    val promotionItemFrequency: Int = 3,
    override val title: String,
    val order: Int,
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
    override val statusVisibility: List<String> = emptyList(),
) : Page() {
    @Transient
    override val type: String = "PersonalizedFeed"

    /** These pages never configure an empty state. */
    @Transient
    override val emptyContent: EmptyContent? = null
    /**
     * This is recomputed from pagingType on every read and not stored, so it stays out of
     * equality.
     */
    val pagingMode: NewsFeedPagingType
        get() = getPagingTypeEnum(pagingType)
    /**
     * The same fixed values apply to every instance, whatever refreshPolicy the payload carries.
     */
    @Transient
    override val defaultRefreshPolicy: RefreshPolicy.TimedExpiration =
        RefreshPolicy.TimedExpiration(
            60L,
            1800L,
        )

    /**
     * Equality compares every constructor property and nothing else. Transient and derived members
     * are ignored. A new constructor property must be added here, in hashCode and in toString
     * together.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonalizedFeedPage) return false

        if (url != other.url) return false
        if (pagingType != other.pagingType) return false
        if (promotionalOverride != other.promotionalOverride) return false
        if (promotionItemFrequency != other.promotionItemFrequency) return false
        if (title != other.title) return false
        if (order != other.order) return false
        if (tabType != other.tabType) return false
        if (tabColor != other.tabColor) return false
        if (icon != other.icon) return false
        if (sectionAdInfo != other.sectionAdInfo) return false
        if (adInfo != other.adInfo) return false
        if (adPlacements != other.adPlacements) return false
        if (analyticsInfo != other.analyticsInfo) return false
        if (visibleDate != other.visibleDate) return false
        if (hiddenDate != other.hiddenDate) return false
        if (refreshPolicy != other.refreshPolicy) return false
        if (statusVisibility != other.statusVisibility) return false

        return true
    }

    /**
     * This uses the same fields as equals, so equal pages hash equally. Nulls count as 0 and the
     * Boolean as 1 or 0.
     */
    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + (pagingType?.hashCode() ?: 0)
        result = 31 * result + (if (promotionalOverride) 1 else 0)
        result = 31 * result + promotionItemFrequency
        result = 31 * result + title.hashCode()
        result = 31 * result + order
        result = 31 * result + tabType.hashCode()
        result = 31 * result + (tabColor?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (sectionAdInfo?.hashCode() ?: 0)
        result = 31 * result + (adInfo?.hashCode() ?: 0)
        result = 31 * result + adPlacements.hashCode()
        result = 31 * result + (analyticsInfo?.hashCode() ?: 0)
        result = 31 * result + (visibleDate?.hashCode() ?: 0)
        result = 31 * result + (hiddenDate?.hashCode() ?: 0)
        result = 31 * result + (refreshPolicy?.hashCode() ?: 0)
        result = 31 * result + statusVisibility.hashCode()
        return result
    }

    override fun toString(): String =
        "PersonalizedFeedPage(" +
            "url=$url, " +
            "pagingType=$pagingType, " +
            "promotionalOverride=$promotionalOverride, " +
            "promotionItemFrequency=$promotionItemFrequency, " +
            "title=$title, " +
            "order=$order, " +
            "tabType=$tabType, " +
            "tabColor=$tabColor, " +
            "icon=$icon, " +
            "sectionAdInfo=$sectionAdInfo, " +
            "adInfo=$adInfo, " +
            "adPlacements=$adPlacements, " +
            "analyticsInfo=$analyticsInfo, " +
            "visibleDate=$visibleDate, " +
            "hiddenDate=$hiddenDate, " +
            "refreshPolicy=$refreshPolicy, " +
            "statusVisibility=$statusVisibility" +
            ")"
}
