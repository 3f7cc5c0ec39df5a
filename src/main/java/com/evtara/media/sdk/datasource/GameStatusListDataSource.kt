package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.dralanor.trikot.datasources.DataSource

/**
 * Internal data source for a list of game status events, cached as one expiring value.
 */
interface GameStatusListDataSource : DataSource<
        ExpiringExecutableDataSourceRequest<List<SealedGameEventStatus.GameStatusEvent>>,
        ExpiringValue<List<SealedGameEventStatus.GameStatusEvent>>>
