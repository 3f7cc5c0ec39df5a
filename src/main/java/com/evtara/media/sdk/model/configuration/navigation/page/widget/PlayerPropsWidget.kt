package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Decoded when the type discriminator is PlayerProps; Transient members are never read from or
 * written to JSON.
 */
@Serializable
@SerialName(PlayerPropsWidget.TYPE_NAME)
data class PlayerPropsWidget (
    val url: String
) : Widget() {

    @Transient
    override val type = TYPE_NAME

    /**
     * Always true for this widget and never taken from the payload.
     */
    @Transient
    override val hasPages: Boolean = true

    companion object {
        const val TYPE_NAME = "PlayerProps"
    }
}
