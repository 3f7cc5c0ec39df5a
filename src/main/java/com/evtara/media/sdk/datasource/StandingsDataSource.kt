package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.stats.standings.Standings
import com.evtara.media.um.http.ExecutableDataSourceRequest
import com.dralanor.trikot.datasources.DataSource

/**
 * Non-expiring request returning a plain list of Standings.
 */
interface StandingsDataSource:
    DataSource<ExecutableDataSourceRequest<List<Standings>>, List<Standings>>
