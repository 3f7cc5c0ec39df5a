package com.evtara.media.sdk.model.configuration.navigation.statistics

import kotlinx.serialization.Serializable

/**
 * JSON may omit totalsRowUrl, giving null; java.io.Serializable also allows Java serialization.
 */
@Serializable
data class AdvancedStatisticsTableConfiguration(
    val url: String,
    val tables: List<StatisticsTableConfiguration>,
    val totalsRowUrl: String? = null,
) : java.io.Serializable
