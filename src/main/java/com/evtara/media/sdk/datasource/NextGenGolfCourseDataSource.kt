package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.NextGenGolfCourseResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source for golf course data, emitted as expiring values so cached course data
 * refreshes after expiry.
 */
interface NextGenGolfCourseDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<NextGenGolfCourseResponse>, FlowDataSourceExpiringValue<NextGenGolfCourseResponse>>
