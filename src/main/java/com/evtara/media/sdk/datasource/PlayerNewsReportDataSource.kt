package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.PlayerNewsReportResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Non-flow source caching PlayerNewsReportResponse as an ExpiringValue per request.
 */
interface PlayerNewsReportDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<PlayerNewsReportResponse>, ExpiringValue<PlayerNewsReportResponse>>
