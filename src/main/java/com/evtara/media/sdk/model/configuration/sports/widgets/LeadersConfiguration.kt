package com.evtara.media.sdk.model.configuration.sports.widgets

import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializable
import kotlinx.serialization.Transient

/**
 * Serial name must equal TYPE_NAME for polymorphic decoding to resolve this class.
 */
@SerialName("Leaders")
@KSerializable
data class LeadersConfiguration(
        override val sports: Map<String, SportConfiguration> = emptyMap(),
        override val nextGenSports: Map<String, SportConfiguration> = emptyMap()
) : WidgetsConfiguration<LeadersConfiguration.SportConfiguration>(), Serializable {

    companion object {
        const val TYPE_NAME = "Leaders"
    }

    /**
     * Excluded from serialization; always set to TYPE_NAME so the value matches the "Leaders"
     * serial name used to pick this subclass.
     */
    @Transient
    override val type = TYPE_NAME

    @KSerializable
    data class SportConfiguration(
                val statistics: List<Statistic> = emptyList()
    ) : WidgetsSportConfiguration, Serializable

    /**
     * Statistic is java.io.Serializable, so a SportConfiguration holding statistics can be
     * Java-serialized.
     */
    @KSerializable
    data class Statistic(
            val name: String,
            val shortName: String
    ) : Serializable
}
