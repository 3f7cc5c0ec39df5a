package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenFreeAgencyResponseDataSource
import com.evtara.media.sdk.model.nextgensports.response.NextGenSigning

/**
 * Implementation of NextGenFreeAgencyResponseDataSource. Extends from base ExpiringExecutableFlowDataSource.
 **/
internal class NextGenFreeAgencyResponseDataSourceImpl :
    ExpiringExecutableFlowDataSource<List<NextGenSigning>>(),
    NextGenFreeAgencyResponseDataSource
