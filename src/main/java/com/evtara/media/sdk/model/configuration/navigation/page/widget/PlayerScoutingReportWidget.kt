package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The SerialName value is the class discriminator that selects this subclass when decoding
 * polymorphic widget JSON.
 */
@Serializable
@SerialName(PlayerScoutingReportWidget.TYPE_NAME)
data class PlayerScoutingReportWidget(
    val url: String
): StatsTableWidget() {
    /**
     * Transient keeps type out of the serialized fields.
     */
    @Transient
    override val type = TYPE_NAME
    companion object {
        const val TYPE_NAME = "PlayerScoutingReport"
    }
}
