package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName(StartingLineupWidget.TYPE_NAME)
data class StartingLineupWidget(
        val url: String
) : Widget() {

    /**
     * Never read from or written to JSON; the initializer keeps it equal to TYPE_NAME.
     */
    @Transient
    override val type: String = TYPE_NAME

    companion object {
        const val TYPE_NAME = "StartingLineup"
    }
}
