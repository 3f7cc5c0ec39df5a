package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenLeaguePlayerBiosDataSource
import com.evtara.media.sdk.model.nextgensports.response.NextGenLeaguePlayerBiosResponse

/**
 * Implementation of NextGenLeaguePlayerBiosDataSource. Extends from base ExpiringExecutableFlowDataSource.
 **/
internal class NextGenLeaguePlayerBiosDataSourceImpl :
    ExpiringExecutableFlowDataSource<List<NextGenLeaguePlayerBiosResponse>>(),
    NextGenLeaguePlayerBiosDataSource
