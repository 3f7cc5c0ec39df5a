package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.datacrunch.response.RacingTournamentResponse
import com.evtara.media.sdk.viewmodel.widgets.stats.StatsTableWidgetUseCase

/**
 * Binds the generic stats table use case to one racing tournament response.
 */
interface RacingResultsStatsTableWidgetUseCase : StatsTableWidgetUseCase<RacingTournamentResponse>
