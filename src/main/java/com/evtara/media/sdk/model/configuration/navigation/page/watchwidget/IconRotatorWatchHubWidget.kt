package com.evtara.media.sdk.model.configuration.navigation.page.watchwidget

import com.evtara.media.sdk.model.configuration.ThemedImageUrl
import com.evtara.media.sdk.model.domain.ApiSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName(IconRotatorWatchHubWidget.TYPE_NAME)
class IconRotatorWatchHubWidget(
    val icons: List<IconRotatorItem> = emptyList(),
    val source: ApiSource = ApiSource.CAPI,
    val showRecommendations: Boolean = true,
    override val title: String? = null,
    override val imageUrl: ThemedImageUrl? = null,
    @SerialName("analyticsName")
    override val analyticsNameRaw: String? = null,
) : WatchHubWidget {
    @Transient
    override val type: String = TYPE_NAME

    @Serializable
    data class IconRotatorItem(
        val id: String,
        val type: IconType,
        val videoCollectionUrl: String = "",
        val videoCollectionId: String = "",
    )

    @Serializable
    enum class IconType {
        /**
         * Only "league" decodes; any other icon type fails decoding of the item.
         */
        @SerialName("league") LEAGUE
    }

    companion object {
        const val TYPE_NAME = "IconRotator"
    }
}
