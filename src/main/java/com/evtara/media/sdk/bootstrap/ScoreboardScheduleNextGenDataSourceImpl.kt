package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.ScoreboardScheduleNextGenDataSource
import com.evtara.media.sdk.model.configuration.scoreboard.schedule.nextgen.NextGenScoreboardSchedule

/**
 * Implementation of ScoreboardScheduleNextGenDataSource. Extends from base ExpiringExecutableFlowDataSource.
 **/
internal class ScoreboardScheduleNextGenDataSourceImpl :
    ExpiringExecutableFlowDataSource<NextGenScoreboardSchedule>(),
    ScoreboardScheduleNextGenDataSource
