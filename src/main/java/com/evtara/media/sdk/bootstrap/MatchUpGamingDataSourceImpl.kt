package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.MatchUpGamingDataSource
import com.evtara.media.sdk.model.datacrunch.response.MatchUpGamingResponse

/**
 * Binds the MatchUpGamingResponse payload to the expiring hot base for MatchUpGamingDataSource.
 */
class MatchUpGamingDataSourceImpl: ExpiringExecutableHotDataSource<MatchUpGamingResponse>(), MatchUpGamingDataSource
