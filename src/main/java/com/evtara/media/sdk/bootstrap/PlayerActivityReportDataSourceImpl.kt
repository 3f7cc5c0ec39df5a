package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.PlayerActivityReportDataSource
import com.evtara.media.sdk.model.datacrunch.response.PlayerActivityReportResponse

/**
 * Binds the PlayerActivityReportResponse payload to the expiring hot base for
 * PlayerActivityReportDataSource.
 */
class PlayerActivityReportDataSourceImpl: ExpiringExecutableHotDataSource<PlayerActivityReportResponse>(), PlayerActivityReportDataSource
