package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.NextGenTournamentStatus
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source for NextGenTournamentStatus; the request and the cached value both carry
 * expiry information.
 */
interface NextGenTournamentStatusDataSource:
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<NextGenTournamentStatus>, FlowDataSourceExpiringValue<NextGenTournamentStatus>>
