package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.EventHighlightsDataSource
import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.um.http.ExecutableDataSource

/**
 * Implementation of EventHighlightsDataSource. Extends from base ExecutableDataSource.
 **/
internal class EventHighlightsDataSourceImpl :
    ExecutableDataSource<List<EventVideoInfo.Value>>(),
    EventHighlightsDataSource
