package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.DivisionStandingsDataSource
import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.model.datacrunch.response.DivisionStandingsResponse

/**
 * Binds the DivisionStandingsResponse payload to the expiring hot base for
 * DivisionStandingsDataSource.
 */
class DivisionStandingsDataSourceImpl: ExpiringExecutableHotDataSource<DivisionStandingsResponse>(), DivisionStandingsDataSource
