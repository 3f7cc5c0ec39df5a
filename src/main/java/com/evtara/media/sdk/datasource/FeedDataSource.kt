package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.dapi.FeedResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based data source for feed responses, using the Trikot flow expiring request and value
 * types.
 */
public interface FeedDataSource : FlowDataSource<
        ExpiringExecutableFlowDataSourceRequest<FeedResponse>,
        FlowDataSourceExpiringValue<FeedResponse>>
