package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.RacingTournamentResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Non-flow source caching RacingTournamentResponse as an ExpiringValue per request.
 */
interface RacingTournamentDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<RacingTournamentResponse>, ExpiringValue<RacingTournamentResponse>>
