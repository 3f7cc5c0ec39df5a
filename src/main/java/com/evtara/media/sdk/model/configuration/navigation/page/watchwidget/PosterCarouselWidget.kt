package com.evtara.media.sdk.model.configuration.navigation.page.watchwidget

import com.evtara.media.sdk.model.configuration.ThemedImageUrl
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Polymorphic WatchHubWidget JSON with type "MediaCarousel" decodes to this class.
 */
@Serializable
@SerialName(PosterCarouselWidget.TYPE_NAME)
data class PosterCarouselWidget(
    val url: String,
    val collectionId: String,
    val background: WatchHubWidget.Background? = WatchHubWidget.Background.NONE,
    val showRecommendations: Boolean = true,
    override val title: String? = null,
    override val imageUrl: ThemedImageUrl? = null,
    @SerialName("analyticsName")
    override val analyticsNameRaw: String? = null
): WatchHubWidget {

    companion object {
        const val TYPE_NAME = "MediaCarousel"
    }

    @Transient
    override val type: String = TYPE_NAME
}
