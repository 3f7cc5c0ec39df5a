package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.viewmodel.injuries.InjuriesResponse
import com.evtara.media.um.http.ExecutableDataSourceRequest
import com.dralanor.trikot.datasources.DataSource

/**
 * Returns a plain list without expiry wrapping, so cached league injuries are not expired by this
 * type.
 */
interface LeagueInjuriesDataSource :
    DataSource<ExecutableDataSourceRequest<List<InjuriesResponse>>, List<InjuriesResponse>>
