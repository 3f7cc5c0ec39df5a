package com.evtara.media.sdk.model.configuration.sports.widgets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName(SeasonStatsPerPeriodConfiguration.TYPE_NAME)
data class SeasonStatsPerPeriodConfiguration(
    override val sports: Map<String, SportConfiguration>,
    override val nextGenSports: Map<String, SportConfiguration> = emptyMap(),
) : WidgetsConfiguration<SeasonStatsPerPeriodConfiguration.SportConfiguration>(), java.io.Serializable {

    @Transient
    override val type: String = TYPE_NAME

    @Serializable
    data class SportConfiguration(
        val periods: List<Period>,
        val stats: List<Stat>,
    ) : WidgetsSportConfiguration, java.io.Serializable {
        @Serializable
        data class Period(
            val title: String,
            val value: String,
            val default: Boolean? = null
        ) : java.io.Serializable

        @Serializable
        data class Stat(
            val title: String,
            val value: String,
        ) : java.io.Serializable
    }

    companion object {
        const val TYPE_NAME = "SeasonStatsPerPeriod"
    }
}
