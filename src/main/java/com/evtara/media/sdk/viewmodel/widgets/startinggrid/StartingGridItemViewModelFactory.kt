package com.evtara.media.sdk.viewmodel.widgets.startinggrid

import com.dralanor.trikot.viewmodels.properties.Color

interface StartingGridItemViewModelFactory {
    /**
     * Raw values for one grid entry; null number, position, best time or team URL are passed
     * through as-is.
     */
    data class StartingGridItemViewModelData(
        val headshotUrl: String,
        val teamUrl: String?,
        val name: String,
        val teamColor: Color,
        val number: String?,
        val startPosition: String?,
        val bestTime: String?,
        val playerId: Int
    )

    fun createStartingGridItemGroupViewModel(groupIndex: Int, data: List<StartingGridItemViewModelData>): StartingGridListItemGroupViewModel
}
