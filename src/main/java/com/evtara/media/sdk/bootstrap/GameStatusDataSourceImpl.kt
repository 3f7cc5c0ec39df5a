package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.GameStatusDataSource
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus

/**
 * Internal, so only this module can build it; it holds one GameStatusEvent case of
 * SealedGameEventStatus.
 */
internal class GameStatusDataSourceImpl : ExpiringExecutableHotDataSource<SealedGameEventStatus.GameStatusEvent>(), GameStatusDataSource
