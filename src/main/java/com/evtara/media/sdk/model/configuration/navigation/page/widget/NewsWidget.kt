package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Decoded when the discriminator is "News"; only url is carried in the payload.
 */
@Serializable
@SerialName(NewsWidget.TYPE_NAME)
data class NewsWidget(
        val url: String
) : StatsTableWidget() {

    /**
     * Transient, so type is fixed to TYPE_NAME.
     */
    @Transient
    override val type = TYPE_NAME

    companion object {
        const val TYPE_NAME = "News"
    }
}
