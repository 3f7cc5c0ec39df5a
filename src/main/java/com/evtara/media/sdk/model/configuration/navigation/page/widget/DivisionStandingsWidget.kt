package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * SerialName ties the polymorphic discriminator to TYPE_NAME, so changing it breaks decoding.
 */
@Serializable
@SerialName(DivisionStandingsWidget.TYPE_NAME)
data class DivisionStandingsWidget(
    val url: String
) : StatsTableWidget() {
    /**
     * Transient keeps type out of the JSON; the class discriminator from SerialName already
     * identifies this widget.
     */
    @Transient
    override val type = TYPE_NAME

    companion object {
        const val TYPE_NAME = "DivisionStandings"
    }
}
