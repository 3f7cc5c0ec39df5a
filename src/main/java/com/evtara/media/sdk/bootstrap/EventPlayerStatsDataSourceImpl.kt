package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.EventPlayerStatsDataSource
import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.model.datacrunch.response.TeamLeadersResponse

/**
 * Implementation of EventPlayerStatsDataSource. Extends from base ExpiringExecutableHotDataSource.
 **/
internal class EventPlayerStatsDataSourceImpl :
    ExpiringExecutableHotDataSource<TeamLeadersResponse>(),
    EventPlayerStatsDataSource
