package com.evtara.media.sdk.viewmodel.statistics.filter

import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsFilterConfiguration

/**
 * Pairs a key and a value with the configuration item they came from.
 */
data class TypedFilterOption(val key: String, val value: String, val item: StatisticsFilterConfiguration.FilterItem)
