package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 *  Used as a placeholder for widgets that have not been implemented.
 */
@Serializable
@SerialName("Unknown")
class UnknownWidget : Widget() {
    /**
     * Skipped by serialization; type always equals TYPE_NAME, the same text as SerialName.
     */
    @Transient
    override val type = TYPE_NAME

    companion object {
        const val TYPE_NAME = "Unknown"
    }
}
