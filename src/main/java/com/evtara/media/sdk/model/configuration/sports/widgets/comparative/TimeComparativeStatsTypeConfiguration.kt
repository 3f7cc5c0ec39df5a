package com.evtara.media.sdk.model.configuration.sports.widgets.comparative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Configuration of a time comparative statistic to display.
 * @param title title of the statistic
 * @param secondKey network result key name containing the time in seconds
 * @param minuteKey network result key name containing the time in minutes
 * @param hourKey network result key name containing the time in hours
 * @param unit unit of the statistic.
 */
@SerialName(TimeComparativeStatsTypeConfiguration.TYPE_NAME)
@Serializable
data class TimeComparativeStatsTypeConfiguration(
    override val title: String,
    val secondKey: String,
    val minuteKey: String? = null,
    val hourKey: String? = null,
    override val unit: String? = null
) :
    ComparativeStatsTypeConfiguration(), java.io.Serializable {
    companion object {
        /**
         * type name of the object (in the json)
         */
        const val TYPE_NAME = "Time"
    }

    /**
     * Getter with no backing field, so type is not a serialized property and cannot clash with the
     * polymorphic discriminator.
     */
    override val type: String
        get() = TYPE_NAME
    /**
     * Time values carry no number format, so this is excluded from serialization and always null.
     */
    @Transient
    override val numberFormat: NumberFormatConfiguration? = null
}
