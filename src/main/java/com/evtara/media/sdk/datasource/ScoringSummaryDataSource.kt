package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.ScoringSummaryResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Non-flow source caching ScoringSummaryResponse as an ExpiringValue per request.
 */
interface ScoringSummaryDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<ScoringSummaryResponse>, ExpiringValue<ScoringSummaryResponse>>
