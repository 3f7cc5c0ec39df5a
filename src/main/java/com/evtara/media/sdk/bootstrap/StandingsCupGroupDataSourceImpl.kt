package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.StandingsCupGroupDataSource
import com.evtara.media.sdk.model.datacrunch.stats.standings.StandingsCupGroup
import com.evtara.media.um.http.ExecutableDataSource

/**
 * Cup-group standings have their own model and binding, apart from regular standings.
 */
internal class StandingsCupGroupDataSourceImpl : ExecutableDataSource<List<StandingsCupGroup>>(),
    StandingsCupGroupDataSource
