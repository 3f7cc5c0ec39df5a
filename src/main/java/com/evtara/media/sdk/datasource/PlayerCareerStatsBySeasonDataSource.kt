package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.PlayerCareerStatsBySeasonResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Non-flow source; career stats by season are cached as an ExpiringValue tied to the request.
 */
interface PlayerCareerStatsBySeasonDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<PlayerCareerStatsBySeasonResponse>, ExpiringValue<PlayerCareerStatsBySeasonResponse>>
