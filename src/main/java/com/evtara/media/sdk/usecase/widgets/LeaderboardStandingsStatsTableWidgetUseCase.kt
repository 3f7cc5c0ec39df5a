package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.nextgensports.response.LeaderboardStandingsResponse
import com.evtara.media.sdk.viewmodel.widgets.stats.StatsTableWidgetUseCase

/**
 * Stats table use case bound to the leaderboard standings response.
 */
interface LeaderboardStandingsStatsTableWidgetUseCase :
    StatsTableWidgetUseCase<LeaderboardStandingsResponse>
