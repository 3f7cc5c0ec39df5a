package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.StandingsWildCardDataSource
import com.evtara.media.sdk.model.datacrunch.stats.standings.StandingsWildCard
import com.evtara.media.um.http.ExecutableDataSource

/**
 * Wild-card standings have their own model and binding, apart from regular standings.
 */
internal class StandingsWildCardDataSourceImpl : ExecutableDataSource<List<StandingsWildCard>>(),
    StandingsWildCardDataSource
