package com.evtara.media.sdk.datasource

import com.evtara.media.um.http.ExecutableDataSourceRequest
import com.dralanor.trikot.datasources.DataSource

/**
 * Non-expiring roster: rows are untyped string maps and the list has no expiry.
 */
interface RosterDataSource :
    DataSource<ExecutableDataSourceRequest<List<Map<String, String>>>, List<Map<String, String>>>
