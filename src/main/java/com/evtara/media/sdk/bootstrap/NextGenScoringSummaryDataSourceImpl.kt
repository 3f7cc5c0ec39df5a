package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenScoringSummaryDataSource
import com.evtara.media.sdk.model.datacrunch.response.NextGenScoringSummaryResponse

/**
 * Implementation of NextGenScoringSummaryDataSource. Extends from base
 * ExpiringExecutableFlowDataSource, typed to the datacrunch NextGenScoringSummaryResponse.
 */
internal class NextGenScoringSummaryDataSourceImpl :
    ExpiringExecutableFlowDataSource<NextGenScoringSummaryResponse>(),
    NextGenScoringSummaryDataSource
