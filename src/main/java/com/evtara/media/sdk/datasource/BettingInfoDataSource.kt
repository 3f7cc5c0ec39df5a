package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.BettingInfoResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Internal, so only this module can implement or use it.
 */
internal interface BettingInfoDataSource : DataSource<ExpiringExecutableDataSourceRequest<BettingInfoResponse>, ExpiringValue<BettingInfoResponse>>
