package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenTeamDetailsDataSource
import com.evtara.media.sdk.model.nextgensports.response.NextGenTeamDetailsResponse

/**
 * Implementation of NextGenTeamDetailsDataSource. Extends from base
 * ExpiringExecutableFlowDataSource for NextGenTeamDetailsResponse.
 */
internal class NextGenTeamDetailsDataSourceImpl :
    ExpiringExecutableFlowDataSource<NextGenTeamDetailsResponse>(),
    NextGenTeamDetailsDataSource
