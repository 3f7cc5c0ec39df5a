package com.evtara.media.sdk.model.configuration.navigation.page

import com.evtara.media.sdk.model.configuration.EmptyContent
import com.evtara.media.sdk.model.configuration.RefreshPolicy
import com.evtara.media.sdk.model.configuration.advertisement.AdInfo
import com.evtara.media.sdk.model.configuration.advertisement.AdPlacement
import com.evtara.media.sdk.model.configuration.analytics.AnalyticsInfo
import com.evtara.media.sdk.model.configuration.icon.Icon
import com.evtara.media.sdk.usecase.viewdata.PersonalizationConfiguration
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedPagingType
import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The serial name is the polymorphic discriminator taken from TYPE_NAME, so changing that constant
 * stops existing "Home" payloads from decoding as this class.
 */
@Serializable
@SerialName(HomePage.TYPE_NAME)
data class HomePage(
    val url: String,

    val pagingType: String? = null,

    val personalizationConfiguration: PersonalizationConfiguration? = null,

    override val title: String,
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
    override val statusVisibility: List<String> = emptyList()
) : Page() {

    /**
     * Transient keeps type out of the serialized fields and always equal to TYPE_NAME, whatever
     * the payload holds.
     */
    @Transient
    override val type: String = TYPE_NAME

    /**
     * This has no backing field, so it is not serialized and is worked out from the raw pagingType
     * string on every read.
     */
    val pagingTypeEnum: NewsFeedPagingType
        get() = getPagingTypeEnum(pagingType)

    /**
     * Transient means a payload cannot set this; the second argument is 30 * 60 = 1800.
     */
    @Transient
    override val defaultRefreshPolicy = RefreshPolicy.TimedExpiration(60, 30 * 60)

    companion object {
        /** Polymorphic discriminator value for this page subtype. */
        const val TYPE_NAME = "Home"
    }
}
