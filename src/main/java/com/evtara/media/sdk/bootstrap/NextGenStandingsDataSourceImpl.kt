package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenStandingsDataSource
import com.evtara.media.sdk.model.nextgensports.standing.NextGenStanding

/**
 * Binds NextGenStandingsDataSource to the expiring flow base with NextGenStanding as the item
 * type.
 */
internal class NextGenStandingsDataSourceImpl : ExpiringExecutableFlowDataSource<NextGenStanding>(),
    NextGenStandingsDataSource
