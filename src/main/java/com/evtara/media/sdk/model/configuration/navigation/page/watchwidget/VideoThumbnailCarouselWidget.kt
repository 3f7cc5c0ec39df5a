package com.evtara.media.sdk.model.configuration.navigation.page.watchwidget

import com.evtara.media.sdk.model.configuration.ThemedImageUrl
import com.evtara.media.sdk.model.domain.ApiSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Unlisted JSON keys fall back to the defaults below; only url is required, so a payload without
 * it fails to decode.
 */
@Serializable
@SerialName(VideoThumbnailCarouselWidget.TYPE_NAME)
data class VideoThumbnailCarouselWidget(
    val url: String,
    val collectionId: String? = null,
    val size: Size = Size.REGULAR,
    val showRecommendations: Boolean = true,
    override val title: String? = null,
    override val imageUrl: ThemedImageUrl? = null,
    @SerialName("analyticsName")
    override val analyticsNameRaw: String? = null,
    val buttonText: String? = null,
    val backgroundImageUrl: String? = null,
    val backgroundColor: WatchHubWidget.Background? = null,
    val collectionsUrl: String? = null,
    val logoUrl: String? = null,
    val style: Style? = Style.REGULAR,
    val source: ApiSource = ApiSource.CAPI,
    val secondButtonDeepLink: String? = null,
) : WatchHubWidget {
    @Transient
    override val type: String = TYPE_NAME

    companion object {
        /**
         * Used both as the serial name and as type, so renaming it changes the expected
         * discriminator value.
         */
        const val TYPE_NAME: String = "VideoThumbnailCarousel"
    }

    /**
     * Decoding accepts only the listed serial names, such as "Event"; the Kotlin constant names
     * are not matched.
     */
    @Serializable
    public enum class Style {
        @SerialName("Event")
        EVENT,

        @SerialName("Regular")
        REGULAR,

        @SerialName("CollectionsPreview")
        COLLECTIONS_PREVIEW,

        @SerialName("MultiCollections")
        MULTI_COLLECTIONS
    }

    @Serializable
    enum class Size {
        @SerialName("Regular")
        REGULAR,

        @SerialName("Small")
        SMALL
    }
}
