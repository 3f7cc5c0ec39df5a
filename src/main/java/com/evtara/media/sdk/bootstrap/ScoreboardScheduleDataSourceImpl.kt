package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.ScoreboardScheduleDataSource
import com.evtara.media.sdk.model.configuration.scoreboard.schedule.ScoreboardSchedule

/**
 * The payload is ScoreboardSchedule from the scoreboard schedule configuration model package.
 */
class ScoreboardScheduleDataSourceImpl : ExpiringExecutableHotDataSource<ScoreboardSchedule>(), ScoreboardScheduleDataSource
