package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.BetSlipDataSource
import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.model.datacrunch.response.BetSlipInfoResponse

/**
 * Implementation of BetSlipDataSource. Extends from base ExpiringExecutableFlowDataSource.
 **/
internal class BetSlipDataSourceImpl :
    ExpiringExecutableFlowDataSource<List<BetSlipInfoResponse>>(),
    BetSlipDataSource
