package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.BettingPlayerFutureDataSource
import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.model.nextgensports.response.BettingPlayerFuturesResponse

/**
 * Binds the expiring flow source to the player futures response; adds no logic of its own.
 */
internal class BettingPlayerFutureDataSourceImpl :
    ExpiringExecutableFlowDataSource<BettingPlayerFuturesResponse>(), BettingPlayerFutureDataSource
