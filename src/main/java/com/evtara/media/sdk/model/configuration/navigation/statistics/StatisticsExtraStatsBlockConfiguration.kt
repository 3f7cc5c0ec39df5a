package com.evtara.media.sdk.model.configuration.navigation.statistics

import kotlinx.serialization.Serializable

@Serializable
data class StatisticsExtraStatsBlockConfiguration(
    val id: String,
    val title: String,
    val stats: List<RowConfiguration>,
) : java.io.Serializable {
    /**
     * Must stay java.io.Serializable, or Java-serializing the enclosing block throws
     * NotSerializableException.
     */
    @Serializable
    data class RowConfiguration(
        val id: String,
        val title: String,
    ) : java.io.Serializable
}
