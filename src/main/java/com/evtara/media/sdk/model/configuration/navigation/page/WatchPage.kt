package com.evtara.media.sdk.model.configuration.navigation.page

import com.evtara.media.sdk.model.configuration.EmptyContent
import com.evtara.media.sdk.model.configuration.RefreshPolicy
import com.evtara.media.sdk.model.configuration.advertisement.AdInfo
import com.evtara.media.sdk.model.configuration.advertisement.AdPlacement
import com.evtara.media.sdk.model.configuration.analytics.AnalyticsInfo
import com.evtara.media.sdk.model.configuration.icon.Icon
import com.evtara.media.sdk.model.configuration.watch.VideoCollection
import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Decoded as a Page subtype when the class discriminator is "Watch"; title and order have no
 * defaults, so input missing either fails to decode.
 */
@Serializable
@SerialName("Watch")
class WatchPage (
    val videoCollections: List<VideoCollection> = emptyList(),
    val pagingType: String? = null,
    override val title: String,
    val order: Int,
    override val tabType: TabType = TabType.TITLE,
    override val tabColor: String? = null,
    override val icon: Icon? = null,
    override val sectionAdInfo: AdInfo.Section?=null,
    override val adInfo: AdInfo.Ad? = null,
    override val adPlacements: List<AdPlacement> = emptyList(),
    override val analyticsInfo: AnalyticsInfo? = null,
    override val visibleDate: @Contextual Instant? = null,
    override val hiddenDate: @Contextual Instant? = null,
    override val refreshPolicy: RefreshPolicy? = null,
    override val statusVisibility: List<String> = listOf(),
) : Page() {
    /**
     * Transient, so this value is never read from or written to the serialized form; every
     * instance, decoded or built, gets the same policy of 60 and 1800 (30 * 60), presumably
     * seconds.
     */
    @Transient
    override val defaultRefreshPolicy: RefreshPolicy.TimedExpiration? = RefreshPolicy.TimedExpiration(60L, 30L * 60L)
    /**
     * Fixed per subclass and kept out of the serialized form, so a payload cannot override the
     * name.
     */
    @Transient
    override val type = "Watch"

    /** These pages never configure an empty state. */
    @Transient
    override val emptyContent: EmptyContent? = null
	
    /**
     * Compares every constructor property but neither transient field, which are constants for
     * this class anyway; keep this list, hashCode and toString in step when a property is added.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WatchPage) return false

        if (videoCollections != other.videoCollections) return false
        if (pagingType != other.pagingType) return false
        if (title != other.title) return false
        if (order != other.order) return false
        if (tabType != other.tabType) return false
        if (tabColor != other.tabColor) return false
        if (icon != other.icon) return false
        if (sectionAdInfo != other.sectionAdInfo) return false
        if (adInfo != other.adInfo) return false
        if (adPlacements != other.adPlacements) return false
        if (analyticsInfo != other.analyticsInfo) return false

        // visibleDate and hiddenDate compare through ArticleViewModel's own equals, so equality
        // here is only as strict as that type's.
        if (visibleDate != other.visibleDate) return false
        if (hiddenDate != other.hiddenDate) return false
        if (refreshPolicy != other.refreshPolicy) return false

        if (statusVisibility != other.statusVisibility) return false

        return true
    }

    /**
     * Same fields in the same order as equals, so equal pages always hash equal. Nullable fields
     * add 0 when null, so a null and a value hashing to 0 give the same result.
     */
    override fun hashCode(): Int {
        var result = videoCollections.hashCode()
        result = 31 * result + (pagingType?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + order.hashCode()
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

    /**
     * Lists the same properties as equals; the transient timedExpiration and pageName are left
     * out.
     */
    override fun toString(): String {
        return "WatchPage(" +
                "videoCollections=$videoCollections, " +
                "pagingType=$pagingType, " +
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

                "statusVisibility=$statusVisibility)"
    }
}
