package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.PreviousWinnersResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Previous winners come as a list, wrapped once in ExpiringValue per request.
 */
interface PreviousWinnersDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<List<PreviousWinnersResponse>>, ExpiringValue<List<PreviousWinnersResponse>>>
