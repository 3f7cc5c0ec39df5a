package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.dralanor.trikot.datasources.DataSource

/**
 * Match-ups come as a list of GameStatusEvent wrapped once in ExpiringValue.
 */
interface SeasonMatchUpsDataSource: DataSource<ExpiringExecutableDataSourceRequest<List<SealedGameEventStatus.GameStatusEvent>>, ExpiringValue<List<SealedGameEventStatus.GameStatusEvent>>>
