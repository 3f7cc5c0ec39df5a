package com.evtara.media.sdk.model.domain

import com.evtara.media.sdk.usecase.widgets.WinProbabilityGraphData
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOptions
import com.dralanor.trikot.streams.reactive.MutablePublisher

/**
 * Maps are keyed by widget id; a missing key means that widget keeps its default state.
 */
data class CollectedWidgetsState(
    val selectedTabs: Map<String, String>,
    val selectedPageIndex: Map<String, Int>,
    val collapsedPeriods: Map<String, Set<String>>,
    val selectedPickerItems: Map<String, Map<String, String>>,
    val selectedSortOptions: Map<String, StatsSortOptions>,
    val invalidWidgetIds: Set<String>,
    val winProbabilitySelectedPoints: Map<String, MutablePublisher<WinProbabilityGraphData.Point>>,
    val winProbabilityCursorPositions: Map<String, MutablePublisher<Float>>,
    val winProbabilityIsDraggingCursors: Map<String, MutablePublisher<Boolean>>,
    val shotsChartSelectedPlayIds: Map<String, MutablePublisher<Int?>>,
    val gameFlowChartSelectedPlayIds: Map<String, MutablePublisher<Int?>>
)
