package com.evtara.media.sdk.usecase.widgets

data class TeamsWinProbabilityData(
    val winProbabilitiesData: List<PointWinProbabilityData> = emptyList(),
    val clockData: List<PointClockData> = emptyList()
) {

    data class PointWinProbabilityData(
        override val x: Float = 0F,
        override var y: Float = 0F,
        val competitorId: Int? = null
    ) : PointCoordinate() {

        val winProbability: Float
            get() = y
    }

    data class PointClockData(
        override val x: Float = 0F,
        override var y: Float = 0F,
        val period: Int = 0
    ) : PointCoordinate() {

        val gameElapsedSeconds: Float
            get() = y
    }

    /**
     * True when either series is empty, since a chart needs both probability and clock points.
     */
    fun isEmpty() = winProbabilitiesData.isEmpty() || clockData.isEmpty()
}
