package com.evtara.media.sdk.model.configuration.sports

import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration

import kotlinx.serialization.Serializable

/**
 * Column type must also be java.io.Serializable, or Java serialization of this template fails at
 * runtime.
 */
@Serializable
data class StatisticsTableColumnsTemplate(
    val id: String,
    val columns: List<StatisticsTableConfiguration.Column>
) : java.io.Serializable
