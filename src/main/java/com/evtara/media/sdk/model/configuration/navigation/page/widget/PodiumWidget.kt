package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName(PodiumWidget.TYPE_NAME)
data class PodiumWidget(
    val url: String
) : StatsTableWidget() {

    /**
     * Transient keeps type out of the serialized fields; the SerialName discriminator already
     * identifies this widget.
     */
    @Transient
    override val type: String = TYPE_NAME

    companion object {
        internal const val TYPE_NAME = "Podium"
    }
}
