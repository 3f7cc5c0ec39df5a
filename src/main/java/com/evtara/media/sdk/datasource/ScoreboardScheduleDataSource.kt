package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.configuration.scoreboard.schedule.ScoreboardSchedule
import com.dralanor.trikot.datasources.DataSource

/**
 * Non-flow source caching ScoreboardSchedule as an ExpiringValue per request.
 */
interface ScoreboardScheduleDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<ScoreboardSchedule>, ExpiringValue<ScoreboardSchedule>>
