package com.evtara.media.sdk.model.configuration.navigation.page.watchwidget

import com.evtara.media.sdk.model.configuration.ThemedImageUrl
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Widget showing video recommendations.
 */
@Serializable
@SerialName(VideoRecommendationsWidget.TYPE_NAME)
public data class VideoRecommendationsWidget(
    override val title: String? = null,
    override val imageUrl: ThemedImageUrl? = null,
    @SerialName("analyticsName")
    override val analyticsNameRaw: String? = null,
    val limit: Int = 6,
    val url: String? = null
) : WatchHubWidget {

    /**
     * The type name for this widget.
     * Using [Transient] to exclude from serialization since the SerialName
     * annotation already handles serialization.
     */
    @Transient
    private val typeName: String = TYPE_NAME

    /**
     * Reads the transient field, which is not part of the data class constructor, so equals,
     * hashCode and copy ignore it.
     */
    override val type: String
        get() = typeName

    public companion object {
        public const val TYPE_NAME: String = "VideoRecommendations"
    }
}
