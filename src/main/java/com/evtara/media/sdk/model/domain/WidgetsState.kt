package com.evtara.media.sdk.model.domain

import com.evtara.media.sdk.usecase.widgets.WinProbabilityGraphData
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOptions
import com.dralanor.trikot.streams.reactive.MutablePublisher
import org.reactivestreams.Publisher

/**
 * Per-widget UI state, each map keyed by a string id with one publisher per entry. Read-only
 * publishers hold selections; mutable ones let chart interactions push points, cursor positions
 * and drag flags. A null play id means no play is selected.
 */
data class WidgetsState(
    val selectedTabs: Map<String, Publisher<String>>,
    val selectedPageIndex: Map<String, Publisher<Int>>,
    val collapsedPeriods: Map<String, Publisher<Set<String>>>,
    val selectedPickerItems: Map<String, Publisher<Map<String, String>>>,
    val selectedSortOptions: Map<String, Publisher<StatsSortOptions>>,
    val invalidWidgetIds: MutablePublisher<Set<String>>,
    val winProbabilitySelectedPoints: Map<String, MutablePublisher<WinProbabilityGraphData.Point>>,
    val winProbabilityCursorPositions: Map<String, MutablePublisher<Float>>,
    val winProbabilityIsDraggingCursors: Map<String, MutablePublisher<Boolean>>,
    val shotsChartSelectedPlayIds: Map<String, MutablePublisher<Int?>>,
    val gameFlowChartSelectedPlayIds: Map<String, MutablePublisher<Int?>>
)
