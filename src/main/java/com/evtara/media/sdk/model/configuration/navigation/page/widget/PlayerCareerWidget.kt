package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName(PlayerCareerWidget.TYPE_NAME)
data class PlayerCareerWidget(
    val url: String
) : StatsTableWidget() {
    /**
     * Transient keeps type out of the JSON; the SerialName discriminator already identifies this
     * widget, so it is set locally.
     */
    @Transient
    override val type: String = TYPE_NAME
    companion object {
        const val TYPE_NAME = "PlayerCareer"
    }
}
