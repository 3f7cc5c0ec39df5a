package com.evtara.media.sdk.model.configuration.sports.widgets

import com.evtara.media.sdk.viewmodel.statistics.StatsSortOrder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName(PlayerActivityReportWidgetConfiguration.TYPE_NAME)
data class PlayerActivityReportWidgetConfiguration(
    override val sports: Map<String, SportConfiguration>,
    override val nextGenSports: Map<String, SportConfiguration> = emptyMap()
) : WidgetsConfiguration<PlayerActivityReportWidgetConfiguration.SportConfiguration>(), java.io.Serializable {

    /**
     * TYPE_NAME doubles as the polymorphic serial name.
     */
    companion object {
        const val TYPE_NAME = "PlayerActivityReport"
    }

    /**
     * Transient, so the value is fixed to TYPE_NAME rather than read from or written to JSON; the
     * SerialName on the class carries the type.
     */
    @Serializable
    @Transient
    override val type = TYPE_NAME

    @Serializable
    data class SportConfiguration(
        @SerialName(value = "order") private val orderRaw: String = "",
        val numberOfItems: Int = 0
    ): WidgetsSportConfiguration, java.io.Serializable {
        /**
         * Derived once from the raw "order" string by case-insensitive match on each entry's
         * customKey; an empty, missing or unrecognised value falls back to DESCENDING instead of
         * failing deserialization.
         */
        @Transient
        val order: StatsSortOrder =
            StatsSortOrder.entries.find { orderRaw.equals(it.customKey, ignoreCase = true) }
                ?: StatsSortOrder.DESCENDING
    }
}
