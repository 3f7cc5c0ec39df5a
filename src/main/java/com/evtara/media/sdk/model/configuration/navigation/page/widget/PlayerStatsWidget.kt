package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Decoded polymorphically by the "PlayerStats" discriminator; url is a required field.
 */
@Serializable
@SerialName(PlayerStatsWidget.TYPE_NAME)
data class PlayerStatsWidget(
    val url: String
): StatsTableWidget() {
    /**
     * Not serialized; always equals TYPE_NAME.
     */
    @Transient
    override val type: String = TYPE_NAME
    companion object {
        const val TYPE_NAME = "PlayerStats"
    }
}
