package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.GameStatusNextGenEntityDataSource
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus

/**
 * Implementation of GameStatusNextGenEntityDataSource. Extends from base ExpiringExecutableFlowDataSource.
 **/
internal class GameStatusNextGenEntityDataSourceImpl :
    ExpiringExecutableFlowDataSource<SealedGameEventStatus.NextGenGameStatus>(),
    GameStatusNextGenEntityDataSource
