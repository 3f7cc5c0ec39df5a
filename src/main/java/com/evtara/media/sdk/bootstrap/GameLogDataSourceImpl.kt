package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.GameLogDataSource
import com.evtara.media.sdk.model.datacrunch.response.ScoringSummaryResponse

/**
 * GameLogDataSource is served with ScoringSummaryResponse, not a type named after the game log.
 */
class GameLogDataSourceImpl: ExpiringExecutableHotDataSource<ScoringSummaryResponse>(), GameLogDataSource
