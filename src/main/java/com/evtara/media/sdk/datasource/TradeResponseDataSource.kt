package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.NextGenTrade
import com.dralanor.trikot.datasources.DataSource

/**
 * Requests and cached values both carry an expiry, so trade lists are refreshed once the cached
 * value has expired.
 */
interface TradeResponseDataSource : DataSource<ExpiringExecutableDataSourceRequest<List<NextGenTrade>>, ExpiringValue<List<NextGenTrade>>>
