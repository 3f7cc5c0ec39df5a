package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.BettingInfoDataSource
import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.model.datacrunch.response.BettingInfoResponse

/**
 * Binds the BettingInfoResponse payload to the expiring hot base for BettingInfoDataSource.
 */
class BettingInfoDataSourceImpl: ExpiringExecutableHotDataSource<BettingInfoResponse>(), BettingInfoDataSource
