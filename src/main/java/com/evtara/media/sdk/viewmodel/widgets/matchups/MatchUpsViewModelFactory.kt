package com.evtara.media.sdk.viewmodel.widgets.matchups

import com.evtara.media.sdk.usecase.widgets.MatchUpsData

interface MatchUpsViewModelFactory {
    /**
     * The header can be built without data, for example while hidden.
     */
    fun createMatchUpsStatsHeader(
        matchUpsData: MatchUpsData? = null,
        hidden: Boolean
    ): MatchUpsHeaderStatsViewModel

    fun createMatchUpsStats(matchUpsItemData: MatchUpsData.MatchUpsItemData): MatchUpsStatsViewModel
}
