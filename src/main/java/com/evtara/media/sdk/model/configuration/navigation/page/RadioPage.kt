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
import com.evtara.media.sdk.model.configuration.radio.RadioStation
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The radio player page.
 */
@Serializable
@SerialName(RadioPage.TYPE_NAME)
data class RadioPage(
    override val title: String,
    override val tabType: TabType = TabType.TITLE,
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
    override val statusVisibility: List<String> = emptyList()
) : Page() {

    /**
     * Like radioStations below, type sits in the class body, so data class equals, hashCode, copy
     * and toString ignore it. Transient also keeps it out of the payload.
     */
    @Transient
    override val type: String = TYPE_NAME

    /** The stations the radio page lists, in order. */
    val radioStations: List<RadioStation> = emptyList()

    companion object {
        // Must match the name payloads use for this page; it also sets type.
        const val TYPE_NAME = "Radio"
    }
}
