package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The discriminator value must match TYPE_NAME exactly, or polymorphic Widget decoding fails for
 * this type.
 */
@Serializable
@SerialName(FieldPerformanceWidget.TYPE_NAME)
data class FieldPerformanceWidget(
    val url: String
) : Widget() {
    @Transient
    override val type = TYPE_NAME

    /**
     * Fixed to true and transient, so payloads cannot turn tabs off.
     */
    @Transient
    override val hasTabs = true

    companion object {
        const val TYPE_NAME = "FieldPerformance"
    }
}
