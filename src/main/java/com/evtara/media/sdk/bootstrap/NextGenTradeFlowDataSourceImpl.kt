package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenTradeResponseDataSource
import com.evtara.media.sdk.model.nextgensports.response.NextGenTrade

/**
 * Flow-based counterpart for trade lists; the base class supplies expiry and execution.
 */
internal class NextGenTradeFlowDataSourceImpl :
    ExpiringExecutableFlowDataSource<List<NextGenTrade>>(), NextGenTradeResponseDataSource
