package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.capi.CapiNestedCollectionResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source with expiry for nested collections.
 */
interface CapiNestedVideoDataSource : FlowDataSource<ExpiringExecutableFlowDataSourceRequest<CapiNestedCollectionResponse>, FlowDataSourceExpiringValue<CapiNestedCollectionResponse>>
