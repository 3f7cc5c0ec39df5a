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
 * Page that displays the web page at [url].
 */
@Serializable
@SerialName(WebViewPage.TYPE_NAME)
data class WebViewPage(
    val url: String,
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
) : Page() {
    /**
     * TYPE_NAME is shared by SerialName and type, so the JSON discriminator "WebView" and the
     * runtime type value cannot drift apart.
     */
    companion object {
        const val TYPE_NAME = "WebView"
    }

    /**
     * Marked transient so it is never read from or written to the payload; the class discriminator
     * already comes from the SerialName annotation, so this property only mirrors TYPE_NAME for
     * code that reads the page's type.
     */
    @Transient
    override val type: String = TYPE_NAME
}
