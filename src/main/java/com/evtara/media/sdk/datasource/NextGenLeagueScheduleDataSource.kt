package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Schedule is a map from string keys to lists of game statuses, delivered as expiring flow values
 * for refresh.
 */
interface NextGenLeagueScheduleDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<Map<String, List<SealedGameEventStatus.NextGenGameStatus>>>, FlowDataSourceExpiringValue<Map<String, List<SealedGameEventStatus.NextGenGameStatus>>>>
