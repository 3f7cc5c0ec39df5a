package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerGameLogResponse
import com.evtara.media.sdk.viewmodel.widgets.stats.StatsTableWidgetUseCase

/**
 * Stats table use case bound to the player game log response.
 */
interface PlayerGameLogStatsTableWidgetUseCase : StatsTableWidgetUseCase<NextGenPlayerGameLogResponse>
