package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.configuration.scoreboard.schedule.nextgen.NextGenScoreboardSchedule
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based counterpart for NextGenScoreboardSchedule; requests and emitted values both carry
 * expiry information.
 */
interface ScoreboardScheduleNextGenDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<NextGenScoreboardSchedule>,
    FlowDataSourceExpiringValue<NextGenScoreboardSchedule>>
