package com.evtara.media.sdk.viewmodel.widgets.racingstanding

import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModelListener

/**
 * Marker type for the racing standings widget; it adds nothing to the statistics listener.
 */
interface RacingStandingsWidgetViewModelListener : StatisticsViewModelListener
