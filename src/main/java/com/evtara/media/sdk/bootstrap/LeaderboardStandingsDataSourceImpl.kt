package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.LeaderboardStandingsDataSource
import com.evtara.media.sdk.model.nextgensports.response.LeaderboardStandingsResponse

/**
 * Implementation of LeaderboardStandingsDataSource. Extends from base ExpiringExecutableFlowDataSource.
 **/
internal class LeaderboardStandingsDataSourceImpl :
    ExpiringExecutableFlowDataSource<LeaderboardStandingsResponse>(),
    LeaderboardStandingsDataSource
