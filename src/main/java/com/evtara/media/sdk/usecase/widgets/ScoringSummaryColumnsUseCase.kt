package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.configuration.sports.widgets.PerPeriodWidgetConfiguration
import com.evtara.media.sdk.model.datacrunch.response.SealedScoringSummaryPlay

interface ScoringSummaryColumnsUseCase {

    /**
     * Builds the row texts for one play, given the league id, the caps flag for the title and the
     * sport's per-period configuration.
     */
    fun createColumnsData(
        leagueDatacrunchId: String,
        playData: SealedScoringSummaryPlay,
        titleInCaps: Boolean,
        widgetConfiguration: PerPeriodWidgetConfiguration.SportConfiguration,
    ): ScoringSummaryColumnsData

    /**
     * Depends only on the sport configuration, so the answer is the same for every play of that
     * sport.
     */
    fun shouldDisplayFirstColumn(
        widgetConfiguration: PerPeriodWidgetConfiguration.SportConfiguration,
    ): Boolean
}
