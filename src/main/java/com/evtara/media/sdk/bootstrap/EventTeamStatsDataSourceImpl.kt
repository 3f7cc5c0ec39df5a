package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.EventTeamStatsDataSource
import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.model.datacrunch.response.CompetitorStatsResponse

/**
 * Implementation of EventTeamStatsDataSource. Extends from base ExpiringExecutableHotDataSource.
 **/
internal class EventTeamStatsDataSourceImpl :
    ExpiringExecutableHotDataSource<CompetitorStatsResponse>(),
    EventTeamStatsDataSource
