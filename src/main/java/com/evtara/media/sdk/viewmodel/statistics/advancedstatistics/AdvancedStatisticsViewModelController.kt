package com.evtara.media.sdk.viewmodel.statistics.advancedstatistics

import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModelController

/**
 * Adds no members of its own to StatisticsViewModelController.
 */
abstract class AdvancedStatisticsViewModelController : StatisticsViewModelController()
