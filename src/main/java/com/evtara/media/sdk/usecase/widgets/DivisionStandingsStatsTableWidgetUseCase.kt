package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.datacrunch.response.DivisionStandingsResponse
import com.evtara.media.sdk.viewmodel.widgets.stats.StatsTableWidgetUseCase

/**
 * Fixes the generic table use case to the DivisionStandingsResponse type, adding no members.
 */
interface DivisionStandingsStatsTableWidgetUseCase: StatsTableWidgetUseCase<DivisionStandingsResponse>
