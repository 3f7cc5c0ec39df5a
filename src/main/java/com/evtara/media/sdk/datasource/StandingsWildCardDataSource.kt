package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.stats.standings.StandingsWildCard
import com.evtara.media.um.http.ExecutableDataSourceRequest
import com.dralanor.trikot.datasources.DataSource

/**
 * Non-expiring request; returns a plain list of StandingsWildCard with no expiry wrapper.
 */
interface StandingsWildCardDataSource :
    DataSource<ExecutableDataSourceRequest<List<StandingsWildCard>>, List<StandingsWildCard>>
