package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.RaceLeadersDataSource
import com.evtara.media.sdk.model.datacrunch.response.RaceLeadersResponse

/**
 * Binds the RaceLeadersResponse payload to the expiring hot base for RaceLeadersDataSource.
 */
class RaceLeadersDataSourceImpl: ExpiringExecutableHotDataSource<RaceLeadersResponse>(), RaceLeadersDataSource
