package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.NextGenSigning
import com.dralanor.trikot.datasources.DataSource

/**
 * Typed data source for the list of free agency signings; an empty list is cached like any other
 * value.
 */
public interface FreeAgencyResponseDataSource : DataSource<ExpiringExecutableDataSourceRequest<List<NextGenSigning>>,
        ExpiringValue<List<NextGenSigning>>>
