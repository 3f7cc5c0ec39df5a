package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenStatisticsCompetitorsResponseDataSource
import com.evtara.media.sdk.model.nextgensports.response.NextGenStatisticsCompetitorResponse

/**
 * Binds the expiring flow source to the competitor statistics response; caching and refresh come
 * from the base class.
 */
internal class NextGenStatisticsCompetitorsDataSourceImpl :
    ExpiringExecutableFlowDataSource<NextGenStatisticsCompetitorResponse>(), NextGenStatisticsCompetitorsResponseDataSource
