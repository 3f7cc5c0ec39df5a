package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.NextGenBettingTournamentOddsResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source for tournament odds; values are wrapped with an expiry so stale odds are
 * refetched rather than reused.
 */
interface NextGenBettingTournamentOddsDataSource:
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<NextGenBettingTournamentOddsResponse>, FlowDataSourceExpiringValue<NextGenBettingTournamentOddsResponse>>
