package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.DapiNestedVideoDataSource
import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.model.dapi.DapiNestedCollectionResponse

/**
 * Implementation of DapiNestedVideoDataSource. Extends from base ExpiringExecutableFlowDataSource.
 **/
internal class DapiNestedVideoDataSourceImpl :
    ExpiringExecutableFlowDataSource<DapiNestedCollectionResponse>(),
    DapiNestedVideoDataSource
