package com.evtara.media.sdk.viewmodel.widgets.scorebyperiod

import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModelListener

/**
 * Listener for the score-by-period table, with the statistics listener's callbacks only.
 */
interface ScoreByPeriodWidgetViewModelListener : StatisticsViewModelListener
