package com.evtara.media.sdk.model.configuration.navigation.page.watchwidget

import com.evtara.media.sdk.model.configuration.ThemedImageUrl
import com.evtara.media.sdk.model.domain.ApiSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * .Navigation[].pages[].widgets[].widgets[] with type == "ShowcaseCarousel"
 */
@Serializable
@SerialName(ShowcaseCarouselWatchHubWidget.TYPE_NAME)
data class ShowcaseCarouselWatchHubWidget(
    /**
     * .Navigation[].pages[].widgets[].widgets[].url
     */
    val url: String,

    /**
     * .Navigation[].pages[].widgets[].widgets[].collectionId
     */
    val collectionId: String? = null,

    /**
     * .Navigation[].pages[].widgets[].widgets[].title
     */
    override val title: String? = null,

    /**
     * .Navigation[].pages[].widgets[].widgets[].imageUrl
     */
    override val imageUrl: ThemedImageUrl? = null,

    /**
     * .Navigation[].pages[].widgets[].widgets[].analyticsName
     */
    @SerialName("analyticsName")
    override val analyticsNameRaw: String? = null,

    /**
     * .Navigation[].pages[].widgets[].widgets[].showRecommendations
     */
    val showRecommendations: Boolean = true,

    /**
     * .Navigation[].pages[].widgets[].widgets[].source
     */
    val source: ApiSource = ApiSource.CAPI,
) : WatchHubWidget {
    @Transient
    override val type: String = TYPE_NAME
    /**
     * Delegates to the WatchHubWidget default rather than returning analyticsNameRaw directly, so
     * any shared fallback logic there applies here too.
     */
    override val analyticsName: String?
        get() = super.analyticsName

    companion object {
        /**
         * Must match the "type" value in configuration JSON; changing it breaks polymorphic
         * decoding of this widget.
         */
        const val TYPE_NAME = "ShowcaseCarousel"
    }
}
