package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName(PlayerGameLogWidget.TYPE_NAME)
data class PlayerGameLogWidget(
    val url: String
) : StatsTableWidget() {
    /**
     * Transient keeps type out of the JSON; the SerialName discriminator already identifies this
     * widget when decoding.
     */
    @Transient
    override val type: String = TYPE_NAME
    companion object {
        const val TYPE_NAME = "PlayerGameLog"
    }
}
