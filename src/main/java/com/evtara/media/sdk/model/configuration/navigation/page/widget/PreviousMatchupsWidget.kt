package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName(PreviousMatchupsWidget.TYPE_NAME)
data class PreviousMatchupsWidget(
    val url: String
) : Widget() {

    /**
     * These flags are fixed constants, not read from configuration, so Transient keeps them out of
     * serialization.
     */
    @Transient
    override val hasPages: Boolean = true
    @Transient
    override val hasTabs: Boolean = true
    @Transient
    override val type: String = TYPE_NAME

    companion object {
        /**
         * Must match the SerialName discriminator used for polymorphic decoding.
         */
        internal const val TYPE_NAME = "PreviousMatchups"
    }
}
