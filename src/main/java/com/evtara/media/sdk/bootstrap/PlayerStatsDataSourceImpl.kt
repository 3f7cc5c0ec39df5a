package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.PlayerStatsDataSource
import com.evtara.media.sdk.model.datacrunch.response.PlayerStatsResponse

/**
 * Binds the PlayerStatsResponse payload to the expiring hot base for PlayerStatsDataSource.
 */
class PlayerStatsDataSourceImpl: ExpiringExecutableHotDataSource<PlayerStatsResponse>(), PlayerStatsDataSource
