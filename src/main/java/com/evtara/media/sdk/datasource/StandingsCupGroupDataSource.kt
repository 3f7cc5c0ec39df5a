package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.stats.standings.StandingsCupGroup
import com.evtara.media.um.http.ExecutableDataSourceRequest
import com.dralanor.trikot.datasources.DataSource

/**
 * Non-expiring request; returns a plain list of StandingsCupGroup with no expiry wrapper.
 */
interface StandingsCupGroupDataSource :
    DataSource<ExecutableDataSourceRequest<List<StandingsCupGroup>>, List<StandingsCupGroup>>
