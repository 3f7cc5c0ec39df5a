package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.StandingsDataSource
import com.evtara.media.sdk.model.datacrunch.stats.standings.Standings
import com.evtara.media.um.http.ExecutableDataSource

/**
 * The plain base holds the full list of Standings as one item.
 */
internal class StandingsDataSourceImpl : ExecutableDataSource<List<Standings>>(),
    StandingsDataSource
