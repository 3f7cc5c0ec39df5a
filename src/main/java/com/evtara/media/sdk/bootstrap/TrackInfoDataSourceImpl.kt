package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.TrackInfoDataSource
import com.evtara.media.sdk.model.datacrunch.response.TrackInfoResponse

/**
 * Binds the TrackInfoResponse payload to the expiring hot base for TrackInfoDataSource.
 */
class TrackInfoDataSourceImpl : ExpiringExecutableHotDataSource<TrackInfoResponse>(), TrackInfoDataSource
