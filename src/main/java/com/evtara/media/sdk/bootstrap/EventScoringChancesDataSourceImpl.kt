package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.EventScoringChancesDataSource
import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.model.datacrunch.response.EventScoringChancesResponse

/**
 * Binds the EventScoringChancesResponse payload to the expiring hot base for
 * EventScoringChancesDataSource.
 */
class EventScoringChancesDataSourceImpl : ExpiringExecutableHotDataSource<EventScoringChancesResponse>(), EventScoringChancesDataSource
