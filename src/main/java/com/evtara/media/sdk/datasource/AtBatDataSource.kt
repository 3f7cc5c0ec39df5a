package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.AtBatResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Values are wrapped in ExpiringValue so that callers can tell when a cached result is stale.
 */
interface AtBatDataSource : DataSource<ExpiringExecutableDataSourceRequest<AtBatResponse>, ExpiringValue<AtBatResponse>>
