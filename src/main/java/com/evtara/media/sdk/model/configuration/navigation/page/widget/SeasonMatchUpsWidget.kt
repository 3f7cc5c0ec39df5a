package com.evtara.media.sdk.model.configuration.navigation.page.widget

import com.evtara.media.sdk.serialization.EnumWithCustomKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The serial name must stay equal to TYPE_NAME.
 */
@Serializable
@SerialName("SeasonMatchUps")
data class SeasonMatchUpsWidget(
    val url: String,
    @SerialName("responseType")
    private val rawResponseType: String = WidgetResponseDataType.UNKNOWN.customKey
) : Widget() {

    @Transient
    override val type = TYPE_NAME

    /**
     * Derived once at construction and not serialized; a missing or unrecognised responseType
     * falls back to UNKNOWN instead of failing decoding.
     */
    @Suppress("unused")
    @Transient
    val responseType: WidgetResponseDataType =
        WidgetResponseDataType.entries.firstOrNull {
            // Case-insensitive, so "event" and "EVENT" both map to EVENT.
            rawResponseType.equals(it.customKey, ignoreCase = true)
        } ?: WidgetResponseDataType.UNKNOWN

    enum class WidgetResponseDataType(override val customKey: String) : EnumWithCustomKey<String> {
        EVENT("Event"),
        COMPETITOR("Competitor"),
        UNKNOWN("Unknown")
    }

    companion object {
        const val TYPE_NAME = "SeasonMatchUps"
    }
}
