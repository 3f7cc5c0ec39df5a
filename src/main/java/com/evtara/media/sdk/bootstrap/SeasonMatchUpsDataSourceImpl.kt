package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.SeasonMatchUpsDataSource
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus

/**
 * Holds the whole list of GameStatusEvent values as one item; list elements are not nullable here.
 */
internal class SeasonMatchUpsDataSourceImpl : ExpiringExecutableHotDataSource<List<SealedGameEventStatus.GameStatusEvent>>(),
    SeasonMatchUpsDataSource
