package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.EventLocationPlaysResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Typed data source for event location plays, keyed by request cacheableId, whose values carry an
 * expiry time.
 */
public interface EventLocationPlaysDataSource : DataSource<
        ExpiringExecutableDataSourceRequest<EventLocationPlaysResponse>,
        ExpiringValue<EventLocationPlaysResponse>>
