package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenLeagueLeadersDataSource
import com.evtara.media.sdk.model.datacrunch.response.NextGenLeagueLeadersResponse

/**
 * Implementation of NextGenLeagueLeadersDataSource. Extends from base ExpiringExecutableFlowDataSource.
 **/
internal class NextGenLeagueLeadersDataSourceImpl :
    ExpiringExecutableFlowDataSource<NextGenLeagueLeadersResponse>(),
    NextGenLeagueLeadersDataSource
