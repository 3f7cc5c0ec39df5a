package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenTournamentStatusDataSource
import com.evtara.media.sdk.model.nextgensports.response.NextGenTournamentStatus

/**
 * Implementation of NextGenTournamentStatusDataSource. Extends from base ExpiringExecutableFlowDataSource.
 **/
internal class NextGenTournamentStatusDataSourceImpl :
    ExpiringExecutableFlowDataSource<NextGenTournamentStatus>(),
    NextGenTournamentStatusDataSource
