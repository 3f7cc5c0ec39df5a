package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenPreviousMatchupsDataSource
import com.evtara.media.sdk.model.nextgensports.response.NextGenPreviousMatchupsResponse

/**
 * Implementation of NextGenPreviousMatchupsDataSource. Extends from base
 * ExpiringExecutableFlowDataSource for NextGenPreviousMatchupsResponse values.
 */
internal class NextGenPreviousMatchupsDataSourceImpl :
    ExpiringExecutableFlowDataSource<NextGenPreviousMatchupsResponse>(),
    NextGenPreviousMatchupsDataSource
