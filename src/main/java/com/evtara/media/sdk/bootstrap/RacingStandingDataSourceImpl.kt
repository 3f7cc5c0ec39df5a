package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.RacingStandingDataSource
import com.evtara.media.sdk.model.datacrunch.response.RacingStandingsResponse

/**
 * The class and interface names are singular, but the payload is RacingStandingsResponse.
 */
class RacingStandingDataSourceImpl : ExpiringExecutableHotDataSource<RacingStandingsResponse>(), RacingStandingDataSource
