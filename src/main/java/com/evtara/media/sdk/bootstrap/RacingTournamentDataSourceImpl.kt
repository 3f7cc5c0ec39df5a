package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.RacingTournamentDataSource
import com.evtara.media.sdk.model.datacrunch.response.RacingTournamentResponse

/**
 * Binds the RacingTournamentResponse payload to the expiring hot base for
 * RacingTournamentDataSource.
 */
class RacingTournamentDataSourceImpl: ExpiringExecutableHotDataSource<RacingTournamentResponse>(), RacingTournamentDataSource
