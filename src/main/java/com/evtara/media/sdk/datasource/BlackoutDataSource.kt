package com.evtara.media.sdk.datasource

import com.evtara.media.um.http.ExecutableDataSourceRequest
import com.dralanor.trikot.datasources.DataSource

/**
 * Plain Boolean result, not expiring, so a cached blackout flag stays until it is refreshed.
 */
interface BlackoutDataSource : DataSource<ExecutableDataSourceRequest<Boolean>, Boolean>
