package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.TrackInfoResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Non-flow source caching TrackInfoResponse as an ExpiringValue.
 */
interface TrackInfoDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<TrackInfoResponse>, ExpiringValue<TrackInfoResponse>>
