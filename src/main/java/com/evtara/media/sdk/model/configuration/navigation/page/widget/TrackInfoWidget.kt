package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The class represents the specific widget retrieved from the configuration call.
 */
@Serializable
@SerialName("TrackInfo")
data class TrackInfoWidget(
    val url: String
) : Widget() {
    /**
     * Not encoded or decoded, so type always stays TYPE_NAME, matching the SerialName above.
     */
    @Transient
    override val type = TYPE_NAME

    companion object {
        const val TYPE_NAME = "TrackInfo"
    }
}
