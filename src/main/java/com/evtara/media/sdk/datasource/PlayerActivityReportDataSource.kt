package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.PlayerActivityReportResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Non-flow data source whose cached PlayerActivityReportResponse is wrapped in ExpiringValue.
 */
interface PlayerActivityReportDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<PlayerActivityReportResponse>, ExpiringValue<PlayerActivityReportResponse>>
