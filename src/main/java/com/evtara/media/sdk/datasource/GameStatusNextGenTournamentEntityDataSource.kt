package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based data source for a NextGenTournament entity, cached per request until its expiry
 * passes.
 */
public interface GameStatusNextGenTournamentEntityDataSource : FlowDataSource<
        ExpiringExecutableFlowDataSourceRequest<SealedGameEventStatus.NextGenTournament>,
        FlowDataSourceExpiringValue<SealedGameEventStatus.NextGenTournament>>
