package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.BettingTeamsFuturesDataSource
import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.model.nextgensports.response.BettingTeamsFuturesResponse

/**
 * Binds the expiring flow source to a list of team futures responses; adds no logic of its own.
 */
internal class BettingTeamsFuturesDataSourceImpl :
    ExpiringExecutableFlowDataSource<List<BettingTeamsFuturesResponse>>(),
    BettingTeamsFuturesDataSource
