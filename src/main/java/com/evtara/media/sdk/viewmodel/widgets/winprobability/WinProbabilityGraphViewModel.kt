package com.evtara.media.sdk.viewmodel.widgets.winprobability

import com.evtara.media.sdk.usecase.widgets.WinProbabilityGraphData
import com.evtara.media.sdk.usecase.widgets.WinProbabilityGraphData.Point
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * Cursor and selected play are published as streams so views redraw on change; x is in the same
 * horizontal units as the graph points.
 */
interface WinProbabilityGraphViewModel : ViewModel {
    fun setCursorPosition(x: Float)
    /**
     * Returns the y value on the graph at horizontal position x.
     */
    fun calculateProjection(x: Float): Float
    fun setIsDraggingCursor(isDraggingCursor: Boolean)
    val graphData: WinProbabilityGraphData
    val cursorPosition: Publisher<Float?>
    val selectedPlay: Publisher<Point?>
    val firstTeamName: LabelViewModel
    val secondTeamName: LabelViewModel
    val firstTeamLogo: ImageViewModel
    val secondTeamLogo: ImageViewModel
    val winProbabilityTeamDetails: WinProbabilityTeamDetailsViewModel
}
