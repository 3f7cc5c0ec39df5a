package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.PlayerNewsReportDataSource
import com.evtara.media.sdk.model.datacrunch.response.PlayerNewsReportResponse

/**
 * Binds the PlayerNewsReportResponse payload to the expiring hot base for
 * PlayerNewsReportDataSource.
 */
class PlayerNewsReportDataSourceImpl: ExpiringExecutableHotDataSource<PlayerNewsReportResponse>(), PlayerNewsReportDataSource
