package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.GameStatusListDataSource
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus

/**
 * Holds a list of GameStatusEvent and is public, while the single-event source is internal.
 */
class GameStatusListDataSourceImpl : ExpiringExecutableHotDataSource<List<SealedGameEventStatus.GameStatusEvent>>(), GameStatusListDataSource
