package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName(GameLogWidget.TYPE_NAME)
data class GameLogWidget(
        val url: String
) : Widget() {
    /**
     * Excluded from serialization; always equals the serial name, keeping the two in step.
     */
    @Transient
    override val type: String = TYPE_NAME

    companion object {
        const val TYPE_NAME = "GameLog"
    }
}
