package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * SerialName and type share TYPE_NAME, so they always match.
 */
@Serializable
@SerialName(AdvancedBettingWidget.TYPE_NAME)
data class AdvancedBettingWidget(
    val url: String
) : Widget() {
    companion object {
        const val TYPE_NAME = "AdvancedBetting"
    }

    @Transient
    override val type: String = TYPE_NAME

    /**
     * Always true; never read from the payload.
     */
    @Transient
    override val hasTabs: Boolean = true
}
