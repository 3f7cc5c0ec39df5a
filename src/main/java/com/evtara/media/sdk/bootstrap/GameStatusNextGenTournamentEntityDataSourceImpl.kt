package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.GameStatusNextGenTournamentEntityDataSource
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus

/**
 * Implementation of GameStatusNextGenTournamentEntityDataSource. Extends from base ExpiringExecutableFlowDataSource.
 */
internal class GameStatusNextGenTournamentEntityDataSourceImpl :
    ExpiringExecutableFlowDataSource<SealedGameEventStatus.NextGenTournament>(),
    GameStatusNextGenTournamentEntityDataSource
