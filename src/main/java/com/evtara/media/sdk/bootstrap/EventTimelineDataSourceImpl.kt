package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.EventTimelineDataSource
import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.model.datacrunch.response.EventTimelineResponse

/**
 * Binds EventTimelineDataSource to the expiring hot base with EventTimelineResponse as the item
 * type.
 */
internal class EventTimelineDataSourceImpl : ExpiringExecutableHotDataSource<EventTimelineResponse>(),
    EventTimelineDataSource
