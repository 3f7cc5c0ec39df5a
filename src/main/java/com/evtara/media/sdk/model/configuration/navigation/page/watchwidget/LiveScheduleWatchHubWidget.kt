package com.evtara.media.sdk.model.configuration.navigation.page.watchwidget

import com.evtara.media.sdk.model.configuration.ThemedImageUrl
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Watch hub widget that links to the live schedule.
 */
@SerialName(LiveScheduleWatchHubWidget.TYPE_NAME)
@Serializable
data class LiveScheduleWatchHubWidget(
    val subtitle: String,
    val deepLink: String,
    override val title: String? = null,
    override val imageUrl: ThemedImageUrl? = null,
    @SerialName("analyticsName")
    override val analyticsNameRaw: String? = null
) : WatchHubWidget {

    @Transient
    override val type: String = TYPE_NAME

    companion object {
        /**
         * Must match the serialized type discriminator for polymorphic decoding.
         */
        const val TYPE_NAME = "LiveSchedule"
    }
}
