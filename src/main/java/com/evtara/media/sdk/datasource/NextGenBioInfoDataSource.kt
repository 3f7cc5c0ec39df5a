package com.evtara.media.sdk.datasource

import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Bio info is a raw string-to-string map, not a typed response, delivered as expiring flow values.
 */
interface NextGenBioInfoDataSource : FlowDataSource<ExpiringExecutableFlowDataSourceRequest<Map<String, String>>, FlowDataSourceExpiringValue<Map<String, String>>>
