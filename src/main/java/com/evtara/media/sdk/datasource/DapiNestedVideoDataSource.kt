package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.dapi.DapiNestedCollectionResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Same shape as the CAPI nested source, but holding the DAPI response type.
 */
interface DapiNestedVideoDataSource : FlowDataSource<ExpiringExecutableFlowDataSourceRequest<DapiNestedCollectionResponse>, FlowDataSourceExpiringValue<DapiNestedCollectionResponse>>
