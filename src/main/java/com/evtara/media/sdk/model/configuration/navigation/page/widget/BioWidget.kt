package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Represents the bio type of widget.
 *
 * @property url Api url from which to get the widget's data.
 */
@Serializable
@SerialName(BioWidget.TYPE_NAME)
data class BioWidget(val url: String) : StatsTableWidget() {
    /**
     * Transient keeps this from being written as its own field; the serial name already carries
     * "Bio" as the polymorphic class discriminator, so the value is fixed in code.
     */
    @Transient
    override val type: String = TYPE_NAME

    /**
     * Internal so TYPE_NAME stays in the module while serving both the SerialName annotation and
     * type.
     */
    internal companion object {
        /* type name for this widget item, also used as its serial name. */
        const val TYPE_NAME = "Bio"
    }
}
