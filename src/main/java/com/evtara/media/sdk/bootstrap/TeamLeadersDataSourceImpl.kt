package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.TeamLeadersDataSource
import com.evtara.media.sdk.model.datacrunch.response.TeamLeadersResponse

/**
 * Binds TeamLeadersDataSource to the expiring hot base with TeamLeadersResponse as the item type.
 */
internal class TeamLeadersDataSourceImpl : ExpiringExecutableHotDataSource<TeamLeadersResponse>(),
    TeamLeadersDataSource
