package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.DivisionStandingsResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Expiring source holding division standings.
 */
interface DivisionStandingsDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<DivisionStandingsResponse>, ExpiringValue<DivisionStandingsResponse>>
