package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.ScoreboardNextGenEntityDataSource
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus

/**
 * Implementation of ScoreboardNextGenEntityDataSource. Extends from base ExpiringExecutableFlowDataSource.
 **/
internal class ScoreboardNextGenEntityDataSourceImpl :
    ExpiringExecutableFlowDataSource<Map<String, List<SealedGameEventStatus.NextGenEvent>>>(),
    ScoreboardNextGenEntityDataSource
