package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenPlayerPropsDataSource
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerPropsResponse

/**
 * Implementation of NextGenPlayerPropsDataSource. Extends from base
 * ExpiringExecutableFlowDataSource for NextGenPlayerPropsResponse.
 */
internal class NextGenPlayerPropsDataSourceImpl :
    ExpiringExecutableFlowDataSource<NextGenPlayerPropsResponse>(),
    NextGenPlayerPropsDataSource
