package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenBettingTournamentOddsDataSource
import com.evtara.media.sdk.model.nextgensports.response.NextGenBettingTournamentOddsResponse

/**
 * Binds the expiring flow source to the tournament odds response; caching and refresh rules live
 * in the base class.
 */
internal class NextGenBettingTournamentOddsDataSourceImpl :
    ExpiringExecutableFlowDataSource<NextGenBettingTournamentOddsResponse>(),
    NextGenBettingTournamentOddsDataSource
