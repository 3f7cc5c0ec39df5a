package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Betting record widget.
 */
@Serializable
@SerialName(BettingRecordWidget.TYPE_NAME)
data class BettingRecordWidget(
    val url: String,
) : Widget() {
    /**
     * Transient keeps this out of the JSON; the polymorphic discriminator already carries the type
     * via SerialName.
     */
    @Transient
    override val type: String = TYPE_NAME

    @Transient
    override val hasTabs: Boolean = true

    /**
     * SerialName needs a compile-time constant, so TYPE_NAME is const.
     */
    companion object {
        const val TYPE_NAME = "BettingRecord"
    }
}
