package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.dralanor.trikot.datasources.DataSource

/**
 * Typed data source for a single game status event, cached by cacheableId until it expires.
 */
public interface GameStatusDataSource : DataSource<
        ExpiringExecutableDataSourceRequest<SealedGameEventStatus.GameStatusEvent>,
        ExpiringValue<SealedGameEventStatus.GameStatusEvent>>
