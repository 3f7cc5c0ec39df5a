package com.evtara.media.sdk.viewmodel.widgets.raceleaders

import com.evtara.media.sdk.viewmodel.components.DonutSlice

/**
 * A null laps leaves the laps label without text.
 */
data class RaceLeaderChartData(val leaderSlices: List<DonutSlice>, val laps: String?)
