package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenEventTeamLeadersDataSource
import com.evtara.media.sdk.model.nextgensports.response.NextGenEventTeamLeadersResponse

/**
 * Implementation of NextGenEventTeamLeadersDataSource. Extends from base
 * ExpiringExecutableFlowDataSource for NextGenEventTeamLeadersResponse values.
 */
internal class NextGenEventTeamLeadersDataSourceImpl :
    ExpiringExecutableFlowDataSource<NextGenEventTeamLeadersResponse>(),
    NextGenEventTeamLeadersDataSource
