package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Decoded when the discriminator equals "SoccerCards"; only url is read from the payload.
 */
@Serializable
@SerialName(SoccerCardsWidget.TYPE_NAME)
data class SoccerCardsWidget(
    val url: String,
): StatsTableWidget() {
    /**
     * Transient so type is fixed by code, never read from input.
     */
    @Transient
    override val type = TYPE_NAME

    companion object {
        const val TYPE_NAME = "SoccerCards"
    }
}
