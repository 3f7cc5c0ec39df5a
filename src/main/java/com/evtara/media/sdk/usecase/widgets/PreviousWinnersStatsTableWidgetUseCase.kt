package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.datacrunch.response.PreviousWinnersResponse
import com.evtara.media.sdk.viewmodel.widgets.stats.StatsTableWidgetUseCase

/**
 * Binds the generic stats table use case to a list of previous winners responses.
 */
interface PreviousWinnersStatsTableWidgetUseCase : StatsTableWidgetUseCase<List<PreviousWinnersResponse>>
