package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.FreeAgencyResponseDataSource
import com.evtara.media.sdk.model.nextgensports.response.NextGenSigning

/**
 * Implementation of FreeAgencyResponseDataSource. Extends from base ExpiringExecutableHotDataSource.
 **/
internal class FreeAgencyResponseDataSourceImpl :
    ExpiringExecutableHotDataSource<List<NextGenSigning>>(),
    FreeAgencyResponseDataSource
