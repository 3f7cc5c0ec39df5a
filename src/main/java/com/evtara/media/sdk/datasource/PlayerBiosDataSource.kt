package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.LeaguePlayerBiosResponse
import com.evtara.media.um.http.ExecutableDataSourceRequest
import com.dralanor.trikot.datasources.DataSource

/**
 * Non-expiring request returning a plain list of LeaguePlayerBiosResponse with no expiry wrapper.
 */
interface PlayerBiosDataSource :
    DataSource<ExecutableDataSourceRequest<List<LeaguePlayerBiosResponse>>, List<LeaguePlayerBiosResponse>>
