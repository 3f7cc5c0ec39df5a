package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.datacrunch.response.EventLocationPlaysResponse
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

sealed interface ShotsData {
    val points: List<Point>

    /**
     * Only y is mutable, so it can be adjusted after the point is built while x stays fixed.
     */
    data class Point(
        override val x: Float,
        override var y: Float,
        val playId: Int,
        val isGoal: Boolean,
        val imageType: TrikotImageResource,
        val playType: EventLocationPlaysResponse.EventLocationPlays.PlaysByCategory.PeriodPlays.Play.PlayDataType
    ) : PointCoordinate()
}
