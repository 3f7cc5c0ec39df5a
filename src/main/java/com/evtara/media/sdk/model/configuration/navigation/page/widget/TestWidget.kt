package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** Test widget with no properties of its own; only the base widget fields are serialized. */
@Serializable
@SerialName(TestWidget.TYPE_NAME)
class TestWidget : Widget() {
    /**
     * Transient keeps type out of the body; the serial name already carries the discriminator, so
     * encoding it twice would clash.
     */
    @Transient
    override val type = TYPE_NAME

    companion object {
        const val TYPE_NAME = "Test"
    }
}
