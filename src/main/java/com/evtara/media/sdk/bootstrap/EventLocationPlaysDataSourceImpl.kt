package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.EventLocationPlaysDataSource
import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.model.datacrunch.response.EventLocationPlaysResponse

/**
 * Binds the EventLocationPlaysResponse payload to the expiring hot base for
 * EventLocationPlaysDataSource.
 */
class EventLocationPlaysDataSourceImpl : ExpiringExecutableHotDataSource<EventLocationPlaysResponse>(), EventLocationPlaysDataSource
