package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenScoreByPeriodDataSource
import com.evtara.media.sdk.model.nextgensports.response.NextGenScoreByPeriodResponse

/**
 * Implementation of NextGenScoreByPeriodDataSource. Extends from base
 * ExpiringExecutableFlowDataSource for NextGenScoreByPeriodResponse values.
 */
internal class NextGenScoreByPeriodDataSourceImpl :
    ExpiringExecutableFlowDataSource<NextGenScoreByPeriodResponse>(),
    NextGenScoreByPeriodDataSource
