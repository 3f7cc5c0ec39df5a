package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.ScoreByPeriodResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Non-flow source caching ScoreByPeriodResponse as an ExpiringValue per request.
 */
interface ScoreByPeriodDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<ScoreByPeriodResponse>, ExpiringValue<ScoreByPeriodResponse>>
