package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * TYPE_NAME is both the serial discriminator and type, which is never decoded.
 */
@Serializable
@SerialName(AtBatWidget.TYPE_NAME)
data class AtBatWidget(
    val url: String
): Widget() {
    companion object {
        const val TYPE_NAME = "AtBat"
    }

    @Transient
    override val type: String = TYPE_NAME
}
