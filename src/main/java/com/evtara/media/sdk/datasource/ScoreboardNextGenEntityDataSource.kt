package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source whose value maps a string key to that key's NextGenEvent list; the whole map
 * shares one expiry.
 */
interface ScoreboardNextGenEntityDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<Map<String, List<SealedGameEventStatus.NextGenEvent>>>,
            FlowDataSourceExpiringValue<Map<String, List<SealedGameEventStatus.NextGenEvent>>>>
