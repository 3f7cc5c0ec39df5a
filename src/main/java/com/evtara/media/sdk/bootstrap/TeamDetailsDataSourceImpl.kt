package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.TeamDetailsDataSource
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsResponse

/**
 * Binds TeamDetailsDataSource to the expiring hot base with TeamDetailsResponse as the item type.
 */
internal class TeamDetailsDataSourceImpl : ExpiringExecutableHotDataSource<TeamDetailsResponse>(),
    TeamDetailsDataSource
