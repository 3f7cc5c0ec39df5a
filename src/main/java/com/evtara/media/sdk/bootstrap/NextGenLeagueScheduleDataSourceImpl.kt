package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenLeagueScheduleDataSource
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus

/**
 * Both each map value and each game status in its list are nullable, so readers must handle both
 * nulls.
 */
internal class NextGenLeagueScheduleDataSourceImpl : ExpiringExecutableFlowDataSource<Map<String, List<SealedGameEventStatus.NextGenGameStatus>>>(),
    NextGenLeagueScheduleDataSource
