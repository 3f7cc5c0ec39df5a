package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.CapiNestedVideoDataSource
import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.model.capi.CapiNestedCollectionResponse

/**
 * Implementation of CapiNestedVideoDataSource. Extends from base ExpiringExecutableFlowDataSource.
 **/
internal class CapiNestedVideoDataSourceImpl :
    ExpiringExecutableFlowDataSource<CapiNestedCollectionResponse>(),
    CapiNestedVideoDataSource
