package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.PlayerCareerStatsBySeasonDataSource
import com.evtara.media.sdk.model.datacrunch.response.PlayerCareerStatsBySeasonResponse

/**
 * Binds the PlayerCareerStatsBySeasonResponse payload to the expiring hot base for
 * PlayerCareerStatsBySeasonDataSource.
 */
class PlayerCareerStatsBySeasonDataSourceImpl: ExpiringExecutableHotDataSource<PlayerCareerStatsBySeasonResponse>(), PlayerCareerStatsBySeasonDataSource
