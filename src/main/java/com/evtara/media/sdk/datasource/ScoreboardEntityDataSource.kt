package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardEntity
import com.dralanor.trikot.datasources.DataSource

/**
 * Non-flow source caching ScoreboardEntity as an ExpiringValue per request.
 */
interface ScoreboardEntityDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<ScoreboardEntity>, ExpiringValue<ScoreboardEntity>>
