package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenComparativeStatsDataSource
import com.evtara.media.sdk.model.nextgensports.response.NextGenComparativeStatsResponse

/**
 * Implementation of NextGenComparativeStatsDataSource. Extends from base
 * ExpiringExecutableFlowDataSource for NextGenComparativeStatsResponse values.
 */
internal class NextGenComparativeStatsDataSourceImpl :
    ExpiringExecutableFlowDataSource<NextGenComparativeStatsResponse>(),
    NextGenComparativeStatsDataSource
