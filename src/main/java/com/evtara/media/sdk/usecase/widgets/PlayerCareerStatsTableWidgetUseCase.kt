package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerCareerStatsBySeasonResponse
import com.evtara.media.sdk.viewmodel.widgets.stats.StatsTableWidgetUseCase

/**
 * Stats table use case bound to the career stats by season response.
 */
interface PlayerCareerStatsTableWidgetUseCase : StatsTableWidgetUseCase<NextGenPlayerCareerStatsBySeasonResponse>
