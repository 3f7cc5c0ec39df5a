package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.um.http.ExecutableDataSourceRequest
import com.dralanor.trikot.datasources.DataSource

/**
 * Holds only the Value case of EventVideoInfo, in a plain list with no expiry.
 */
interface EventHighlightsDataSource :
    DataSource<ExecutableDataSourceRequest<List<EventVideoInfo.Value>>, List<EventVideoInfo.Value>>
