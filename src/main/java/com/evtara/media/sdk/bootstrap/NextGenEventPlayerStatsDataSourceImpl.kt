package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenEventPlayerStatsDataSource
import com.evtara.media.sdk.model.nextgensports.NextGenEventPlayerStats

/**
 * Implementation of NextGenEventPlayerStatsDataSource. Extends from base
 * ExpiringExecutableFlowDataSource for NextGenEventPlayerStats.
 */
internal class NextGenEventPlayerStatsDataSourceImpl :
    ExpiringExecutableFlowDataSource<NextGenEventPlayerStats>(),
    NextGenEventPlayerStatsDataSource
