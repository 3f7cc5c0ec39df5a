package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.ScoreByPeriodDataSource
import com.evtara.media.sdk.model.datacrunch.response.ScoreByPeriodResponse

/**
 * Binds ScoreByPeriodDataSource to the expiring hot base with ScoreByPeriodResponse as the item
 * type.
 */
internal class ScoreByPeriodDataSourceImpl : ExpiringExecutableHotDataSource<ScoreByPeriodResponse>(),
    ScoreByPeriodDataSource
