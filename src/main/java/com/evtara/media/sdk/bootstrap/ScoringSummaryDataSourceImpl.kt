package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.ScoringSummaryDataSource
import com.evtara.media.sdk.model.datacrunch.response.ScoringSummaryResponse

/**
 * Binds ScoringSummaryDataSource to the expiring hot base with ScoringSummaryResponse as the item
 * type.
 */
internal class ScoringSummaryDataSourceImpl : ExpiringExecutableHotDataSource<ScoringSummaryResponse>(),
    ScoringSummaryDataSource
