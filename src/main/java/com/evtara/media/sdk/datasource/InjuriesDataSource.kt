package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.viewmodel.injuries.InjuriesResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Requests carry an expiry, so cached injury data is served only while fresh and refetched
 * afterwards.
 */
interface InjuriesDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<InjuriesResponse>, ExpiringValue<InjuriesResponse>>
