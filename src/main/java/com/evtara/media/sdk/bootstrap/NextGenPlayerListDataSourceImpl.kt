package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenPlayerListResponseDataSource
import com.evtara.media.sdk.model.datacrunch.stats.standings.PlayerListResponse

/**
 * Binds the expiring flow source to the player list response; adds no logic of its own.
 */
internal class NextGenPlayerListDataSourceImpl :
    ExpiringExecutableFlowDataSource<PlayerListResponse>(), NextGenPlayerListResponseDataSource
