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
 * Only liveCollectionUrl, title, daysInPast and daysInFuture lack defaults, so JSON without any of
 * them fails to decode.
 */
@Serializable
@SerialName(LiveScheduleV1Page.TYPE_NAME)
data class LiveScheduleV1Page(
    override val daysInPast: Int,
    override val daysInFuture: Int,

    val liveCollectionUrl: String,

    val channels: List<ChannelConfiguration> = emptyList(),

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
) : LiveSchedulePage() {

    companion object {
        const val TYPE_NAME = "LiveSchedule"
    }

    // Fixed discriminator value; not part of the serialized fields
    @Transient
    override val type: String = TYPE_NAME

    /**
     * All three fields are required, so a channel entry missing name, scheduleUrl or logoUrl fails
     * the whole page.
     */
    @Serializable
    data class ChannelConfiguration(
        val name: String,
        val scheduleUrl: String,
        val logoUrl: String,
    )
}
