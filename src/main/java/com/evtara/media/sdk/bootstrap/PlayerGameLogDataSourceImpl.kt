package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.PlayerGameLogDataSource
import com.evtara.media.sdk.model.datacrunch.response.PlayerGameLogResponse

/**
 * The payload is a list of PlayerGameLogResponse entries, not a single response object.
 */
class PlayerGameLogDataSourceImpl: ExpiringExecutableHotDataSource<List<PlayerGameLogResponse>>(), PlayerGameLogDataSource
