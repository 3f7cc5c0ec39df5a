package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.StartingLineupDataSource
import com.evtara.media.sdk.model.datacrunch.response.StartingLineupResponse

/**
 * Binds the StartingLineupResponse payload to the expiring hot base for StartingLineupDataSource.
 */
class StartingLineupDataSourceImpl: ExpiringExecutableHotDataSource<StartingLineupResponse>(), StartingLineupDataSource
