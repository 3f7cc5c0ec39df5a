package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Represents the Comparative Stats type of widget.
 */
@Serializable
@SerialName(ComparativeStatsWidget.TYPE_NAME)
data class ComparativeStatsWidget(
    val url: String,
    val statsType: String = "",
) : Widget()
{
    /**
     * Transient because the discriminator "ComparativeStats" comes from SerialName; a decoded
     * payload can never override this value.
     */
    @Transient
    override val type: String = TYPE_NAME

    /**
     * A const is required here, since annotation arguments such as SerialName accept only
     * compile-time constants.
     */
    internal companion object {
        /* type name for this widget item, also used as its serial name. */
        const val TYPE_NAME = "ComparativeStats"
    }
}
