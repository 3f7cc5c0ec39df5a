package com.evtara.media.sdk.model.configuration.sports.widgets.comparative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A row showing the same configured text for both teams.
 */
@Serializable
@SerialName(TextComparativeStatsTypeConfiguration.TYPE_NAME)
data class TextComparativeStatsTypeConfiguration(
    override val title: String,
    val text: String,
    override val numberFormat: NumberFormatConfiguration? = null,
    override val unit: String? = null
) : ComparativeStatsTypeConfiguration(), java.io.Serializable {

    /**
     * Transient: never taken from the payload, which selects this class by "Text".
     */
    @Transient
    override val type: String = TYPE_NAME

    companion object {
        const val TYPE_NAME: String = "Text"
    }
}
