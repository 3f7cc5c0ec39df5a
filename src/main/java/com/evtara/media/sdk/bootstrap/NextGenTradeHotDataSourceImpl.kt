package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.TradeResponseDataSource
import com.evtara.media.sdk.model.nextgensports.response.NextGenTrade

/**
 * Holds the trade list as a hot, expiring source; all behaviour comes from the base class.
 */
internal class NextGenTradeHotDataSourceImpl :
    ExpiringExecutableHotDataSource<List<NextGenTrade>>(), TradeResponseDataSource
