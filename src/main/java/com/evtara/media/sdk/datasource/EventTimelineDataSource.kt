package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.EventTimelineResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Typed data source for event timeline responses, cached by cacheableId until each value expires.
 */
public interface EventTimelineDataSource : DataSource<
        ExpiringExecutableDataSourceRequest<EventTimelineResponse>,
        ExpiringValue<EventTimelineResponse>>
