package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The SerialName is the polymorphic type discriminator, so JSON with this type value decodes to
 * this class.
 */
@Serializable
@SerialName(PlayerNewsReportWidget.TYPE_NAME)
data class PlayerNewsReportWidget (
    val url: String
) : StatsTableWidget() {

    @Transient
    override val type = TYPE_NAME

    companion object {
        const val TYPE_NAME = "PlayerNewsReport"
    }
}
