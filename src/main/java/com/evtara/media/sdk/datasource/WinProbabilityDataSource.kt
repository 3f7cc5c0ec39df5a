package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.WinProbabilityResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * The response type is non-null, so every resolved value carries a win probability response.
 */
internal interface WinProbabilityDataSource : DataSource<ExpiringExecutableDataSourceRequest<WinProbabilityResponse>, ExpiringValue<WinProbabilityResponse>>
