package com.evtara.media.sdk.model.configuration.sports.widgets.comparative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Configuration of an unknown comparative type to display
 */
@SerialName(UnknownComparativeStatsTypeConfiguration.TYPE_NAME)
@Serializable
class UnknownComparativeStatsTypeConfiguration : ComparativeStatsTypeConfiguration(), java.io.Serializable {
    companion object {
        /**
         * type name of the object (in the json)
         */
        const val TYPE_NAME = "Unknown"
    }

    /**
     * Computed from TYPE_NAME with no backing field, so it is never written to or read from JSON.
     */
    override val type: String
        get() = TYPE_NAME
    /**
     * Excluded from serialization and fixed to empty, so no title is expected in the JSON for this
     * type.
     */
    @Transient
    override val title: String = ""
    @Transient
    override val numberFormat: NumberFormatConfiguration? = null
    @Transient
    override val unit: String? = null
}
