package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.datacrunch.stats.standings.ParsedStatsWithMetadata
import com.evtara.media.sdk.viewmodel.widgets.stats.StatsTableWidgetUseCase

/**
 * Use case for a standings stats table widget.
 */
interface StandingsStatsTableWidgetUseCase : StatsTableWidgetUseCase<List<ParsedStatsWithMetadata>>
