package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenMostProfitableTeamsDataSource
import com.evtara.media.sdk.model.nextgensports.response.ProfitableTeam

/**
 * Binds the expiring flow source to the profitable teams list; adds no logic of its own.
 */
internal class NextGenMostProfitableTeamsDataSourceImpl :
    ExpiringExecutableFlowDataSource<List<ProfitableTeam>>(), NextGenMostProfitableTeamsDataSource
