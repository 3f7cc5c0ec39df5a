package com.evtara.media.sdk.viewmodel.statistics.standings

import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModelController

/**
 * Standings-specific base type, so callers can depend on standings controllers apart from other
 * statistics controllers.
 */
abstract class StandingsViewModelController : StatisticsViewModelController()
